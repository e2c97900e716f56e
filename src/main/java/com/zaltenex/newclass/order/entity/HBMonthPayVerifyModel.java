/*
 * Holds one checked flag, false until setChecked is called, and reads it back through getChecked.
 */
package com.zaltenex.newclass.order.entity;

public class HBMonthPayVerifyModel{
    private boolean checked = false;

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean check) {
        checked = check;
    }
}
