// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). An axis: its line, grid lines, labels and range.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected Float mAxisMaximum;
    protected Float mAxisMinimum;
    protected IAxisValueFormatter mValueFormatter;

    /** Called by the project as c(enabled): the stand-in draws grid lines only when true. */
    public void c(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /** Called by the project as d(enabled): the stand-in draws the axis line only when true. */
    public void d(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    /** Called by the project as a(count, force): how many labels; force puts them evenly from end to end. */
    public void a(int count, boolean force) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /**
     * Drawing ignores this; unforced, the library picks rounded steps instead.
     */
    public boolean isForceLabelsEnabled() {
        return mForceLabels;
    }

    /** Called by the project as f(max): fixes the top of the axis range. */
    public void f(float max) {
        mAxisMaximum = max;
    }

    /** Called by the project as h(min): fixes the bottom of the axis range. */
    public void h(float min) {
        mAxisMinimum = min;
    }

    public Float getAxisMaximum() {
        return mAxisMaximum;
    }

    public Float getAxisMinimum() {
        return mAxisMinimum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The label of the index-th of count labels, standing at value. */
    public String getLabel(int index, int count, float value) {
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
