/*
 * Draws a run of text over a filled rounded rectangle, using its own text color and size in place
 * of the normal text. The constructor sets default geometry from dp values converted to pixels,
 * and setBounds can replace all six values later. getSize tells the layout how wide the span is
 * (text width plus 0.8 times the radius), while draw sizes the rectangle from the stored fields
 * and the x and y it receives, so the painted box and the reserved width are not tied together.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.utils.DisplayUtils;

public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int backgroundColor;
    private int textColor;
    private int textSize;
    private int radius;
    private int measuredWidth;

    private int top;
    private int left;
    private int width;
    private int bottomOffset;
    private int textPaddingX;
    private int baselineOffset;

    private Context context;

    public RoundBackgroundColorSpan(Context context, int backgroundColor, int textColor, int textSize, int radius) {
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.radius = radius;

        // Default geometry: left is zero and the rest are dp values converted to pixels for this
        // context's density.
        left = 0;
        top = DisplayUtils.dpToPx(context, 6);
        width = DisplayUtils.dpToPx(this.context, 30);
        bottomOffset = DisplayUtils.dpToPx(this.context, 3);
        textPaddingX = DisplayUtils.dpToPx(this.context, 6);
        baselineOffset = DisplayUtils.dpToPx(this.context, 2);
    }

    /**
     * 设置圆角背景的边界
     * @param left 左边界
     * @param top 上边界
     * @param width 矩形宽度
     * @param bottomOffset 底部扩展的高度（相对文字基线）
     */
    public void setBounds(int left, int top, int width, int bottomOffset, int textPaddingX, int baselineOffset) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.bottomOffset = bottomOffset;
        this.textPaddingX = textPaddingX;
        this.baselineOffset = baselineOffset;
    }

    /**
     * The rectangle runs from the stored left and top to x + width and y + bottomOffset; with left
     * 0, x 100 and width 90 px it spans 0 to 190, so left and top are canvas positions, not
     * offsets from x. The passed Paint keeps the color, antialias and text size set here.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // 绘制圆角背景
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);

        // 提升上边界和左边界，扩展宽度和高度
        RectF rect = new RectF(
                left,
                this.top,
                width + x,  // 向右扩展宽度
                bottomOffset + y  // 向下扩展高度
        );

        // 绘制圆角矩形
        canvas.drawRoundRect(rect, radius, radius, paint);

        // 绘制文字
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        // Text starts textPaddingX to the right of x, and its baseline sits baselineOffset above
        // the line baseline y.
        canvas.drawText(text, start, end, x + textPaddingX, y - baselineOffset, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fmi) {
        // Text size is set before measuring so the width matches what draw paints; 40 px of text
        // with radius 10 gives 40 + 8 = 48. fmi is left unchanged.
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text, start, end);
        // 增加一些内边距
        measuredWidth = (int) (textWidth + radius * 0.8);
        return measuredWidth;
    }
}
