package com.lorlanex.android.tiku.widgets.spinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Drop-down picker of the register form.
 */
public class SpinnerView extends AppCompatSpinner {

    /**
     * The constructors only pass through, so the view can be built in code or inflated from layout
     * XML, with or without a style.
     */
    public SpinnerView(Context context) {
        super(context);
    }

    public SpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
