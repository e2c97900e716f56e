/*
 * Wraps one integer total, used by TempPraticeTotal as its total_wrong.
 */
package com.lorlanex.android.tiku.model;

public class TotalWrong {
    public int total;
}
