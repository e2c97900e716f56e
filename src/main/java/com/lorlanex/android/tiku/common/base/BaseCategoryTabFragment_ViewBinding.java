package com.lorlanex.android.tiku.common.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

/**
 * Binds mViewPager to R.id.pager and throws if it is missing or not a ViewPager.
 */
public class BaseCategoryTabFragment_ViewBinding implements Unbinder {
  private BaseCategoryTabFragment target;

  @UiThread
  public BaseCategoryTabFragment_ViewBinding(BaseCategoryTabFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseCategoryTabFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
