/*
 * Draws a span's text on top of a rounded rectangle. getSize measures the text and reserves the
 * run's width, and draw paints the background and then the text with the stored colors and size.
 * The insets place the rectangle relative to the run's start x, the line top and the baseline.
 */
package com.zaltenex.newclass.mall.goodsdetail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.utils.DisplayUtils;

/**
 * 带圆角背景样式的文本
 */
@Deprecated
public class RoundBackgroundColorSpanV1 extends ReplacementSpan {

    /**
     * Rounded-background text span. Height comes only from the text; the reserved width covers the
     * text inset and the background's horizontal extent.
     */
    private Context context;
    /**
     * Last value returned by getSize; draw does not read it.
     */
    private int width;
    /**
     * 背景颜色
     */
    private int backgroundColor;
    private int textColor;

    /**
     * 左
     */
    private int left;
    private int top;

    //每个文本与周边距离
    private int horizontalPadding;
    private int textPaddingX;
    private int bottomPadding;
    private int textPaddingY;

    /**
     * 圆角大小
     */
    private int radius;

    /**
     * 文字大小
     */
    private int textSize;

    public RoundBackgroundColorSpanV1(Context context, int bgColor, int textColor, int textSize, int radius) {
        this.context = context;
        this.backgroundColor = bgColor;
        this.textColor = textColor;
        this.textSize = textSize;
        this.radius = radius;


        left = 0;
        top = DisplayUtils.dip2px(context, 6.0F);
        // draw uses this as the background's right-edge offset from x, and getSize uses it as the
        // minimum reserved width.
        horizontalPadding = DisplayUtils.dip2px(this.context, 30.0F);
        bottomPadding = DisplayUtils.dip2px(this.context, 3.0F);
        textPaddingX = DisplayUtils.dip2px(this.context, 6.0F);
        textPaddingY = DisplayUtils.dip2px(this.context, 2.0F);
    }

    /**
     * Values are stored as given, unlike the constructor defaults, which pass through
     * DisplayUtils.dip2px.
     */
    public void setInsets(int left, int top, int horizontalPadding, int bottomPadding, int textPaddingX, int textPaddingY) {
        this.left = left;
        this.top = top;
        this.horizontalPadding = horizontalPadding;
        this.bottomPadding = bottomPadding;
        this.textPaddingX = textPaddingX;
        this.textPaddingY = textPaddingY;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        // left and top are offsets from x and the line top.
        RectF rect = new RectF(x + this.left, top + this.top, x + horizontalPadding, y + bottomPadding);
        // The rectangle spans x + left to x + horizontalPadding across and line top + top to
        // baseline + bottomPadding down, whatever the text's measured width.
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The text starts textPaddingX after x and sits textPaddingY above the line's baseline.
        canvas.drawText(text, start, end, x + textPaddingX, y - textPaddingY, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        paint.setTextSize(textSize);
        //textSize 文本大小  radius 圆角大小
        width = Math.max((int) (textPaddingX + paint.measureText(text, start, end) + radius * 0.8), horizontalPadding);
        //返回总宽度  文本偏移+文本宽度+圆角大小的0.8倍，且不小于背景宽度
        return width;
    }
}
