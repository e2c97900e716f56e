package com.lorlanex.android.photopicker.entity;

/**
 * 一张可选的图片
 */
public class Photo {

    /**
     * The MediaStore _ID for album photos, or the list index for preview photos. Selection is
     * matched by path, not id.
     */
    private final int id;
    private final String path;
    private boolean selected;

    public Photo(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
