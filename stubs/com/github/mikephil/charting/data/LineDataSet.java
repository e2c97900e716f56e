// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). The points of one line and how it is drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode {
        LINEAR, CUBIC_BEZIER
    }

    private List<Entry> mEntries;
    private final String mLabel;
    private float mXMin, mXMax, mYMin, mYMax;

    private Mode mMode = Mode.LINEAR;
    private int mColor = Color.rgb(140, 234, 255);
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mValueTextColor = Color.BLACK;
    private float mLineWidthDp = 1f;
    private float mCircleRadiusDp = 4f;
    private float mCircleHoleRadiusDp = 2f;
    private boolean mDrawCircleHole = true;
    private float mValueTextSizeSp = 9f;
    private float[] mValueOffsetDp = {0f, 0f};
    private float mCubicIntensity = 0.2f;
    private boolean mHighlightEnabled = true;
    private boolean mDashed;
    private IValueFormatter mValueFormatter;

    public LineDataSet(List<Entry> entries, String label) {
        mEntries = entries == null ? new ArrayList<Entry>() : entries;
        mLabel = label;
        calcMinMax();
    }

    public void calcMinMax() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (Entry e : mEntries) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, e.getY());
            mYMax = Math.max(mYMax, e.getY());
        }
        if (mEntries.isEmpty()) {
            mXMin = mXMax = mYMin = mYMax = 0f;
        }
    }

    /** Called by the project as d(entries): replaces the points. */
    public void d(List<Entry> entries) {
        mEntries = entries == null ? new ArrayList<Entry>() : entries;
        calcMinMax();
    }

    @Override
    public List<Entry> getEntries() {
        return mEntries;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public Mode getMode() {
        return mMode;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /** Called by the project as b(enabled): whether a touched point is highlighted (the stand-in draws no highlight). */
    public void b(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    /** Called by the project as V0(): the line is drawn solid, not dashed. */
    public void V0() {
        mDashed = false;
    }

    /** Called by the project as T0(): no dashed highlight line either (the stand-in draws none). */
    public void T0() {
        mDashed = false;
    }

    public boolean isDashed() {
        return mDashed;
    }

    /** Called by the project as j(color): the line colour. */
    public void j(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    /** Called by the project as n(color): the colour of the point circles. */
    public void n(int color) {
        mCircleColor = color;
    }

    public int getCircleColor() {
        return mCircleColor;
    }

    /** Called by the project as e(color): the colour of the value labels. */
    public void e(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }

    /** Called by the project as h(width): the line width in dp. */
    public void h(float widthDp) {
        mLineWidthDp = Math.max(0.2f, Math.min(10f, widthDp));
    }

    public float getLineWidth() {
        return mLineWidthDp;
    }

    /** Called by the project as i(draw): whether the point circles have a hole. */
    public void i(boolean draw) {
        mDrawCircleHole = draw;
    }

    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    /** Called by the project as j(radius): the point circle radius in dp. */
    public void j(float radiusDp) {
        // Below 1 gives 1 here; the library's setCircleRadius keeps the old radius and logs an
        // error.
        mCircleRadiusDp = Math.max(1f, radiusDp);
    }

    public float getCircleRadius() {
        return mCircleRadiusDp;
    }

    /** Called by the project as i(radius): the radius of the circles' hole in dp. */
    public void i(float radiusDp) {
        // Below 0.5 gives 0.5 here; the library keeps the old hole radius and logs an error.
        mCircleHoleRadiusDp = Math.max(0.5f, radiusDp);
    }

    public float getCircleHoleRadius() {
        return mCircleHoleRadiusDp;
    }

    /** Called by the project as a(size): the value label size in sp. */
    public void a(float sizeSp) {
        mValueTextSizeSp = Math.max(6f, Math.min(24f, sizeSp));
    }

    public float getValueTextSize() {
        return mValueTextSizeSp;
    }

    /** Called by the project as a({dx, dy}): where a value label sits relative to its point, dp. */
    public void a(float[] offsetDp) {
        if (offsetDp != null && offsetDp.length >= 2) {
            mValueOffsetDp = new float[]{offsetDp[0], offsetDp[1]};
        }
    }

    public float[] getValueOffset() {
        return mValueOffsetDp;
    }

    /** Called by the project as f(intensity): how round the cubic curve is (clamped to 0.05..1). */
    public void f(float intensity) {
        mCubicIntensity = Math.max(0.05f, Math.min(1f, intensity));
    }

    public float getCubicIntensity() {
        return mCubicIntensity;
    }
}
