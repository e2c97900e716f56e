/*
 * Chainable styling setters shared by the canvas views; each returns the implementing view, so
 * calls can be strung together.
 */
package com.lorlanex.android.platform.widgets.bgcanvas.util;

public interface IOperate<T> {
    T setCornerRadius(int cornerRadius);
    /**
     * The corner order here is top-left, bottom-left, top-right, bottom-right.
     */
    T setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight);
    T setBorderColor(int borderColor);
    T setBorderWidth(int borderWidth);
    T setBgType(int type);
    T setFillColor(int fillColor);
    T setBgGradientStartColor(int startColor);
    T setBgGradientEndColor(int endColor);
    T setBgGradientAlign(int align);
    T setBgGradientRange(float range);

    T setFgGradientStartColor(int startColor);
    T setFgGradientEndColor(int endColor);
    T setFgGradientAlign(int align);
    T setFgGradientRange(float range);
}
