/*
 * Base for fragment-backed pager adapters that must also supply the view id for each page's tab,
 * plus an optional tab icon resource.
 */
package com.lorlanex.android.tiku.common.ui.BottomTabBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BottomTabFragmentPagerAdapter extends FragmentPagerAdapter {
    public BottomTabFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public BottomTabFragmentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Subclasses must return a non-null array with an id for every page.
     */
    @NonNull
    public abstract int[] getTabViewIds();

    public int getPageIcon(int position) {
        return 0;
    }
}
