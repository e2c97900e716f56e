/*
 * Builds one badge-capable radio tab for each page of the attached view pager's adapter. Each tab
 * is inflated from tab_indicator_badge, labelled with the page title, given an optional top icon
 * and assigned an id from the id array the adapter supplies. getTabView then finds a tab by its
 * position through that same id array. It therefore depends on setupChildView having filled
 * mTabViewIds first.
 */
package com.lorlanex.android.tiku.common.ui.BottomTabBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.customradio.RadioBadgeView;

public class BadgeBottomTabIndicator extends BottomTabIndicator {

    public BadgeBottomTabIndicator(Context context) {
        this(context, null);
    }

    public BadgeBottomTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the tab by position through mTabViewIds, so an index past that array's end throws,
     * and the result is null if no child with that id exists yet.
     */
    public RadioBadgeView getTabView(int index) {
        return findViewById(mTabViewIds[index]);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void setupChildView() {
        if (mViewPager == null) {
            return;
        }
        final PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Existing tabs are cleared first so that running setup again replaces the tabs instead of
        // appending to them.
        removeAllViews();

        final int count = adapter.getCount();
        // This check runs after the old tabs are removed, so an empty adapter leaves the bar empty
        // and then throws.
        if (count < 1) {
            throw new RuntimeException("The adapter's count must be > 0");
        }
        int[] viewIds = getTabViewId(adapter);
        // Each page indexes this array below, so it needs at least as many ids as the adapter has
        // pages.
        if (viewIds != null && viewIds.length >= 1) {
            mTabViewIds = viewIds;
        } else {
            throw new RuntimeException("The adapter's must be implement getTabViewIds method!");
        }

        for (int i = 0; i < count; i++) {
            RadioBadgeView radioButton = (RadioBadgeView)LayoutInflater.from(getContext())
                    .inflate(R.layout.tab_indicator_badge, null);
            int resid = getPageIcon(adapter, i);
            // A non-positive resource id skips the icon, leaving a text-only tab.
            if (resid > 0) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(getContext(),resid), null, null);
            }

            radioButton.setText(adapter.getPageTitle(i));
            radioButton.setId(mTabViewIds[i]);
            // Every tab gets the same weight, 1.0, so none is favoured when the parent shares out
            // space.
            addView(radioButton, new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }

    }
}
