// Stand-in for Scrollable (ru.noties.scrollable), a library no registry serves: written from the
// project's callers. Tells the layout whether its inner list can still scroll in direction (-1 up, 1 down).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
