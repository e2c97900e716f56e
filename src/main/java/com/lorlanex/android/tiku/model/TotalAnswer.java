/*
 * Wraps one integer total, used by TempPraticeTotal as its total_answer.
 */
package com.lorlanex.android.tiku.model;

public class TotalAnswer {
    public int total;
}
