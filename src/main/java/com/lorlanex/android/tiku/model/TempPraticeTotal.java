/*
 * Groups a TotalAnswer and a TotalWrong, each wrapping one integer total.
 */
package com.lorlanex.android.tiku.model;

public class TempPraticeTotal {
    public TotalAnswer total_answer;
    public TotalWrong total_wrong;
}
