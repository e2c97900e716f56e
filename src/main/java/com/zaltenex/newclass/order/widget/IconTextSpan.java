/*
 * A ReplacementSpan that draws a short string centered inside a filled rounded rectangle, inline
 * with the surrounding text. The constructor resolves its dp and sp sizes in initConfig, measures
 * the badge width, then builds both paints. getSize reports that width plus a horizontal gap so
 * the line reserves room for it. draw then paints the rectangle and its own stored text at the
 * position the layout chose. setHorizontalPadding changes only the reserved gap, so it shows on
 * the next measure.
 */
package com.zaltenex.newclass.order.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.NonNull;

public class IconTextSpan extends ReplacementSpan {

    private int backgroundColor;
    /**
     * width is the box width from measureText; height is the box height, which defaults to 17dp.
     */
    private float width, height;
    /**
     * Extra space added after the box in getSize; it widens the span but nothing is drawn in it.
     */
    private float horizontalPadding;
    private String text;
    private float cornerRadius;
    private Context context;
    private float textSize;
    private int textColor;

    private Paint backgroundPaint;
    private Paint textPaint;

    private float offsetX;
    private float offsetY;
    public IconTextSpan(Context context, int bgColor,
                        String text, float height, int textColor) {

        // Null or empty text returns before any field is set, so width stays 0, both paints stay
        // null and getSize reports 0.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        initConfig(context,bgColor,text,height,textColor);
        // Must come after initConfig, because measureText reads textSize, height and context,
        // which are set there.
        width = measureText(text);

        initPaints();
    }

    private void initPaints() {
        // 背景
        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        // 文字
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // Rebuilds the paints if the constructor skipped initPaints.
        if (textPaint == null || backgroundPaint == null) {
            initPaints();
        }

        Paint.FontMetrics metrics = paint.getFontMetrics();
        // t is the box top, chosen so the box is centered on the line's ascent-to-descent span;
        // e.g. ascent -30, descent 8, height 20 gives t = y + (38 - 20) / 2 - 30 = y - 21, so the
        // box runs from y - 21 to y - 1.
        float t = y + (metrics.descent - metrics.ascent - height) / 2 + metrics.ascent;

        RectF rectF = new RectF(x, t,x + width,t + height);
        canvas.drawRoundRect(rectF,cornerRadius,cornerRadius,backgroundPaint);

        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // top1 holds the metrics' bottom and bottom1 their negative top, so top1 - bottom1 is the
        // full text box height.
        float top1 = textMetrics.bottom;
        float bottom1 = textMetrics.top;
        // With CENTER alignment, x + width / 2 is the horizontal middle; the baseline centers the
        // text box vertically, e.g. height 20, top -12, bottom 3 gives t + (20 - 15) / 2 + 12 = t
        // + 14.5. The span's stored text is drawn, not the characters it covers.
        canvas.drawText(this.text,x+ width / 2, t + (height - (top1 - bottom1)) / 2 - bottom1,textPaint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text,
                       int start, int end, Paint.FontMetricsInt fm) {
        // Truncated to int; the covered range and fm are not used, so this span leaves the line's
        // font metrics unchanged.
        return (int) (width + horizontalPadding);
    }

    private void initConfig(Context context, int bgColor,
                            String text, float height, int textColor) {

        // Keeps the application context so the span does not hold on to an Activity.
        this.context = context.getApplicationContext();

        backgroundColor = bgColor;
        this.text = text;

        if (height > 0) {
            this.height = height;
        } else {
            // A zero or negative height falls back to 17dp.
            this.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 17, this.context.getResources().getDisplayMetrics());
        }

        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, this.context.getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, this.context.getResources().getDisplayMetrics());

        this.textColor = textColor;
    }

    private float measureText(String text) {
        // A one-character string gets a square box of side height; a longer one gets its measured
        // bounds plus 4dp on each side, e.g. 40px of text at density 2 gives 40 + 2 * 8 = 56px.
        if (text.length() > 1) {
            Rect bounds = new Rect();
            Paint textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text,0,text.length(),bounds);

            float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());
            return bounds.width() + 2 * padding;
        } else {
            return height;
        }
    }


    /**
     * offset is in dp and replaces the 2dp default set in initConfig.
     */
    public void setHorizontalPadding(int offset) {
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, context.getResources().getDisplayMetrics());
    }
}
