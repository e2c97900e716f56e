/*
 * Pairs a box_id string with an integer total, both set through the constructor.
 */
package com.lorlanex.android.tiku.model;

public class TempErrorRecordTotal {
    public TempErrorRecordTotal(String box_id, int total) {
        this.box_id = box_id;
        this.total = total;
    }
    public String  box_id;
    public int total;

}
