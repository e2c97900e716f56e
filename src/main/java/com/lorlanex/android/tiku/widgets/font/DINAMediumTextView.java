package com.lorlanex.android.tiku.widgets.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in a narrow medium face, for figures (accuracy, counts, times).
 */
public class DINAMediumTextView extends AppCompatTextView {

    public DINAMediumTextView(Context context) {
        this(context, null);
    }

    public DINAMediumTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle keeps the platform default text style, as a plain TextView would.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DINAMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it replaces XML typeface attributes; the style is normal, the weight
        // comes from the family.
        setTypeface(Typeface.create("sans-serif-condensed-medium", Typeface.NORMAL));
    }
}
