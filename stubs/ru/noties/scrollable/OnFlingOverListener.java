// Stand-in for Scrollable (ru.noties.scrollable), a library no registry serves: written from the
// project's callers. A fling went past the layout's end: velocityY (px/s) is what is left of it, duration the
// time it had left (ms), for the inner list to carry on.
package ru.noties.scrollable;

public interface OnFlingOverListener {
    void onFlingOver(int velocityY, long duration);
}
