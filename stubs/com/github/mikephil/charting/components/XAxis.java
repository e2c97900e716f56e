// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). The horizontal axis; its labels can be given as a list of strings.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private String[] mLabels;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /** Called by the project as a(labels): the labels, in order from the axis' start to its end. */
    public void a(String[] labels) {
        mLabels = labels;
    }

    @Override
    public String getLabel(int index, int count, float value) {
        if (mLabels != null && mValueFormatter == null) {
            return index >= 0 && index < mLabels.length ? mLabels[index] : "";
        }
        return super.getLabel(index, count, value);
    }
}
