/*
 * Gives typed access to the mall_goods_detail_activity_protocol_detail layout, whose
 * RelativeLayout root holds an HqWebView, a TitleBar, an ImageView, a TextView and a nested
 * RelativeLayout. The inflate overloads inflate the layout and hand its root to bind. bind finds
 * the five children by ID and builds the binding only when all exist.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class MallGoodsDetailActivityProtocolDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;
  /**
   * Field names follow the layout IDs, not the view classes: detailTtx is the HqWebView found
   * under detail_ttx.
   */
  @NonNull
  public final HqWebView detailTtx;
  @NonNull
  public final ImageView ivErrorPage;
  @NonNull
  public final RelativeLayout rlNoData;
  @NonNull
  public final TitleBar titleBar;
  @NonNull
  public final TextView tvErrorPageDesc;

  private MallGoodsDetailActivityProtocolDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull HqWebView detailTtx, @NonNull ImageView ivErrorPage,
      @NonNull RelativeLayout rlNoData, @NonNull TitleBar titleBar,
      @NonNull TextView tvErrorPageDesc) {
    this.rootLayout = rootLayout;
    this.detailTtx = detailTtx;
    this.ivErrorPage = ivErrorPage;
    this.rlNoData = rlNoData;
    this.titleBar = titleBar;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root instead of parent, so bind
    // receives the right view to search and cast.
    View root = inflater.inflate(R.layout.mall_goods_detail_activity_protocol_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true and a child ID is missing, the root is already in parent by the
    // time bind throws.
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MallGoodsDetailActivityProtocolDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is named in the exception.
    int id;
    String missingId;
    missingId: {
      // Lookups run in this order and stop at the first null: with only rl_no_data and
      // tv_error_page_desc absent, the message names rlNoData.
      id = R.id.detail_ttx;
      HqWebView detailWebView = rootView.findViewById(id);
      if (detailWebView == null) {
        missingId = "detailTtx";
        break missingId;
      }

      id = R.id.iv_error_page;
      ImageView errorPageIcon = rootView.findViewById(id);
      if (errorPageIcon == null) {
        missingId = "ivErrorPage";
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout noDataLayout = rootView.findViewById(id);
      if (noDataLayout == null) {
        missingId = "rlNoData";
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        missingId = "titleBar";
        break missingId;
      }

      id = R.id.tv_error_page_desc;
      TextView errorPageDescText = rootView.findViewById(id);
      if (errorPageDescText == null) {
        missingId = "tvErrorPageDesc";
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new MallGoodsDetailActivityProtocolDetailBinding((RelativeLayout) rootView,
          detailWebView, errorPageIcon, noDataLayout, titleBar, errorPageDescText);
    }
    // missingId is set before every break, so the message always names the field, for example
    // "Missing required view with ID: titleBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
