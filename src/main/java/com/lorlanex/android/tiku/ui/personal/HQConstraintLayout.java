/*
 * A ConstraintLayout that holds one optional top-bar show/hide callback. All three constructors
 * chain down to the three-argument super constructor, and the callback is only stored and returned
 * through its setter and getter.
 */
package com.lorlanex.android.tiku.ui.personal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class HQConstraintLayout extends ConstraintLayout {
    onTopBarShowListener listener;

    public HQConstraintLayout(Context context) {
        this(context, null);
    }

    public onTopBarShowListener getOnTopBarShowListener() {
        return listener;
    }

    public void setOnTopBarShowListener(onTopBarShowListener listener) {
        this.listener = listener;
    }

    public HQConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HQConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Callback whose flag is true to show the bar and false to hide it. PersonalFragment registers
     * one that switches the bar's username label and background on this flag.
     */
    public interface onTopBarShowListener {
        public void onTopBarShow(boolean show);
    }
}
