/*
 * An ImageTextView with an empty applyTheme, so it keeps its styled text colour and default text
 * size instead of the day/night colour and the global font size.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 用于不需要主题的textview
 */
public class NoThemeImageTextView extends ImageTextView {
    public NoThemeImageTextView(Context context) {
        super(context);
    }

    public NoThemeImageTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoThemeImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void applyTheme() {

    }
}
