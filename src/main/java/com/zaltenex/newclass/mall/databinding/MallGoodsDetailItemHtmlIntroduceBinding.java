/*
 * Binds the HTML introduce item, a FrameLayout root that holds a LoadingDataStatusView and an
 * inner FrameLayout. inflate creates the view tree and passes it to bind, which resolves both
 * children and throws if either one is missing. The outer root is available through getRoot, and
 * the inner container is a separate field.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class MallGoodsDetailItemHtmlIntroduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingDataStatusView frgTabCourseLoadingStatusView;

  /**
   * Named rootContentView because rootView already holds the outer FrameLayout; the view it refers
   * to has the ID root_view.
   */
  @NonNull
  public final FrameLayout rootContentView;

  private MallGoodsDetailItemHtmlIntroduceBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingDataStatusView frgTabCourseLoadingStatusView,
      @NonNull FrameLayout rootContentView) {
    this.rootView = rootView;
    this.frgTabCourseLoadingStatusView = frgTabCourseLoadingStatusView;
    this.rootContentView = rootContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for its layout params only, then adds the root by hand when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_html_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemHtmlIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the error can report which view is missing.
    String missingId;
    missingId: {
      missingId = "frgTabCourseLoadingStatusView";
      LoadingDataStatusView frgTabCourseLoadingStatusView = rootView.findViewById(R.id.frg_tab_course_loading_status_view);
      if (frgTabCourseLoadingStatusView == null) {
        break missingId;
      }

      // The reported name follows the ID root_view, so a missing inner container shows up as
      // "rootView" in the message, not as the field name rootContentView.
      missingId = "rootView";
      FrameLayout rootContentView = rootView.findViewById(R.id.root_view);
      if (rootContentView == null) {
        break missingId;
      }

      // The outer cast to FrameLayout runs only after both children are found, so a wrong root
      // type surfaces as ClassCastException.
      return new MallGoodsDetailItemHtmlIntroduceBinding((FrameLayout) rootView,
          frgTabCourseLoadingStatusView, rootContentView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
