/*
 * A mutable pixel rectangle (width, height, top, left) passed from ViewLayout to collects and
 * views. copyFrom copies the four ints, so a holder such as AppCollect can reuse its own instance
 * instead of sharing the caller's.
 */
package com.zaltenex.edu.app;

public class AppLayout {
    private int width;
    private int height;
    private int top;
    private int left;

    /**
     * All fields start at zero, the same result ViewLayout returns when no case matches.
     */
    public AppLayout() {
    }

    public AppLayout(AppLayout layout) {
        copyFrom(layout);
    }

    public AppLayout(int width, int height, int top, int left) {
        set(width, height, top, left);
    }

    public void set(int width, int height, int top, int left) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.left = left;
    }

    public void copyFrom(AppLayout layout) {
        this.width = layout.width;
        this.height = layout.height;
        this.top = layout.top;
        this.left = layout.left;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return String.format("width: %d, height: %d, top: %d, left: %d", width, height, top, left);
    }
}
