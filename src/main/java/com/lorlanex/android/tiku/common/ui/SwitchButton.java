package com.lorlanex.android.tiku.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SwitchCompat that adds nothing but the two constructors.
 */
public class SwitchButton extends androidx.appcompat.widget.SwitchCompat {
    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
