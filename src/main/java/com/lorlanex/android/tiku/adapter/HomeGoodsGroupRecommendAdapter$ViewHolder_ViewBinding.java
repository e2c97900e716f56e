/*
 * Looks up each view of a recommended goods-group row by resource id and assigns it to the
 * matching HomeGoodsGroupRecommendAdapter.ViewHolder field, then clears those fields again in
 * unbind. The constructor fills every field at once, and unbind may run only once, because a
 * second call finds the target already cleared and throws.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class HomeGoodsGroupRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
   * bindings are already gone.
   */
  private HomeGoodsGroupRecommendAdapter.ViewHolder target;

  @UiThread
  public HomeGoodsGroupRecommendAdapter$ViewHolder_ViewBinding(
      HomeGoodsGroupRecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has another type,
    // and the quoted field name goes into that error message.
    target.mTvRecommendCourseName = Utils.findRequiredViewAsType(source, R.id.tv_recommend_course_name, "field 'mTvRecommendCourseName'", TextView.class);
    target.mTvActivityTag = Utils.findRequiredViewAsType(source, R.id.tv_activity_tag, "field 'mTvActivityTag'", TextView.class);
    target.mLlSellpointContainer = Utils.findRequiredViewAsType(source, R.id.ll_sellpoint_container, "field 'mLlSellpointContainer'", LinearLayout.class);
    target.mTvPriceNew = Utils.findRequiredViewAsType(source, R.id.tv_price_new, "field 'mTvPriceNew'", TextView.class);
    target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    target.mTvOnSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_on_sale_time, "field 'mTvOnSaleTime'", TextView.class);
    // The divider is kept as a plain View, so no type is checked for it.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mTvSellpoint1 = Utils.findRequiredViewAsType(source, R.id.tv_sellpoint1, "field 'mTvSellpoint1'", TextView.class);
    target.mTvSellpoint2 = Utils.findRequiredViewAsType(source, R.id.tv_sellpoint2, "field 'mTvSellpoint2'", TextView.class);
    target.mTvSellpoint3 = Utils.findRequiredViewAsType(source, R.id.tv_sellpoint3, "field 'mTvSellpoint3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsGroupRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call trips the check above.
    this.target = null;

    target.mTvRecommendCourseName = null;
    target.mTvActivityTag = null;
    target.mLlSellpointContainer = null;
    target.mTvPriceNew = null;
    target.mTvPriceOld = null;
    target.mTvOnSaleTime = null;
    target.mDivider = null;
    target.mTvSellpoint1 = null;
    target.mTvSellpoint2 = null;
    target.mTvSellpoint3 = null;
  }
}
