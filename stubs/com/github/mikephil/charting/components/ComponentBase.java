// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). What every chart part has: on/off, text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    /** Text size in sp. */
    protected float mTextSize = 10f;

    /** Called by the project as a(enabled): shows or hides this part. */
    public void a(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /** Called by the project as a(color): the text colour. */
    public void a(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** Called by the project as a(size): the text size in sp (clamped to 6..24). */
    public void a(float size) {
        mTextSize = Math.max(6f, Math.min(24f, size));
    }

    public float getTextSize() {
        return mTextSize;
    }
}
