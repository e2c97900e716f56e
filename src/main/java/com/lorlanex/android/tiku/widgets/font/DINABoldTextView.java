package com.lorlanex.android.tiku.widgets.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in a narrow bold face, for big figures (counts, days).
 */
public class DINABoldTextView extends AppCompatTextView {

    public DINABoldTextView(Context context) {
        this(context, null);
    }

    public DINABoldTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the platform default text style, as a plain TextView would.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINABoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces any typeface or fontFamily from XML attributes.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
