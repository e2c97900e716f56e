/*
 * Draws an image together with a shaped background from a CanvasHelper, which holds all styling
 * state and does the painting. The constructor hands this view and its XML attributes to the
 * helper, onSizeChanged keeps the helper's size current, and draw calls the helper around the
 * normal image drawing. Setters forward one value each and return this for chaining. None of them
 * redraws, so call invalidateCanvas after a batch of changes.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.lorlanex.android.platform.widgets.bgcanvas.util.CanvasHelper;
import com.lorlanex.android.platform.widgets.bgcanvas.util.IOperate;

public class CanvasImageView extends AppCompatImageView implements IOperate<CanvasImageView>{

    private CanvasHelper helper = new CanvasHelper();

    public CanvasImageView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs, defStyleAttr, this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Opens an offscreen layer only in Xfermode mode; drawBackground restores it, so the two
        // calls must stay in the same draw.
        helper.beginDraw(canvas);
        // In Xfermode mode the image goes into the layer first, so the corner pass in
        // drawBackground erases it too; otherwise the background is painted first and the image
        // covers it.
        if (helper.isUseXfermode()) {
            super.draw(canvas);
            helper.drawBackground(canvas);
        } else {
            helper.drawBackground(canvas);
            super.draw(canvas);
        }
        // Drawn last, after any layer is restored, so the strip lies over the image and the
        // corners do not cut it.
        helper.drawFgGradient(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without this the helper's width and height stay 0, leaving its rectangles empty and its
        // radii unclamped.
        helper.updateSize(w, h, oldw, oldh);
    }

    @Override
    public CanvasImageView setCornerRadius(int radius) {
        helper.setCornerRadius(radius);
        return this;
    }

    @Override
    public CanvasImageView setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        helper.setCornerRadii(topLeft, bottomLeft, topRight, bottomRight);
        return this;
    }

    @Override
    public CanvasImageView setBorderColor(int color) {
        helper.setBorderColor(color);
        return this;
    }

    @Override
    public CanvasImageView setBorderWidth(int width) {
        helper.setBorderWidth(width);
        return this;
    }

    @Override
    public CanvasImageView setBgType(int type) {
        helper.setBgType(type);
        return this;
    }

    @Override
    public CanvasImageView setFillColor(int fillColor) {
        helper.setFillColor(fillColor);
        return this;
    }

    @Override
    public CanvasImageView setBgGradientStartColor(int startColor) {
        helper.setBgGradientStartColor(startColor);
        return this;
    }

    @Override
    public CanvasImageView setBgGradientEndColor(int endColor) {
        helper.setBgGradientEndColor(endColor);
        return this;
    }

    @Override
    public CanvasImageView setBgGradientAlign(int align) {
        helper.setBgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasImageView setBgGradientRange(float range) {
        helper.setBgGradientRange(range);
        return this;
    }

    @Override
    public CanvasImageView setFgGradientStartColor(int startColor) {
        helper.setFgGradientStartColor(startColor);
        return this;
    }

    @Override
    public CanvasImageView setFgGradientEndColor(int endColor) {
        helper.setFgGradientEndColor(endColor);
        return this;
    }

    @Override
    public CanvasImageView setFgGradientAlign(int align) {
        helper.setFgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasImageView setFgGradientRange(float range) {
        helper.setFgGradientRange(range);
        return this;
    }

    /**
     * Setters only store values; this asks the view to redraw with them.
     */
    public void invalidateCanvas() {
        helper.invalidateView();
    }


}
