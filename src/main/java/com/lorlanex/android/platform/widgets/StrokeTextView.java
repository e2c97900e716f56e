package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带描边的文字：先用描边色画一遍加粗的字形，再用原文字颜色画一遍
 */
public class StrokeTextView extends AppCompatTextView {

    private static final float STROKE_WIDTH = 3f;
    private static final int STROKE_COLOR = Color.WHITE;

    public StrokeTextView(Context context) {
        super(context);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saved first because the setTextColor call below replaces the current text color for the
        // stroke pass.
        int textColor = getCurrentTextColor();
        Paint paint = getPaint();
        // The stroke pass runs first, so the normal fill drawn next covers the inner half of the
        // outline. With width 3, about 1.5 px of white shows around each glyph.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        setTextColor(STROKE_COLOR);
        super.onDraw(canvas);
        // Puts the paint back to FILL with width 0 before the second pass draws the glyphs in
        // their own color.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        setTextColor(textColor);
        super.onDraw(canvas);
    }
}
