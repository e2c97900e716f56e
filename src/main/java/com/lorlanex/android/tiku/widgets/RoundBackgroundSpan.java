/*
 * Replaces a span of text with a pill: a filled rounded box in backgroundColor, with the text
 * redrawn in textColor at a fixed pixel size. getSize and draw both measure at textSize and add
 * 3dp of padding per side, so the width reserved in the line equals the box width. The text sits
 * 3dp in from the box's left edge, on the line's baseline.
 */
package com.lorlanex.android.tiku.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.tiku.utils.DpUtils;

public class RoundBackgroundSpan extends ReplacementSpan {
    private Context mContext;
    private int backgroundColor = Color.TRANSPARENT;
    private int textColor = Color.TRANSPARENT; // 必须要带透明度，否则无法显示文字
    private static int CORNER_RADIUS = 12;
    private int textSize;
    /**
     * textSize is in pixels and replaces the paint's size for this span; the context is kept only
     * to convert the 3dp padding.
     */
    public RoundBackgroundSpan(Context context, int color, int textColor,int textSize) {
        this.mContext = context;
        this.backgroundColor = color;
        this.textColor = textColor;
        this.textSize = textSize;
    }
    /**
     * 返回所选文字区域的长度
     */
    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }
    /**
     * 绘制背景
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, @IntRange(from = 0) int start,
                     @IntRange(from = 0)int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // draw sets size, colour and style on the paint it is given and does not restore them,
        // unlike getSize, which measures on a copy.
        paint.setTextSize(textSize);
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box's top edge comes from the font's full top-to-bottom height: with top 0, bottom
        // 60 and a font height of 40, the top edge is at 10, and the box reaches the line bottom
        // at 60.
        int mTextHeight = (int) (fm.bottom - fm.top);
        // Pads 3dp on each side horizontally and centres the box vertically; the box width matches
        // the width reported by getSize.
        RectF rectF = new RectF(
                x,
                top + (bottom - top - mTextHeight) / 2,
                x + measureText(paint, text, start, end) + 2 * DpUtils.dp2px(mContext, 3),
                bottom);
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + DpUtils.dp2px(mContext, 3), y, paint);
    }
    /**
     * 返回整个“标记”的的宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start, @IntRange(from = 0) int end,
                       @Nullable Paint.FontMetricsInt fm) {
        // Measured with a copy of the paint at textSize, plus the horizontal padding, so the
        // reported width matches the drawn width.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(textSize);
        return Math.round(measureText(measurePaint, text, start, end) + 2 * DpUtils.dp2px(mContext, 3));
    }
}
