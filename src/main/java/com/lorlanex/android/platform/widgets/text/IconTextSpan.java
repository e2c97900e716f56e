package com.lorlanex.android.platform.widgets.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * 文字前的圆角标签（如课程分类、"峰会"）：用一个填充的圆角矩形加居中文字替换被 span 的字符，
 * 背景可为纯色或左右渐变，可带描边
 */
public class IconTextSpan extends ReplacementSpan {

    private final Context context;
    private final String text;
    private final float height;
    private int backgroundColor;
    private int endColor;
    private boolean gradient;
    private int textColor = 0xFFFFFFFF;
    private int strokeColor;
    private boolean stroke;
    /**
     * -1 means unset, and draw then uses 0.5 dp. An explicit 0 is kept as 0.
     */
    private float strokeWidth = -1;
    private float radius;
    private float textSize;
    private float rightMargin;
    private float horizontalPadding;

    /**
     * @param bgColorRes 背景色资源
     * @param height     标签高度（像素）
     */
    public IconTextSpan(Context context, @ColorRes int bgColorRes, String text, float height) {
        // The application context is kept, so the span holds no reference to an Activity.
        this.context = context.getApplicationContext();
        this.backgroundColor = ContextCompat.getColor(context, bgColorRes);
        // Null text becomes empty, which gives a square badge with no label.
        this.text = text == null ? "" : text;
        this.height = height;
        this.radius = dp(2);
        this.horizontalPadding = dp(4);
        // Defaults to 10 sp, converted to pixels with the current display metrics.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                this.context.getResources().getDisplayMetrics());
    }

    /**
     * @param textColorRes   文字颜色资源
     * @param strokeColorRes 描边颜色资源
     */
    public IconTextSpan(Context context, @ColorRes int bgColorRes, String text, float height,
                        @ColorRes int textColorRes, @ColorRes int strokeColorRes) {
        this(context, bgColorRes, text, height);
        this.textColor = ContextCompat.getColor(context, textColorRes);
        this.strokeColor = ContextCompat.getColor(context, strokeColorRes);
        // Passing a stroke color resource turns the outline on.
        this.stroke = true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** 0（未选颜色）保留构造时资源给的背景色 */
    public void setBgColor(int color) {
        if (color != 0) {
            setBackgroundColor(color);
        }
    }

    public void setStartColor(int color) {
        setBackgroundColor(color);
    }

    /** 设置后背景从 backgroundColor 向右渐变到该颜色 */
    public void setEndColor(int color) {
        this.endColor = color;
        this.gradient = true;
    }

    /** 0（未选颜色）不渐变 */
    public void setBgEndColor(int color) {
        if (color != 0) {
            setEndColor(color);
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** 文字大小（像素） */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /** 标签内文字左右的留白（dp） */
    public void setHorizontalPadding(int padding) {
        // The argument is in dp and is stored in px at the time of the call.
        this.horizontalPadding = dp(padding);
    }

    /** 描边颜色 */
    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.stroke = true;
    }

    /** 描边宽度（px），未设置时为 0.5dp */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
    }

    /** 标签右侧与后面文字的间距（dp） */
    public void setRightMargin(int margin) {
        this.rightMargin = dp(margin);
    }

    private TextPaint textPaint() {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // CENTER alignment makes the x given to drawText the badge's horizontal center.
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private float badgeWidth() {
        // 单个字为正方形，多个字左右各留 horizontalPadding（默认 4dp）
        if (text.length() <= 1) {
            return height;
        }
        // For example, text 20 px wide with the default 4 dp padding at density 2 gives 20 + 16 =
        // 36 px.
        return textPaint().measureText(text) + 2 * horizontalPadding;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the badge width plus rightMargin. fm is left untouched, so the line height
        // stays the font's own.
        return (int) (badgeWidth() + rightMargin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        float width = badgeWidth();
        // These are the metrics of the surrounding text's paint, not the badge's.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // 标签在所在行的字体框内垂直居中
        float badgeTop = y + metrics.ascent + (metrics.descent - metrics.ascent - height) / 2;
        // For example, with ascent -30, descent 8 and height 24, the badge top is y - 30 + (38 -
        // 24) / 2 = y - 23.
        RectF rect = new RectF(x, badgeTop, x + width, badgeTop + height);

        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setStyle(Paint.Style.FILL);
        background.setColor(backgroundColor);
        if (gradient) {
            // The gradient spans only the badge's width, left to right. CLAMP holds the end colors
            // outside that span.
            background.setShader(new LinearGradient(rect.left, 0, rect.right, 0,
                    backgroundColor, endColor, Shader.TileMode.CLAMP));
        }
        canvas.drawRoundRect(rect, radius, radius, background);
        if (stroke) {
            Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            // The stroke is centered on the rect edge, so half of its width falls outside the
            // badge.
            strokePaint.setStrokeWidth(strokeWidth >= 0 ? strokeWidth : dp(0.5f));
            strokePaint.setColor(strokeColor);
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }

        TextPaint textPaint = textPaint();
        Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
        // Centers the text's top-to-bottom box in the badge. For example, height 24, top -11 and
        // bottom 3 give a baseline of rect.top + 5 + 11.
        float baseline = rect.top + (height - (textMetrics.bottom - textMetrics.top)) / 2 - textMetrics.top;
        canvas.drawText(this.text, rect.centerX(), baseline, textPaint);
    }
}
