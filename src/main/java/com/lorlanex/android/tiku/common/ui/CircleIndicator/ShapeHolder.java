package com.lorlanex.android.tiku.common.ui.CircleIndicator;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;

/**
 * 指示器上的一个圆点：位置、大小和颜色（可做动画）
 */
public class ShapeHolder {
    /**
     * The position starts at 0 until setX or setY is called.
     */
    private float x = 0;
    private float y = 0;
    private final ShapeDrawable shape;
    private Paint paint;

    public ShapeHolder(ShapeDrawable shape) {
        this.shape = shape;
    }

    public void setPaint(Paint value) {
        paint = value;
    }

    public void setX(float value) {
        x = value;
    }

    public float getX() {
        return x;
    }

    public void setY(float value) {
        y = value;
    }

    public float getY() {
        return y;
    }

    public ShapeDrawable getShape() {
        return shape;
    }

    public void setColor(int value) {
        // Sets the drawable's own paint, not the paint field.
        shape.getPaint().setColor(value);
    }

    public float getWidth() {
        return shape.getShape().getWidth();
    }

    public float getHeight() {
        return shape.getShape().getHeight();
    }

    public void resizeShape(final float width, final float height) {
        Shape s = shape.getShape();
        // Resizes the shape in place, so getWidth and getHeight return the new size.
        s.resize(width, height);
    }
}
