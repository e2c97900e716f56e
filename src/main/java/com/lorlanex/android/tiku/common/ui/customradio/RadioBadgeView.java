package com.lorlanex.android.tiku.common.ui.customradio;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部标签栏的单选按钮
 */
public class RadioBadgeView extends AppCompatRadioButton {

    /**
     * Adds nothing to AppCompatRadioButton; inflation from XML goes through the two-argument
     * constructor.
     */
    public RadioBadgeView(Context context) {
        super(context);
    }

    public RadioBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
