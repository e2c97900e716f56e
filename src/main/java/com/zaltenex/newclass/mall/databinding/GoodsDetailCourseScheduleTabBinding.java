/*
 * Binds a schedule tab whose layout is inflated straight into a caller-supplied parent. Unlike the
 * other bindings here, the root it keeps is that parent, and tabText is searched for anywhere
 * under it.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class GoodsDetailCourseScheduleTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tabText;

  private GoodsDetailCourseScheduleTabBinding(@NonNull View rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailCourseScheduleTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so this explicit check gives a null parent a
    // clear NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent because parent is non-null.
    inflater.inflate(R.layout.goods_detail_course_schedule_tab, parent);
    // Binds the parent rather than the inflated view, so getRoot returns the container passed in,
    // and findViewById finds the first tab_text anywhere in it.
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailCourseScheduleTabBinding bind(@NonNull View rootView) {
    TextView tabText = (TextView) rootView.findViewById(R.id.tab_text);
    if (tabText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tabText"));
    }
    return new GoodsDetailCourseScheduleTabBinding(rootView, tabText);
  }
}
