/*
 * Binds one schedule-course row: inflate builds the row's view tree from its layout and hands it
 * to bind. bind finds four required child views by id and wraps them, with the root cast to
 * LinearLayout, in an immutable holder. The one-argument inflate delegates to the three-argument
 * form with no parent, and callers that already hold an inflated view can call bind directly. A
 * missing child stops binding with a NullPointerException naming that view, so callers never
 * receive a partly filled binding.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;

public final class MallGoodsDetailItemScheduleCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView isSupportListenView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView name;

  @NonNull
  public final View divideView;

  private MallGoodsDetailItemScheduleCourseBinding(@NonNull LinearLayout root,
      @NonNull TextView isSupportListenView, @NonNull LinearLayout layout, @NonNull TextView name,
      @NonNull View divideView) {
    this.root = root;
    this.isSupportListenView = isSupportListenView;
    this.layout = layout;
    this.name = name;
    this.divideView = divideView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCourseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters. Attachment, when requested, happens on the next lines through addView.
    View root = inflater.inflate(R.layout.mall_goods_detail_item_schedule_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsDetailItemScheduleCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run in this fixed order and stop at the first miss. If both the layout and name
    // views were absent, the message would name only itemScheduleCourseLayout.
    missingId: {
      missingId = "itemScheduleCourseIsSupportListenView";
      TextView isSupportListenView =
          (TextView) rootView.findViewById(R.id.item_schedule_course_is_support_listen_view);
      if (isSupportListenView == null) {
        break missingId;
      }

      missingId = "itemScheduleCourseLayout";
      LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.item_schedule_course_layout);
      if (layout == null) {
        break missingId;
      }

      missingId = "itemScheduleCourseName";
      TextView name = (TextView) rootView.findViewById(R.id.item_schedule_course_name);
      if (name == null) {
        break missingId;
      }

      missingId = "itemScheduleDivideView";
      View divideView = rootView.findViewById(R.id.item_schedule_divide_view);
      if (divideView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level view is a LinearLayout. Any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new MallGoodsDetailItemScheduleCourseBinding((LinearLayout) rootView,
          isSupportListenView, layout, name, divideView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
