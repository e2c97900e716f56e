/*
 * Paints a vertical backdrop: the bottom gradientAreaHeight pixels fade from white to transparent,
 * and everything above them is filled with pureColor. onDraw paints the gradient first and the
 * solid area second, with one shared Paint whose shader is set for the first and cleared for the
 * second.
 */
package com.lorlanex.android.examchannel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.widgets.BaseCustomView;

public class HomeMallShadowLayout extends BaseCustomView {
    private int pureColor = Color.WHITE;
    private int gradientStartColor = Color.WHITE;
    private int gradientEndColor = Color.TRANSPARENT;
    private int pureAreaHeight;
    /**
     * The height of the fading band at the bottom, taken from gradientAreaHeight and defaulting to
     * 80 dp.
     */
    private int gradientAreaHeight;
    private final Paint paint;


    public HomeMallShadowLayout(Context context) {
        this(context, null);
    }

    public HomeMallShadowLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallShadowLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 设置属性
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HomeMallShadowLayout);
        pureAreaHeight = ta.getDimensionPixelSize(R.styleable.HomeMallShadowLayout_pureAreaHeight,
                DisplayUtils.dp2px(context, 378f));
        gradientAreaHeight = ta.getDimensionPixelSize(R.styleable.HomeMallShadowLayout_gradientAreaHeight,
                DisplayUtils.dp2px(context, 80f));
        ta.recycle();

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制渐变区
        drawGradient(canvas);
        // 绘制纯色区
        drawPureArea(canvas);
    }

    // 绘制渐变区
    private void drawGradient(Canvas canvas) {
        if (getHeight() == 0 || getWidth() == 0) return;

        // The gradient runs from y = height - gradientAreaHeight down to the bottom edge; for a
        // height of 600 and a band of 240, it covers 360 to 600.
        Shader shader = new LinearGradient(
                0, getHeight() - gradientAreaHeight,
                0, getHeight(),
                gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawRect(0, getHeight() - gradientAreaHeight, getWidth(), getHeight(), paint);
    }

    // 绘制纯色区
    private void drawPureArea(Canvas canvas) {
        // When the view is shorter than the band, the solid fill is skipped and only the part of
        // the gradient that fits is visible.
        if (getHeight() == 0 || getHeight() < gradientAreaHeight) return;

        // The shader has to be cleared, or it would override the colour and paint the gradient
        // over the solid area as well.
        paint.setShader(null);
        paint.setColor(pureColor);
        canvas.drawRect(0, 0, getWidth(), getHeight()-gradientAreaHeight, paint);
    }
}
