/*
 * Wraps a RelativeLayout so that its own CanvasHelper draws around the children. The helper is set
 * up from the XML attributes in the constructor, updated with each size change, and called before
 * and after the children in dispatchDraw. Every IOperate setter passes its value to the helper and
 * returns this, so calls can be chained, as in
 * setBgGradientStartColor(a).setBgGradientEndColor(b).
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.util.CanvasHelper;
import com.lorlanex.android.platform.widgets.bgcanvas.util.IOperate;

public class CanvasClipRela extends RelativeLayout implements IOperate<CanvasClipRela> {

    public CanvasClipRela(@NonNull Context context) {
        this(context, null);
    }

    public CanvasClipRela(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CanvasClipRela(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The field initializer for canvasHelper runs between super and this line, so init is
        // called on a helper that already exists.
        canvasHelper.init(context, attrs, defStyleAttr, this);
    }

    /**
     * Receives every value given to the IOperate setters; the layout stores none of them itself.
     */
    private CanvasHelper canvasHelper = new CanvasHelper();


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // beginDraw runs first. The helper background is then drawn so the children paint over it,
        // and the foreground gradient follows super.dispatchDraw so it sits above the children.
        canvasHelper.beginDraw(canvas);
        canvasHelper.drawBackground(canvas);
        super.dispatchDraw(canvas);
        canvasHelper.drawFgGradient(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Passing the sizes on after super means the helper works from the new size on the next
        // draw.
        canvasHelper.updateSize(w, h, oldw, oldh);
    }

    @Override
    public CanvasClipRela setCornerRadius(int radius) {
        // Each setter here only delegates to the helper and returns this so calls can be chained.
        canvasHelper.setCornerRadius(radius);
        return this;
    }

    @Override
    public CanvasClipRela setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        canvasHelper.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    @Override
    public CanvasClipRela setBgType(int type) {
        canvasHelper.setBgType(type);
        return this;
    }

    @Override
    public CanvasClipRela setFillColor(int fillColor) {
        canvasHelper.setFillColor(fillColor);
        return this;
    }

    @Override
    public CanvasClipRela setBorderWidth(int width) {
        canvasHelper.setBorderWidth(width);
        return this;
    }

    @Override
    public CanvasClipRela setBorderColor(int color) {
        canvasHelper.setBorderColor(color);
        return this;
    }

    @Override
    public CanvasClipRela setBgGradientStartColor(int color) {
        canvasHelper.setBgGradientStartColor(color);
        return this;
    }

    @Override
    public CanvasClipRela setBgGradientEndColor(int color) {
        canvasHelper.setBgGradientEndColor(color);
        return this;
    }

    @Override
    public CanvasClipRela setBgGradientAlign(int align) {
        canvasHelper.setBgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasClipRela setBgGradientRange(float range) {
        canvasHelper.setBgGradientRange(range);
        return this;
    }

    @Override
    public CanvasClipRela setFgGradientStartColor(int color) {
        canvasHelper.setFgGradientStartColor(color);
        return this;
    }

    @Override
    public CanvasClipRela setFgGradientEndColor(int color) {
        canvasHelper.setFgGradientEndColor(color);
        return this;
    }

    @Override
    public CanvasClipRela setFgGradientAlign(int align) {
        canvasHelper.setFgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasClipRela setFgGradientRange(float range) {
        canvasHelper.setFgGradientRange(range);
        return this;
    }

    /**
     * Only calls the helper's invalidateView; no setting is changed here.
     */
    public void resetClip() {
        canvasHelper.invalidateView();
    }
}
