/*
 * Replaces a span of text with the same text drawn at a fixed pixel size, outlined by a stroked
 * rounded rectangle in backgroundColor with an unfilled inside. getSize measures at textSize on
 * the caller's paint, then restores the paint's previous size and reports the bare text width.
 * draw extends the outline 6px past each side, so the outline reaches beyond the width reserved
 * for the span.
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

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * 背景颜色
     */
    private int backgroundColor = Color.TRANSPARENT;

    /**
     * 文字的颜色,必须要带透明度，否则无法显示文字
     */
    private int textColor = Color.TRANSPARENT;

    /**
     * 文字大小:以px为单位
     */
    private int textSize;

    /**
     * 圆角大小
     */
    private static int CORNER_RADIUS = 8;

    /**
     * @param context 上下文
     * @param color 背景颜色
     * @param textColor 文字颜色
     * @param textSize 文字大小
     */
    public RoundedBackgroundSpan(Context context, int color, int textColor,int textSize) {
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
        //绘制文字和圆角矩形边框
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        canvas.drawText(text, start, end, x, y, paint);
        // The stroke style is set after drawText, so only the outline is stroked; the style stays
        // on the caller's paint afterwards.
        paint.setStyle(Paint.Style.STROKE);
        // Box edges in pixels: 6 left of the text, 6 right of its measured width, 10 below the
        // line top and 6 above the line bottom. For example, top 0 and bottom 50 give a box from y
        // 10 to 44.
        RectF rectF = new RectF(
                x - 6,
                top + 10,
                x + measureText(paint, text, start, end) + 6,
                bottom - 6);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rectF, CORNER_RADIUS, CORNER_RADIUS, paint);
    }

    /**
     * 返回整个“标记”的的宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, @IntRange(from = 0) int start,
                       @IntRange(from = 0) int end, @Nullable Paint.FontMetricsInt fm) {
        float oldSize = paint.getTextSize();
        paint.setTextSize(textSize);
        float width = paint.measureText(text, start, end);
        paint.setTextSize(oldSize);
        return Math.round(width);
    }
}
