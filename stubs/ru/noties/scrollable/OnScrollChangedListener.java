// Stand-in for Scrollable (ru.noties.scrollable), a library no registry serves: written from the
// project's callers. The layout scrolled from oldY to y (0 .. maxY).
package ru.noties.scrollable;

public interface OnScrollChangedListener {
    void onScrollChanged(int y, int oldY, int maxY);
}
