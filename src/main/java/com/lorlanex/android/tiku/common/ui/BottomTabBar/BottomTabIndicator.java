package com.lorlanex.android.tiku.common.ui.BottomTabBar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.tiku.R;

/**
 * 底部的标签栏：每页一个单选按钮（图标在上、标题在下），与 ViewPager 互相联动。
 * Adapter 须是 BottomTabPagerAdapter 或 BottomTabFragmentPagerAdapter，由它给出各按钮的 id 和图标。
 */
public class BottomTabIndicator extends RadioGroup {

    protected ViewPager mViewPager;
    protected int[] mTabViewIds;

    public BottomTabIndicator(Context context) {
        this(context, null);
    }

    public BottomTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checks that happen before setViewPager has built the tabs are ignored.
                if (mViewPager == null || mTabViewIds == null) {
                    return;
                }
                for (int i = 0; i < mTabViewIds.length; i++) {
                    // The page is only switched when it differs from the current one. This stops
                    // onPageSelected and check from calling each other in a loop.
                    if (mTabViewIds[i] == checkedId && mViewPager.getCurrentItem() != i) {
                        // false switches the page without the scroll animation.
                        mViewPager.setCurrentItem(i, false);
                    }
                }
            }
        });
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Runs before the page listener is added, so mTabViewIds is filled by the time
        // onPageSelected reads it.
        setupChildView();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position indexes mTabViewIds, so there must be one id for each page.
                check(mTabViewIds[position]);
            }
        });
        // Checks the tab of the page shown now, because adding the listener does not report the
        // current page.
        if (mTabViewIds != null && mTabViewIds.length > 0) {
            check(mTabViewIds[viewPager.getCurrentItem()]);
        }
    }

    /**
     * 按 Adapter 建立各个标签
     */
    protected void setupChildView() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        // Rebuilding clears the old tabs first, so calling this again does not duplicate buttons.
        removeAllViews();
        // The array needs at least adapter.getCount() entries, or the loop below goes out of
        // bounds.
        mTabViewIds = getTabViewId(adapter);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Inflated without a parent; the layout params are given in addView.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.tab_indicator, null);
            int resid = getPageIcon(adapter, i);
            // A value of 0 or less means the tab has no icon.
            if (resid > 0) {
                radioButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(getContext(), resid), null, null);
            }
            radioButton.setText(adapter.getPageTitle(i));
            radioButton.setId(mTabViewIds[i]);
            // Weight 1 on every button gives all tabs an equal share of the width.
            addView(radioButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
        }
    }

    protected int[] getTabViewId(PagerAdapter adapter) {
        if (adapter instanceof BottomTabPagerAdapter) {
            return ((BottomTabPagerAdapter) adapter).getTabViewIds();
        } else if (adapter instanceof BottomTabFragmentPagerAdapter) {
            return ((BottomTabFragmentPagerAdapter) adapter).getTabViewIds();
        }
        return null;
    }

    protected int getPageIcon(PagerAdapter adapter, int position) {
        if (adapter instanceof BottomTabPagerAdapter) {
            return ((BottomTabPagerAdapter) adapter).getPageIcon(position);
        } else if (adapter instanceof BottomTabFragmentPagerAdapter) {
            return ((BottomTabFragmentPagerAdapter) adapter).getPageIcon(position);
        }
        return 0;
    }

    protected Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
