/*
 * Describes one home-screen feature entry as a title, a subtitle, a drawable resource id and a
 * visibility flag, all plain mutable properties that are set and read one by one.
 */
package com.lorlanex.android.tiku.ui.home.index.model;

import androidx.annotation.DrawableRes;

public class HomeFeatureModel {

    private String title;

    private String subtitle;

    /**
     * Lint treats this as a drawable resource id, and the setter's parameter carries the same
     * annotation so plain ints passed in get flagged; before any set it holds the int default of
     * 0.
     */
    @DrawableRes
    private int iconRes;

    private boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isVisible() {
        return visible;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setIconRes(@DrawableRes int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
