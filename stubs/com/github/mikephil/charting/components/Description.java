// Stand-in for MPAndroidChart (com.github.mikephil.charting), a library no registry serves: written
// from the project's callers (the project calls several members by one-letter names; those are
// declared as called, each saying what the stand-in does with it). A caption drawn in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * Empty by default, so nothing is drawn; the library's default text is not empty.
     */
    private String mText = "";

    public void setText(String text) {
        mText = text == null ? "" : text;
    }

    public String getText() {
        return mText;
    }
}
