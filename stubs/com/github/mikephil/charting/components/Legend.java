// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). The key below the chart: the form of each data set and its label.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        NONE, SQUARE, CIRCLE, LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendForm getForm() {
        return mForm;
    }
}
