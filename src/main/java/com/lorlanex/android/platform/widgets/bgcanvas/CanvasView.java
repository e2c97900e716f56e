/*
 * A plain view whose whole look comes from a CanvasHelper: a filled, gradient or picture
 * background with rounded corners and an optional border, then an optional gradient strip on top.
 * The constructor passes the XML attributes to the helper, and onSizeChanged supplies the size the
 * helper lays its rectangles out with. draw brackets normal view drawing with helper calls.
 * Setters forward to the helper and return this; they do not redraw.
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.util.CanvasHelper;
import com.lorlanex.android.platform.widgets.bgcanvas.util.IOperate;

public class CanvasView extends View implements IOperate<CanvasView>{

    /**
     * The field initializer runs after super() and before the constructor body, so helper exists
     * when init is called.
     */
    private CanvasHelper helper = new CanvasHelper();

    public CanvasView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs, defStyleAttr, this);
    }

    @Override
    public void draw(Canvas canvas) {
        // The order does not depend on Xfermode: when it is on, the layer opened here is restored
        // inside drawBackground, so whatever super.draw paints lands outside the layer and keeps
        // its corners.
        helper.beginDraw(canvas);
        helper.drawBackground(canvas);
        super.draw(canvas);
        // The foreground strip covers both background and content.
        helper.drawFgGradient(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The helper clamps radii and places its rectangles with this size; before it runs
        // everything is laid out at zero size.
        helper.updateSize(w, h, oldw, oldh);
    }

    @Override
    public CanvasView setCornerRadius(int radius) {
        helper.setCornerRadius(radius);
        return this;
    }

    @Override
    public CanvasView setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        helper.setCornerRadii(topLeft, bottomLeft, topRight, bottomRight);
        return this;
    }

    @Override
    public CanvasView setBorderColor(int color) {
        helper.setBorderColor(color);
        return this;
    }

    @Override
    public CanvasView setBorderWidth(int width) {
        helper.setBorderWidth(width);
        return this;
    }

    @Override
    public CanvasView setBgType(int type) {
        helper.setBgType(type);
        return this;
    }

    @Override
    public CanvasView setFillColor(int fillColor) {
        helper.setFillColor(fillColor);
        return this;
    }

    @Override
    public CanvasView setBgGradientStartColor(int startColor) {
        helper.setBgGradientStartColor(startColor);
        return this;
    }

    @Override
    public CanvasView setBgGradientEndColor(int endColor) {
        helper.setBgGradientEndColor(endColor);
        return this;
    }

    @Override
    public CanvasView setBgGradientAlign(int align) {
        helper.setBgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasView setBgGradientRange(float range) {
        helper.setBgGradientRange(range);
        return this;
    }

    @Override
    public CanvasView setFgGradientStartColor(int startColor) {
        helper.setFgGradientStartColor(startColor);
        return this;
    }

    @Override
    public CanvasView setFgGradientEndColor(int endColor) {
        helper.setFgGradientEndColor(endColor);
        return this;
    }

    @Override
    public CanvasView setFgGradientAlign(int align) {
        helper.setFgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasView setFgGradientRange(float range) {
        helper.setFgGradientRange(range);
        return this;
    }

    /**
     * Needed after setters, which only store values.
     */
    public void invalidateCanvas() {
        helper.invalidateView();
    }

}
