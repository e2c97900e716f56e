package com.ixlelor.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.ixlelor.tools.DisplayUtils2;

/**
 * Circular progress drawable that animates a single arc.
 */

public class CircularProgressDrawable extends Drawable implements Animatable {

    /**
     * Linear interpolation, so each phase in applyProgress maps the animation fraction to angles
     * proportionally.
     */
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private static final float DEFAULT_SIZE_DP = 56f;
    /**
     * Stroke width used to compute the minimum inset.
     */
    private float strokeWidth;

    private float inset;

    private static final float RING_RADIUS = 12.5f;
    /**
     * The minimum inset to make sure the arc doesn't
     * get cropped on fixed size layouts in certain cases.
     */
    private float strokeInset = 1f;
    /**
     * One full spin cycle; the animator repeats it indefinitely until stopped.
     */
    private static final long DURATION_MS = 1200;

    private static final float START_PROGRESS_THRESHOLD = 0.5f;
    private static final float MID_PROGRESS_THRESHOLD = 0.5f;
    private static final float LATE_PROGRESS_THRESHOLD = 0.75f;
    private static final float FULL_PROGRESS = 1f;
    private static final float FULL_CIRCLE_DEGREES = 360.0f;
    private ValueAnimator animator;
    // The angle the arc end holds during the first half of each cycle
    private float initialStartAngle = -90.0f;
    // The base angle the material arc should start with at 12 o'clock position
    private float baseAngle = -90.0f;
    private float trimOffset;
    // The end angle of the material arc
    private float arcEndAngle = 270.0f;
    // The material arc start angle
    private float arcStartAngle = 315.0f;
    // The sweep of the material arc
    private float sweepAngle;
    private float arcOffset;
    // The bounds of the arc that accounts for the inset
    private RectF arcBounds = new RectF();
    private int color;
    private final Paint paint = new Paint();
    private boolean running = false;

    protected final Rect bounds = new Rect();
    private ValueAnimator.AnimatorUpdateListener updateListener;
    private final Context context;

    /**
     * Sets up the animator, paint and stroke width; the arc is drawn only after start() and once
     * sweepAngle is non-zero.
     */
    public CircularProgressDrawable(Context context) {
        this.context = context;
        initialize();
    }

    private void resetAngles() {
        initialStartAngle = -90.0f;
        baseAngle = -90.0f;
        sweepAngle = 0.0f;
        // The end angle of the material arc
        arcEndAngle = 270.0f;
        // The material arc start angle
        arcStartAngle = 270.0f;
    }

