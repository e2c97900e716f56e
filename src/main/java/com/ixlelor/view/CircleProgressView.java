/*
 * ImageView that shows a CircularProgressDrawable. It starts the drawable's animation only when
 * this view and every ancestor up to the root view are visible, and stops it on detach or when it
 * or an ancestor is hidden. Progress, colour and reset calls are passed straight to the drawable.
 */
package com.ixlelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class CircleProgressView extends ImageView {
    private final Context context;
    private CircularProgressDrawable progressDrawable;


    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // initDrawable runs in the constructor, so progressDrawable exists before any public
        // method can use it.
        initDrawable();
    }

    private void initDrawable() {
        if (progressDrawable == null) {
            progressDrawable = new CircularProgressDrawable(context);
        }
        setImageDrawable(progressDrawable);
    }

    public void setProgress(float progress) {
        progressDrawable.applyProgress(progress);
        // Asks for a redraw so the new progress value shows.
        progressDrawable.invalidateSelf();
    }

    public void reset() {
        progressDrawable.setDefaultColor();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (getVisibility() != View.VISIBLE) {
            return;
        }

        // Walks up the parents. Reaching the root with no GONE or INVISIBLE ancestor starts the
        // drawable; a hidden ancestor, or running out of ViewGroup parents first, returns without
        // starting.
        View contentView = getRootView();
        View target = CircleProgressView.this;
        while (true) {
            if (!(target.getParent() instanceof ViewGroup)) {
                return;
            }

            target = (View) target.getParent();
            if (target.getVisibility() == GONE || target.getVisibility() == INVISIBLE) {
                return;
            }

            if (target == contentView) {
                progressDrawable.start();
                break;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // stop is called only when this view is VISIBLE.
        if (getVisibility() == View.VISIBLE) {
            progressDrawable.stop();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        // Guards calls made before the drawable exists.
        if (progressDrawable == null) {
            return;
        }

        // If either the changed view or this view is hidden, the drawable stops; only when both
        // are VISIBLE is the ancestor walk from onAttachedToWindow repeated.
        if (changedView.getVisibility() == GONE || changedView.getVisibility() == INVISIBLE ||
                getVisibility() == GONE || getVisibility() == INVISIBLE) {
            progressDrawable.stop();
        } else if (changedView.getVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE) {
            View contentView = getRootView();
            View target = CircleProgressView.this;
            while (true) {
                if (!(target.getParent() instanceof ViewGroup)) {
                    return;
                }

                target = (View) target.getParent();
                if (target.getVisibility() == GONE || target.getVisibility() == INVISIBLE) {
                    return;
                }

                if (target == contentView) {
                    progressDrawable.start();
                    break;
                }
            }
        }
    }

    public void startSpinning() {
        // Only switches the drawable to its disabled colour; starting and stopping come from the
        // visibility and attach hooks.
        progressDrawable.setDisabledColor();
    }

    public void setPaintColor(int color) {
        progressDrawable.setColor(color);
    }
}
