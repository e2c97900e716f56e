/*
 * Binds the five views that BaseCategoryTabActivity declares with @BindView, looking each one up
 * under a source view, the decor view by default. unbind clears those fields and the stored
 * activity, so a second call finds null and throws.
 */
package com.lorlanex.android.tiku.common.base;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.tiku.junduiwenzhi.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public class BaseCategoryTabActivity_ViewBinding implements Unbinder {
    private BaseCategoryTabActivity activity;

    @UiThread
    public BaseCategoryTabActivity_ViewBinding(BaseCategoryTabActivity activity) {
        // Using the decor view as the source means lookups cover the whole window.
        this(activity, activity.getWindow().getDecorView());
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseCategoryTabActivity activity = this.activity;
        // Guards against unbinding twice.
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.mViewPager = null;
        activity.mTabLayout = null;
        activity.mIconAddCategory = null;
        activity.rootView = null;
        activity.mTitleBar = null;
    }

    @UiThread
    public BaseCategoryTabActivity_ViewBinding(BaseCategoryTabActivity activity, View source) {
        this.activity = activity;
        // Each required lookup fails with an exception if the view is missing or has the wrong
        // type, so a subclass layout must contain all five ids.
        activity.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        activity.mTabLayout = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        activity.mIconAddCategory = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.icon_add_category, "field 'mIconAddCategory'", RelativeLayout.class);
        activity.rootView = Utils.findRequiredView(source, com.lorlanex.android.tiku.R.id.root_view, "field 'rootView'");
        activity.mTitleBar = Utils.findRequiredViewAsType(source, com.lorlanex.android.tiku.R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    }
}
