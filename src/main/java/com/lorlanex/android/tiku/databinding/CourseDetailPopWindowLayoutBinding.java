/*
 * Binds course_detail_pop_window_layout. Its FrameLayout root holds a class name, an integration
 * value view, a last day, old and real prices, a price row, buy and close views, a TagFlowLayout,
 * a ScrollView, and a select notice with its divide view. inflate builds the tree and hands it to
 * bind, which looks up all twelve children by ID in a fixed order and stops at the first missing
 * one. Only when all twelve are found does the private constructor store them, so every public
 * field is non-null once an instance exists, and none is reassigned.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorsato.common.widget.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.tiku.R;

public final class CourseDetailPopWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView integrationValueView;

  @NonNull
  public final TextView lastDay;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final PriceView realPrice;

  @NonNull
  public final TextView buyView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Stored as a plain View, so bind applies no cast to it and accepts any view type under that ID.
   */
  @NonNull
  public final View selectNoticeDivideView;

  @NonNull
  public final TextView selectNoticeView;

  /**
   * Private, so bind is the only way to build an instance. Its parameter order must match the
   * arguments of the new call in bind: several neighbouring parameters share the TextView type, so
   * a swap would still compile and silently wire the wrong views.
   */
  private CourseDetailPopWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView className, @NonNull TextView integrationValueView,
      @NonNull TextView lastDay, @NonNull TextView oldPrice, @NonNull LinearLayout priceLayout,
      @NonNull PriceView realPrice, @NonNull TextView buyView, @NonNull ImageView closeView,
      @NonNull TagFlowLayout flowLayout, @NonNull ScrollView scrollView,
      @NonNull View selectNoticeDivideView, @NonNull TextView selectNoticeView) {
    this.rootView = rootView;
    this.className = className;
    this.integrationValueView = integrationValueView;
    this.lastDay = lastDay;
    this.oldPrice = oldPrice;
    this.priceLayout = priceLayout;
    this.realPrice = realPrice;
    this.buyView = buyView;
    this.closeView = closeView;
    this.flowLayout = flowLayout;
    this.scrollView = scrollView;
    this.selectNoticeDivideView = selectNoticeDivideView;
    this.selectNoticeView = selectNoticeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without any parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, so inflate returns the layout root, not parent. The addView
    // below attaches it when asked, and passing attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.course_detail_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailPopWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      // The recorded names follow the layout IDs, not the fields; for instance,
      // categoryCoursePopWindowClassName reports a missing className.
      missingId = "categoryCoursePopWindowClassName";
      TextView className =
          (TextView) rootView.findViewById(R.id.category_course_pop_window_class_name);
      if (className == null) {
        break missingId;
      }

      missingId = "categoryCoursePopWindowIntegrationValueView";
      TextView integrationValueView = (TextView) rootView.findViewById(
          R.id.category_course_pop_window_integration_value_view);
      if (integrationValueView == null) {
        break missingId;
      }

      missingId = "categoryCoursePopWindowLastDay";
      TextView lastDay = (TextView) rootView.findViewById(R.id.category_course_pop_window_last_day);
      if (lastDay == null) {
        break missingId;
      }

      missingId = "categoryCoursePopWindowOldPrice";
      TextView oldPrice =
          (TextView) rootView.findViewById(R.id.category_course_pop_window_old_price);
      if (oldPrice == null) {
        break missingId;
      }

      missingId = "categoryCoursePopWindowPriceLayout";
      LinearLayout priceLayout =
          (LinearLayout) rootView.findViewById(R.id.category_course_pop_window_price_layout);
      if (priceLayout == null) {
        break missingId;
      }

      missingId = "categoryCoursePopWindowRealPrice";
      PriceView realPrice =
          (PriceView) rootView.findViewById(R.id.category_course_pop_window_real_price);
      if (realPrice == null) {
        break missingId;
      }

      // From here on, the IDs use the course_pop_window prefix instead of
      // category_course_pop_window, and the recorded names change with them.
      missingId = "coursePopWindowBuyView";
      TextView buyView = (TextView) rootView.findViewById(R.id.course_pop_window_buy_view);
      if (buyView == null) {
        break missingId;
      }

      missingId = "coursePopWindowCloseView";
      ImageView closeView = (ImageView) rootView.findViewById(R.id.course_pop_window_close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "coursePopWindowFlowlayout";
      TagFlowLayout flowLayout =
          (TagFlowLayout) rootView.findViewById(R.id.course_pop_window_flowlayout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "coursePopWindowScrollView";
      ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.course_pop_window_scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "coursePopWindowSelectNoticeDivideView";
      View selectNoticeDivideView =
          rootView.findViewById(R.id.course_pop_window_select_notice_divide_view);
      if (selectNoticeDivideView == null) {
        break missingId;
      }

      missingId = "coursePopWindowSelectNoticeView";
      TextView selectNoticeView =
          (TextView) rootView.findViewById(R.id.course_pop_window_select_notice_view);
      if (selectNoticeView == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; a root of another type throws ClassCastException, even
      // after all twelve lookups have succeeded.
      return new CourseDetailPopWindowLayoutBinding((FrameLayout) rootView, className,
          integrationValueView, lastDay, oldPrice, priceLayout, realPrice, buyView, closeView,
          flowLayout, scrollView, selectNoticeDivideView, selectNoticeView);
    }
    // The message names only the first absent view. If both the buy and close views are missing,
    // it ends in coursePopWindowBuyView, because the close lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