    private void initialize() {
        if (updateListener == null) {
            // A callback for updates to the animation state.
            updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float animationState = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    applyProgress(animationState);
                    invalidateSelf();
                }
            };
        }
        setupAnimator();
        setupPaint();
        strokeWidth = DisplayUtils2.dpToPx(context, 0.5f);
    }

    private void setupPaint() {
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.0f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        color = 0xff2D8EFF;
        paint.setColor(0xff2D8EFF);
    }

    private void setupAnimator() {
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DURATION_MS);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // Ending the animation makes the paint transparent and clears the angles, so a later
            // draw shows nothing.
            @Override
            public void onAnimationEnd(Animator animation) {
                paint.setColor(0x00000000);
                resetAngles();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            // Each cycle starts again from the 12 o'clock position with zero sweep.
            @Override
            public void onAnimationRepeat(Animator animation) {
                resetAngles();
            }
        });
    }

    /**
     * Stops the animation and hides the arc
     */
    public void stopAnimation() {
        paint.setColor(0x00000000);
        animator.end();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        arcBounds.set(bounds);
        // Inset the arc bounds so the arc fits inside the drawable.
        arcBounds.inset(strokeInset, strokeInset);
        // Empty bounds skip drawing; arcBounds is still updated first.
        if (getBounds().isEmpty()) return;

        if (sweepAngle != 0) {
            canvas.drawArc(arcBounds, arcStartAngle, sweepAngle, false, paint);
        }
    }

    /**
     * Called when the drawable's bounds change.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        this.bounds.set(bounds);
    }

    /**
     * Starts the animation for the spinner.
     */
    @Override
    public void start() {
        // Repeated start() calls are ignored while running, so the update listener is never added
        // twice.
        if (running) return;
        running = true;
        paint.setColor(color);
        resetAngles();
        animator.addUpdateListener(updateListener);
        animator.start();
    }

    /**
     * Stops the animation for the spinner.
     */
    @Override
    public void stop() {
        // Update listeners are removed before end() so the final animated value cannot redraw the
        // arc after it has been hidden.
        if (!running) return;
        running = false;
        animator.removeAllUpdateListeners();
        paint.setColor(0x00000000);
        resetAngles();
        invalidateSelf();
        animator.end();
        animator.removeAllListeners();
    }

    public void setDisabledColor() {
        paint.setColor(0xffC0DDFF);
        invalidateSelf();
    }

    public void setDefaultColor() {
        color = 0xffDDE0E4;
        paint.setColor(0xffDDE0E4);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Updates the arc angles for the given animation fraction (0 to 1).
     */
    public void applyProgress(float animationState) {
        // First half: the start angle moves from -90 to 90 while the end stays at -90, e.g. at
        // 0.25 the start is 0 and the sweep is -90.
        if (animationState <= START_PROGRESS_THRESHOLD) {
            float startInterpolation =
                    LINEAR_INTERPOLATOR.getInterpolation(animationState / START_PROGRESS_THRESHOLD);
            arcStartAngle = FULL_CIRCLE_DEGREES / 2f * startInterpolation + baseAngle;
            arcEndAngle = initialStartAngle;
        }
        // From 0.5 to 0.75 both angles move from the same fraction, e.g. at 0.75 the fraction is
        // 0.5, start = 180 and end = 90.
        if (animationState > START_PROGRESS_THRESHOLD && animationState <= LATE_PROGRESS_THRESHOLD) {
            float endInterpolation = LINEAR_INTERPOLATOR.getInterpolation(
                    (animationState - START_PROGRESS_THRESHOLD) / (1 - START_PROGRESS_THRESHOLD));
            float startInterpolation = LINEAR_INTERPOLATOR.getInterpolation(
                    (animationState - START_PROGRESS_THRESHOLD) / (1 - START_PROGRESS_THRESHOLD));
            arcStartAngle = FULL_CIRCLE_DEGREES / 2f * startInterpolation + 90;
            arcEndAngle = FULL_CIRCLE_DEGREES * endInterpolation + baseAngle;
        }
        // At 0.75 the start becomes 270 * 0.5 + 45 = 180, matching the previous phase; above 0.91
        // it is held at 270.
        if (animationState >= LATE_PROGRESS_THRESHOLD) {
            float startAnimationState = 270f * LINEAR_INTERPOLATOR.getInterpolation(
                    (animationState - START_PROGRESS_THRESHOLD) / (1 - START_PROGRESS_THRESHOLD)) + (FULL_PROGRESS * (FULL_CIRCLE_DEGREES / 8));
            if (animationState > 0.91f) {
                startAnimationState = 270f;
            }

            float endInterpolation = LINEAR_INTERPOLATOR.getInterpolation(
                    (animationState - START_PROGRESS_THRESHOLD) / (1 - START_PROGRESS_THRESHOLD));

            arcStartAngle = startAnimationState;
            arcEndAngle = FULL_CIRCLE_DEGREES * endInterpolation + baseAngle;

        }
        float sweep = arcEndAngle - arcStartAngle;
        // A zero sweep keeps the previous sweepAngle instead of collapsing the arc.
        if (Math.abs(sweep) > 0.f) {
            sweepAngle = sweep;
        }
    }

    /**
     * Method to figure out the inset needed for the arcs
     */
    private void updateInset(float width, float height) {
        // Inset is half the smaller side minus inset, but never below half the stroke width
        // rounded up, so the stroke is not clipped.
        float newInset = Math.min(width, height) / 2.0f - inset;
        float minInset = (float) Math.ceil(strokeWidth / 2.0f);
        if (newInset < minInset) {
            newInset = minInset;
        }
        strokeInset = newInset;
    }

    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
