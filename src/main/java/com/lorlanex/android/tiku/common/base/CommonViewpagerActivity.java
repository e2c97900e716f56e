package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.viewpager.CommonViewPagerAdapter;
import com.lorlanex.android.tiku.common.ui.viewpager.FragmentPage;

import java.util.List;

/**
 * 标题栏加标签页的页面：子类给出标题和各页
 */
public abstract class CommonViewpagerActivity extends BaseActivity {

    protected TitleBar mTitleBar;
    protected TabLayout mTabLayout;
    protected ViewPager mViewPager;

    protected abstract List<FragmentPage> createFragmentPages();

    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_viewpager);
        mTitleBar = findViewById(R.id.title_bar);
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.common_view_pager);
        // A null title leaves the bar's own title in place.
        if (getPageTitle() != null) {
            mTitleBar.setTitle(getPageTitle());
        }
        // createFragmentPages is called once here; the adapter owns the pages.
        mViewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), createFragmentPages()));
        // Must follow setAdapter, because the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
