// Stand-in for ListVisibilityUtils (com.volokh.danylo.visibility_utils), a library no registry
// serves: written from the project's callers. Keeps exactly one item active: once scrolling stops
// (and while it scrolls, when the active item has mostly left the screen) the most visible item on
// screen becomes the active one.
package com.volokh.danylo.visibility_utils.calculator;

import android.view.View;

import com.volokh.danylo.visibility_utils.items.ListItem;
import com.volokh.danylo.visibility_utils.scroll_utils.ItemsPositionGetter;

import java.util.List;

public class SingleListViewItemActiveCalculator implements ListItemsVisibilityCalculator {
    /** Below this share of its view on screen the active item gives way while scrolling. */
    private static final int INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS = 70;

    public interface Callback<T extends ListItem> {
        void activateNewCurrentItem(T item, View view, int position);

        void deactivateCurrentItem(T item, View view, int position);
    }

    private final Callback<ListItem> mCallback;
    private final List<? extends ListItem> mListItems;
    private int mActivePosition = -1;
    private View mActiveView;

    @SuppressWarnings("unchecked")
    public SingleListViewItemActiveCalculator(Callback<? extends ListItem> callback, List<? extends ListItem> listItems) {
        mCallback = (Callback<ListItem>) callback;
        mListItems = listItems;
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition) {
        onScrollStateIdle(getter, firstVisiblePosition, lastVisiblePosition, false);
    }

    @Override
    public void onScrollStateIdle(ItemsPositionGetter getter, int firstVisiblePosition, int lastVisiblePosition, boolean force) {
        activateMostVisible(getter, firstVisiblePosition, lastVisiblePosition, force);
    }

    @Override
    public void onScroll(ItemsPositionGetter getter, int firstVisibleItem, int visibleItemCount, int scrollState) {
        if (mActivePosition >= 0 && mActiveView != null && mActivePosition < mListItems.size()
                && mListItems.get(mActivePosition).getVisibilityPercents(mActiveView) >= INACTIVE_LIST_ITEM_VISIBILITY_PERCENTS) {
            return;
        }
        activateMostVisible(getter, firstVisibleItem, firstVisibleItem + visibleItemCount - 1, false);
    }

    private void activateMostVisible(ItemsPositionGetter getter, int first, int last, boolean force) {
        int bestPosition = -1;
        View bestView = null;
        int bestPercents = 0;
        for (int position = first; position <= last && position < mListItems.size(); position++) {
            View view = getter.getChildAt(position - first);
            if (position < 0 || view == null) {
                continue;
            }
            int percents = mListItems.get(position).getVisibilityPercents(view);
            if (percents > bestPercents) {
                bestPercents = percents;
                bestPosition = position;
                bestView = view;
            }
        }
        if (bestPosition < 0 || (!force && bestPosition == mActivePosition && bestView == mActiveView)) {
            return;
        }
        if (mActivePosition >= 0 && mActivePosition < mListItems.size() && mActiveView != null) {
            mCallback.deactivateCurrentItem(mListItems.get(mActivePosition), mActiveView, mActivePosition);
        }
        mActivePosition = bestPosition;
        mActiveView = bestView;
        mCallback.activateNewCurrentItem(mListItems.get(bestPosition), bestView, bestPosition);
    }
}
