/*
 * Same tab contract for a plain PagerAdapter: subclasses supply tab view ids, and icons default to
 * 0.
 */
package com.lorlanex.android.tiku.common.ui.BottomTabBar;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public abstract class BottomTabPagerAdapter extends PagerAdapter {
    @NonNull
    public abstract int[] getTabViewIds();

    public int getPageIcon(int position) {
        return 0;
    }
}
