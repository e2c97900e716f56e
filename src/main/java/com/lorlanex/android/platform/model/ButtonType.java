/*
 * Dialog button kinds, each holding a color int parsed from a hex string when the enum is loaded.
 */
package com.lorlanex.android.platform.model;

import android.graphics.Color;

/********************************************************
 * @Description: 提示框按钮类型
 ****************************************************/
public enum ButtonType {

    /** 确认按钮 **/
    TYPE_POSITIVE(Color.parseColor("#366DE8")),
    
    /** 题库 确认按钮颜色  */
    TYPE_TIKU_POSITIVE(Color.parseColor("#1677FF")),

    /** 取消按钮 **/
    TYPE_NEGATIVE(Color.parseColor("#9499A7")),

    /** 中立按钮 **/
    TYPE_NEUTRAL(Color.parseColor("#010B16")),

    ;

    /**
     * Holds the value from Color.parseColor, a packed ARGB color rather than a resource id.
     */
    private int mColorResId;

    ButtonType(int textColorResId) {
        mColorResId = textColorResId;
    }

    public int getColorResId() {
        return mColorResId;
    }
}
