/*
 * Mutable model of one bar segment: a normal color, a selected color and a flag that
 * SimpleSegmentedBarView reads to choose the fill. Changing a value does not redraw the view; the
 * host must call its refresh.
 */
package com.lorlanex.android.account.ui.widget;

import androidx.annotation.ColorInt;

public class SimpleSegment {
    @ColorInt
    private int normalColor;
    @ColorInt
    private int selectedColor;
    /**
     * When true, drawSegment fills with selectedColor, otherwise with normalColor.
     */
    private boolean selected;

    public SimpleSegment(@ColorInt int normalColor, @ColorInt int selectedColor,
                         boolean selected) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.selected = selected;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
