/*
 * Draws a horizontal progress bar with an optional bubble that follows the end of the filled part.
 * Three int fields drive the layout: bubbleWidth, bubbleHeight and progressBarHeight. They come
 * from XML attributes in initAttributes, and onMeasure and both drawing helpers use them.
 * setProgress stores a value and invalidates the view. onDraw then paints the track, then the
 * gradient fill, then hands the bubble an anchor point and a percentage label. One Paint object is
 * reused for every shape, so each drawing step resets the shader, colour and shadow it needs.
 */
package com.lorlanex.android.platform.widgets.bpb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lorlanex.android.platform.R;

public class BubbleProgressBar extends View {

    private static final String TAG = "BubbleProgressBar";
    /**
     * Pixel sizes. Half of bubbleWidth is kept free at each end of the track so the bubble can be
     * centred over either end without being clipped.
     */
    private int bubbleWidth = 100, bubbleHeight = 100;
    private int progressBarHeight = 14;
    /**
     * Progress is read as progress / maxProgress in integer maths. With the default of 100, the
     * value equals the percentage printed in the bubble.
     */
    private int maxProgress = 100;
    private int progress = 50;

    private RectF progressRect = new RectF();
    private Paint paint;
    private int backgroundColor = 0xfff1f1f1;
    private int progressStartColor = 0xff6c97ed;
    /**
     * Stays null until setBubble is called. Until then only the bar is drawn.
     */
    private IBubble bubble;

    public BubbleProgressBar(Context context) {
        this(context, null);
    }

    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Both constructor chains end in initAttributes, so the attribute defaults are applied however
     * the view is created.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BubbleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs);
    }

    /**
     * Reads only the attributes actually set in XML. Any size left out keeps the field's initial
     * value, not the getter's fallback.
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BubbleProgressBar);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.BubbleProgressBar_bpb_bubble_height) {
                bubbleHeight = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BubbleProgressBar_bpb_bubble_width) {
                bubbleWidth = a.getDimensionPixelSize(index, 0);
            } else if (index == R.styleable.BubbleProgressBar_bpb_progress_bar_height) {
                progressBarHeight = a.getDimensionPixelSize(index, 14);
            }
        }
        // The TypedArray is recycled before the Paint is built, because nothing later reads from
        // it.
        a.recycle();
        paint = new Paint();
        paint.setColor(backgroundColor);
    }

    private void drawProgress(Canvas canvas) {
        // Track length in pixels. Example: width 500, no padding, bubbleWidth 100 gives 400. The
        // track then runs from x=50 to x=450.
        int wholeProgressWidth = getWidth() - getPaddingLeft() - getPaddingRight() - bubbleWidth;
        // Clears the gradient and shadow left on the shared Paint by the previous frame. Without
        // this, the grey background would be drawn with the progress shader.
        paint.setShader(null);
        paint.setDither(true);
        paint.setColor(backgroundColor);
        paint.clearShadowLayer();
        // draw progressBar's background donot match layout's width if bubble is wider.
        progressRect.set(getPaddingLeft() + bubbleWidth / 2, getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + wholeProgressWidth,
                getPaddingTop() + progressBarHeight);
        // The background track is drawn first so the filled part paints over it. Corners use a
        // fixed 10px radius.
        canvas.drawRoundRect(progressRect, 10, 10, paint);


        // Multiplies before dividing so integer maths keeps precision. Example: 400 * 33 / 100 =
        // 132, whereas 400 * (33 / 100) would be 0.
        int progressWidth = wholeProgressWidth * progress / maxProgress;

        progressRect.set(getPaddingLeft() + bubbleWidth / 2, getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + progressWidth,
                getPaddingTop() + progressBarHeight);
        // The gradient spans only the filled rectangle, so both end colours show whatever the
        // current progress is.
        LinearGradient progressShader = new LinearGradient(getPaddingLeft() + bubbleWidth / 2,
                getPaddingTop(),
                getPaddingLeft() + (bubbleWidth >> 1) + progressWidth,
                getPaddingTop() + progressBarHeight,
                0xff6c97ed, 0xff9fbfff, Shader.TileMode.CLAMP);
        paint.setShader(progressShader);
        paint.setDither(true);
        // The shadow is set after the background draw, so only the filled part casts it.
        paint.setShadowLayer(10, 5, 5, 0x453b70dc);
        canvas.drawRoundRect(progressRect, 10, 10, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bubble is drawn after the bar so it sits on top.
        drawProgress(canvas);
        drawBubble(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The wanted width is the track plus one full bubbleWidth, which covers the two
        // half-bubble margins.
        int expectW = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight()
                + bubbleWidth;

        // The wanted height stacks the bar and the bubble, because the bubble is anchored just
        // below the bar.
        int expectH =
                getSuggestedMinimumHeight() + getPaddingTop() + getPaddingBottom() + bubbleHeight + progressBarHeight;
        setMeasuredDimension(measureSize(expectW, widthMeasureSpec),
                measureSize(expectH, heightMeasureSpec));
    }

    /**
     * supply your own bubble
     */
    public void setBubble(IBubble bubble) {
        this.bubble = bubble;
    }

    private void drawBubble(Canvas canvas) {
        if (bubble != null) {
            // Uses the same track formula as drawProgress, so the anchor lands on the end of the
            // fill. Example: track 400, progress 50, no padding, bubbleWidth 100 gives 200 + 50 =
            // 250.
            int offsetX = (getWidth() - getPaddingLeft() - getPaddingRight() - bubbleWidth) * progress / maxProgress + getPaddingLeft()
                    + bubbleWidth / 2;
            // The anchor's y is the bottom edge of the bar.
            int offsetY = getPaddingTop() + progressBarHeight;
            Log.d(TAG, "drawBubble: " + progress);
            // The label is set before draw so the bubble renders the current value.
            bubble.setText(progress + "%");
            bubble.draw(canvas, offsetX, offsetY);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        Log.d(TAG, "setProgress: " + this.progress);
        // Asks for a redraw. onDraw recomputes the fill and the bubble position from the new
        // value.
        invalidate();
    }

    /**
     * resolve the expected size against the measure spec
     */
    private int measureSize(int expect, int measureSpec) {
        // EXACTLY uses the spec size. AT_MOST takes the smaller of the two: for example expect 120
        // with a limit of 80 gives 80. Any other mode returns expect unchanged.
        int wantedSize = expect;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode != MeasureSpec.EXACTLY) {
            if (specMode == MeasureSpec.AT_MOST) {
                wantedSize = Math.min(expect, specSize);
            } else {
                wantedSize = expect;
            }
        } else {
            wantedSize = specSize;
        }
        // Only logs a warning. The smaller size is still returned.
        if (wantedSize < expect) {
            Log.w(TAG, "The view is too small, the content might get cut");
        }
        return wantedSize;
    }

}
