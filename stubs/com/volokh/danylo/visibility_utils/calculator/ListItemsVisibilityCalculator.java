// Stand-in for ListVisibilityUtils (com.volokh.danylo.visibility_utils), a library no registry
// serves: written from the project's callers. Works out which list item is the active (most visible) one as the list scrolls.
package com.volokh.danylo.visibility_utils.calculator;

import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

public interface ListItemsVisibilityCalculator {
    /** The list stopped scrolling with positions first..last on screen. */
    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition);

    /** As above; force re-activates the most visible item even if it is the active one already. */
    void onScrollStateIdle(ItemsPositionGetter itemsPositionGetter, int firstVisiblePosition, int lastVisiblePosition, boolean force);

    /** The list scrolls, visibleItemCount items from firstVisibleItem on screen. */
    void onScroll(ItemsPositionGetter itemsPositionGetter, int firstVisibleItem, int visibleItemCount, int scrollState);
}
