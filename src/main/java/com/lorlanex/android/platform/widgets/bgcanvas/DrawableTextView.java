/*
 * Gives a text view's compound drawables one common pixel size, since setCompoundDrawables draws
 * each drawable only within bounds set beforehand. Every constructor runs loadAttributes after the
 * superclass constructor. loadAttributes reads four drawables, a size and a bottom-align flag, and
 * derives an offset that shifts the left and right drawables down. The setters size one drawable
 * and install it alone, replacing the other three compound drawables with null.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.platform.R;

/**
 * @description: TextView with sized compound drawables
 */

public class DrawableTextView extends AppCompatTextView {
    
    /**
     * Size from XML, also used by the setters that take no size arguments; it is 0 when missing,
     * which gives an empty drawable.
     */
    private int drawableWidth;
    private int drawableHeight;
    /**
     * Downward shift of the left and right drawables; it stays 0 unless alignBottom is set.
     */
    private int alignOffset;
    
    public DrawableTextView(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadAttributes(context, attrs);
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        Drawable drawableLeft = ta.getDrawable(R.styleable.DrawableTextView_drawableLeft);
        Drawable drawableTop = ta.getDrawable(R.styleable.DrawableTextView_drawableTop);
        Drawable drawableRight = ta.getDrawable(R.styleable.DrawableTextView_drawableRight);
        Drawable drawableBottom = ta.getDrawable(R.styleable.DrawableTextView_drawableBottom);
        drawableWidth = ta.getDimensionPixelOffset(R.styleable.DrawableTextView_drawableWidth, 0);
        drawableHeight = ta.getDimensionPixelOffset(R.styleable.DrawableTextView_drawableHeight, 0);

        boolean alignBottom = ta.getBoolean(R.styleable.DrawableTextView_alignBottom, false);
        alignOffset = 0;
        if (alignBottom) {
            TextPaint paint = getPaint();
            // Half the gap between ascent and descent, rounded down: ascent -28 and descent 7 sum
            // to -21, abs gives 21, and 21 >> 1 is 10. The cast comes before the shift, so the
            // halving is done on an int.
            alignOffset = (int) Math.abs(paint.descent() + paint.ascent()) >> 1;
        }

        if (drawableLeft != null) {
            // Left and right drawables move down by alignOffset and keep their height; top and
            // bottom drawables stay at the origin.
            drawableLeft.setBounds(0, alignOffset, drawableWidth, drawableHeight + alignOffset);
        }
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (drawableRight != null) {
            drawableRight.setBounds(0, alignOffset, drawableWidth, drawableHeight + alignOffset);
        }
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        // Skipped when no drawable is given, so compound drawables already set by the superclass
        // constructor are kept.
        if (drawableLeft != null || drawableTop != null || drawableRight != null || drawableBottom != null) {
            setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
        }
        ta.recycle();
    }


    /**
     * Uses the stored size without the alignOffset shift and, like every setter here, clears the
     * other three sides.
     */
    public void setDrawableLeft(Drawable drawableLeft) {
        if (drawableLeft != null) {
            drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        setCompoundDrawables(drawableLeft, null, null, null);
    }

    public void setDrawableLeftSized(Drawable drawable, int w, int h) {
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
        }
        setCompoundDrawables(drawable, null, null, null);
    }

    public void setDrawableTop(Drawable drawableTop) {
        if (drawableTop != null) {
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        setCompoundDrawables(null, drawableTop, null, null);
    }

    public void setDrawableTopSized(Drawable drawable, int w, int h) {
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
        }
        setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Applies alignOffset, matching where loadAttributes places a right drawable.
     */
    public void setDrawableRight(Drawable drawableRight) {
        if (drawableRight != null) {
            drawableRight.setBounds(0, alignOffset, drawableWidth, drawableHeight + alignOffset);
        }
        setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * With alignOffset 10, w 24 and h 24 the bounds are (0, 10, 24, 34).
     */
    public void setDrawableRightSized(Drawable drawable, int w, int h) {
        if (drawable != null) {
            drawable.setBounds(0, alignOffset, w, h + alignOffset);
        }
        setCompoundDrawables(null, null, drawable, null);
    }


    public void setDrawableBottom(Drawable drawableBottom) {
        if (drawableBottom != null) {
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        setCompoundDrawables(null, null, null, drawableBottom);
    }

    
}
