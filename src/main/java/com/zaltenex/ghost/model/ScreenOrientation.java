/*
 * Maps screen orientations to the integer codes 0, 1 and 2 and back again, with None as the
 * fallback.
 */
package com.zaltenex.ghost.model;

public enum ScreenOrientation {
    None(0),
    Portrait(1),
    Landscape(2),
    ;
    private int val;

    ScreenOrientation(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /**
     * Any code other than 1 or 2, such as 5 or -1, falls through to None.
     */
    public static ScreenOrientation fromVal(int val) {
        ScreenOrientation ret;
        switch (val) {
            case 1:
                ret = Portrait;
                break;
            case 2:
                ret = Landscape;
                break;
            default:
                ret = None;
        }
        return ret;
    }
}
