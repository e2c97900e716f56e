/*
 * Mutable pair of a fragment and its page title, which CommonViewPagerAdapter reads at each
 * position. The setters let either value be replaced after construction, and null values are
 * stored as given.
 */
package com.lorlanex.android.tiku.common.ui.viewpager;

import androidx.fragment.app.Fragment;

public class FragmentPage {
    Fragment mFragment;

    CharSequence title;

    public FragmentPage(Fragment fragment,CharSequence title){
        this.mFragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }
}//end of class FragmentPage
