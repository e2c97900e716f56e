/*
 * Adapts a list of FragmentPage entries to a fragment pager. The page count is the list size, or
 * zero for a null list, and each position yields that entry's fragment and title.
 */
package com.lorlanex.android.tiku.common.ui.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonViewPagerAdapter extends FragmentPagerAdapter {

	private List<FragmentPage> mFragmentPages;

	public CommonViewPagerAdapter(FragmentManager fm, List<FragmentPage> fragmentPages) {
		super(fm);
		this.mFragmentPages = fragmentPages;
	}

	@Override
	public int getCount() {
		return (mFragmentPages != null ? mFragmentPages.size() : 0);
	}

	@Override
	public Fragment getItem(int position) {
		// A null or empty list gives null instead of indexing. With a non-empty list, a position
		// past its end still throws from List.get.
		if (mFragmentPages != null && mFragmentPages.size() > 0) {
			return mFragmentPages.get(position).getFragment();
		}
		return null;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		if(mFragmentPages != null && mFragmentPages.size() > 0) {
			FragmentPage fp = mFragmentPages.get(position);
			// A null entry, like an empty list, falls through to an empty title rather than null.
			if(fp != null) {
				return fp.getTitle();
			}
		}
		return "";
	}

}
