package com.lorlanex.android.tiku.ui.exerciserecord;

/**
 * One popup entry: an int type, a display title and a selected flag that starts false. The adapter
 * sets selected on each click by comparing titles; type and title change only through their
 * setters.
 */
class RecordPopItemType {

    private int type;
    private String title;
    private boolean selected;

    public RecordPopItemType(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }
}
