package com.lorlanex.android.tiku.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages of fixed fragments; it sets itself as the adapter of the given pager.
 */
public class RecordViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * The same list serves every page; getItem returns the stored fragment, so each page is built
     * once, by the caller.
     */
    private final List<? extends Fragment> fragments;

    public RecordViewPagerAdapter(FragmentManager fm, ViewPager pager, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        // The offscreen limit equals the page count, so every page stays attached once created.
        // Only the current one is resumed.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(this);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
