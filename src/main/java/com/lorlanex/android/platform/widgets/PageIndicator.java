package com.lorlanex.android.platform.widgets;

import androidx.viewpager.widget.ViewPager;

/**
 * 翻页指示器接口
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to a ViewPager.
     * @param view
     */
    void setViewPager(ViewPager view);

    /**
     * Bind the indicator to a ViewPager.
     * @param view
     * @param position
     */
    void setViewPager(ViewPager view, int position);

    /**
     * <p>set current item</p>
     * @param item
     */
    void setCurrentItem(int item);

    /**
     * <p>set onPageChange Listener</p>
     * @param listener
     */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * <p>notify data change</p>
     */
    void notifyDataSetChanged();
}
