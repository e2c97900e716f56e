package com.lorlanex.android.tiku.common.base;

/**
 * ViewPager 中的页面：第一次切到时才加载数据（onLazyLoadData），
 * preloaded 标记数据是否正在加载中。
 */
public abstract class ViewPagerBaseFragment extends AppBaseFragment {

    /** 所在页面的标题（统计、分享用） */
    protected String fragmentTitle;

    private boolean preloaded;

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public void setFragmentTitle(String fragmentTitle) {
        this.fragmentTitle = fragmentTitle;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        onLazyLoadData();
    }

    /**
     * 第一次可见时加载数据
     */
    protected void onLazyLoadData() {
    }
}
