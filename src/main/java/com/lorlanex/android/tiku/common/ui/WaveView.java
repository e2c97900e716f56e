/*
 * Draws a filled, semi-transparent band with a wavy top edge that scrolls sideways without end.
 * The edge is four quadratic Bézier segments, each half a screen width wide, whose control points
 * alternate between mWavePeak below the baseline and mWaveTrough above it, so the shape repeats
 * every screen width. An infinite linear two-second ValueAnimator slides the left end from -width
 * to 0 and rebuilds every point. Because the animator covers exactly one period, its jump back at
 * each repeat gives the same shape. readyToStartAnim must run before anything is drawn, and
 * cancelAnimator stops further frames.
 */
package com.lorlanex.android.tiku.common.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.DensityUtil;

public class WaveView extends View {

    private Paint mPaint;
    private Path mPath;
    /**
     * Pixel offsets of the control points below and above the baseline; the defaults 60 and 35 are
     * overridden by dimension attributes.
     */
    private int mWavePeak = 60;
    private int mWaveTrough = 35;

    /**
     * The baseline's distance above mHeight, read with getFloat, so it is a plain number rather
     * than a dimension.
     */
    private float mWaveHeight = 60;
    private int mWaterColor = 0x40FFFFFF;

    private float mWidth;//屏幕宽
    private float mHeight;//波浪区域高

    /**
     * Used only to supply the animator's start x; the drawn points are the fields below it.
     */
    private PointF mStart;
    private PointF mLeft1;
    private PointF mLeft2;
    private PointF mControlLeft1;
    private PointF mControlLeft2;
    private PointF mFirst;
    private PointF mSecond;
    private PointF mControlFirst;
    private PointF mControlSecond;
    private PointF mRight;

    /**
     * onDraw draws only once this is true, which keeps it from touching points that reset has not
     * yet created.
     */
    private boolean mIsRunning = false;
    private boolean mHasInit = false;

    private ValueAnimator valueAnimator;


    public WaveView(Context context) {
        this(context, null, 0);
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.waveViewStyle);
        mWaterColor = typedArray.getColor(R.styleable.waveViewStyle_wave0WaterColor, mWaterColor);
        mWaveHeight = typedArray.getFloat(R.styleable.waveViewStyle_wave2Height, mWaveHeight);
        mWavePeak = typedArray.getDimensionPixelSize(R.styleable.waveViewStyle_wave1Peak, mWavePeak);
        mWaveTrough = typedArray.getDimensionPixelSize(R.styleable.waveViewStyle_wave3Trough, mWaveTrough);
        typedArray.recycle();
        init();
    }

    private void init() {
        mPath = new Path();
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mWaterColor);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        // Uses the default display's width in pixels, not the view's width, so the wave spans the
        // screen even in a narrower view.
        mWidth = (float) display.getWidth();
        // A fixed 70dp; at density 3 that is 210px, and with the default height of 60 the baseline
        // falls at y = 150.
        mHeight = DensityUtil.dip2px(getContext(), 70.0F);
        mHasInit = true;
    }

    private void reset() {
        // mLeft1.y is set only here; the animator moves the x values alone.
        mStart = new PointF(-mWidth, mHeight - mWaveHeight);
        mLeft1 = new PointF(-mWidth, mHeight - mWaveHeight);
        mLeft2 = new PointF(-mWidth / 2, mHeight - mWaveHeight);

        mFirst = new PointF(0, mHeight - mWaveHeight);
        mSecond = new PointF(mWidth / 2, mHeight - mWaveHeight);
        mRight = new PointF(mWidth, mHeight - mWaveHeight);

        mControlLeft1 = new PointF(mLeft1.x + mWidth / 4, mLeft1.y + mWavePeak);
        mControlLeft2 = new PointF(mLeft2.x + mWidth / 4, mLeft2.y - mWaveTrough);
        mControlFirst = new PointF(mFirst.x + mWidth / 4, mFirst.y + mWavePeak);
        mControlSecond = new PointF(mSecond.x + mWidth / 4, mSecond.y - mWaveTrough);
    }

    private void startAnim() {
        // From -mWidth to 0 is one full wave period, and since the path covers twice the width it
        // always fills the range 0 to mWidth.
        valueAnimator = ValueAnimator.ofFloat(mStart.x, 0f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // mLeft1 is changed in place while the other points are rebuilt from it, each half
                // a width further right.
                mLeft1.x = (float) animation.getAnimatedValue();
                mLeft2 = new PointF(mLeft1.x + mWidth / 2, mHeight - mWaveHeight);
                mFirst = new PointF(mLeft2.x + mWidth / 2, mHeight - mWaveHeight);
                mSecond = new PointF(mFirst.x + mWidth / 2, mHeight - mWaveHeight);
                mRight = new PointF(mSecond.x + mWidth / 2, mHeight - mWaveHeight);

                mControlLeft1 = new PointF(mLeft1.x + mWidth / 4, mLeft1.y + mWavePeak);
                mControlLeft2 = new PointF(mLeft2.x + mWidth / 4, mLeft2.y - mWaveTrough);
                mControlFirst = new PointF(mFirst.x + mWidth / 4, mFirst.y + mWavePeak);
                mControlSecond = new PointF(mSecond.x + mWidth / 4, mSecond.y - mWaveTrough);
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void cancelAnimator() {
        if(valueAnimator != null){
            // Listeners are removed first so no further invalidate calls arrive; mIsRunning stays
            // true, so the last frame keeps being drawn.
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsRunning && mHasInit) {
            mPath.reset();
            mPath.moveTo(mLeft1.x, mLeft1.y);
            mPath.quadTo(mControlLeft1.x, mControlLeft1.y, mLeft2.x, mLeft2.y);
            mPath.quadTo(mControlLeft2.x, mControlLeft2.y, mFirst.x, mFirst.y);
            mPath.quadTo(mControlFirst.x, mControlFirst.y, mSecond.x, mSecond.y);
            mPath.quadTo(mControlSecond.x, mControlSecond.y, mRight.x, mRight.y);
            // Drops from the right end to the bottom at mHeight, runs back along it and closes at
            // the start, so the whole area under the curve is filled.
            mPath.lineTo(mRight.x, mHeight);
            mPath.lineTo(mLeft1.x, mHeight);
            mPath.lineTo(mLeft1.x, mLeft1.y);
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * reset must come before startAnim, which reads mStart.x and has its listener change the
     * points that reset creates.
     */
    public void readyToStartAnim() {
        reset();
        startAnim();
        mIsRunning = true;
    }
}
