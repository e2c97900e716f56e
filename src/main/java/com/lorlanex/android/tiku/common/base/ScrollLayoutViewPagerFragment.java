package com.lorlanex.android.tiku.common.base;

/**
 * 放在可整体上滑的页面（ScrollableLayout）中的标签页：页面据此判断内容能否继续滚动，
 * 并把头部滑完后剩余的惯性交给当前页。
 */
public abstract class ScrollLayoutViewPagerFragment extends AppBaseFragment {

    /**
     * @param direction 负数向上，正数向下
     */
    public abstract boolean canScrollVertically(int direction);

    /**
     * 头部滑到顶后剩余的惯性滑动
     */
    public abstract void onFlingOver(int flingOverY, long duration);
}
