package com.zaltenex.ghost.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Horizontal LinearLayout on a fully rounded (pill) background of one colour.
 */
public class ShapeLinearLayout extends LinearLayout {

    private final GradientDrawable shape = new GradientDrawable();

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        // The same drawable stays installed, so setSolidColor and the radius change what is shown.
        setBackground(shape);
    }

    public void setSolidColor(int color) {
        shape.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A radius of half the height rounds the ends fully, e.g. 48 px high gives 24 px. It is
        // set here because the height is unknown at construction.
        shape.setCornerRadius(h / 2f);
    }
}
