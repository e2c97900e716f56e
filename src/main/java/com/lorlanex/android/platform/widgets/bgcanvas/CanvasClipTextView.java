/*
 * Gives an AppCompatTextView the same helper-based drawing as the layout wrappers in this package.
 * The constructor hands the XML attributes to a CanvasHelper, onSizeChanged keeps the helper's
 * size current, and draw wraps the text view's own drawing between the helper's background and
 * foreground steps. Every IOperate setter passes its value to the helper and returns this, so
 * calls can be chained, as in setFgGradientStartColor(a).setFgGradientEndColor(b).
 */
package com.lorlanex.android.platform.widgets.bgcanvas;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lorlanex.android.platform.widgets.bgcanvas.util.CanvasHelper;
import com.lorlanex.android.platform.widgets.bgcanvas.util.IOperate;

public class CanvasClipTextView extends AppCompatTextView implements IOperate<CanvasClipTextView> {


    public CanvasClipTextView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasClipTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CanvasClipTextView(@NonNull Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // canvasHelper is already set by its field initializer, which runs after super and before
        // this body, despite being declared below.
        canvasHelper.init(context, attrs, defStyleAttr, this);
    }

    /**
     * Receives every value given to the IOperate setters; the text view keeps none of them itself.
     */
    private CanvasHelper canvasHelper = new CanvasHelper();


    @Override
    public void draw(Canvas canvas) {
        // A TextView has no children, so the hook is draw() rather than dispatchDraw. The helper
        // background lies beneath everything super.draw paints, including the view's own
        // background and text, and the foreground gradient is drawn over all of it.
        canvasHelper.beginDraw(canvas);
        canvasHelper.drawBackground(canvas);
        super.draw(canvas);
        canvasHelper.drawFgGradient(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwarded after super so the helper uses the size the view now has.
        canvasHelper.updateSize(w, h, oldw, oldh);
    }

    @Override
    public CanvasClipTextView setCornerRadius(int radius) {
        // Each setter here only delegates to the helper and returns this for chaining.
        canvasHelper.setCornerRadius(radius);
        return this;
    }

    @Override
    public CanvasClipTextView setCornerRadii(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        canvasHelper.setCornerRadii(topLeft, topRight, bottomRight, bottomLeft);
        return this;
    }

    @Override
    public CanvasClipTextView setBgType(int type) {
        canvasHelper.setBgType(type);
        return this;
    }

    @Override
    public CanvasClipTextView setFillColor(int fillColor) {
        canvasHelper.setFillColor(fillColor);
        return this;
    }

    @Override
    public CanvasClipTextView setBorderWidth(int width) {
        canvasHelper.setBorderWidth(width);
        return this;
    }

    @Override
    public CanvasClipTextView setBorderColor(int color) {
        canvasHelper.setBorderColor(color);
        return this;
    }

    @Override
    public CanvasClipTextView setBgGradientStartColor(int color) {
        canvasHelper.setBgGradientStartColor(color);
        return this;
    }

    @Override
    public CanvasClipTextView setBgGradientEndColor(int color) {
        canvasHelper.setBgGradientEndColor(color);
        return this;
    }

    @Override
    public CanvasClipTextView setBgGradientAlign(int align) {
        canvasHelper.setBgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasClipTextView setBgGradientRange(float range) {
        canvasHelper.setBgGradientRange(range);
        return this;
    }

    @Override
    public CanvasClipTextView setFgGradientStartColor(int color) {
        canvasHelper.setFgGradientStartColor(color);
        return this;
    }

    @Override
    public CanvasClipTextView setFgGradientEndColor(int color) {
        canvasHelper.setFgGradientEndColor(color);
        return this;
    }

    @Override
    public CanvasClipTextView setFgGradientAlign(int align) {
        canvasHelper.setFgGradientAlign(align);
        return this;
    }

    @Override
    public CanvasClipTextView setFgGradientRange(float range) {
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
