/*
 * Holds typed references to the views of the mall_item_course_evaluate layout, so callers reach
 * its eight child views through public final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each child by resource ID,
 * casts it to its expected widget type and passes all of them to the private constructor. bind can
 * also be called directly on a view inflated elsewhere, and getRoot returns the same LinearLayout
 * that bind received.
 */
package com.zaltenex.newclass.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.widget.EvaluateStarsCountView;

public final class MallItemCourseEvaluateBinding implements ViewBinding {
  /**
   * The view given to bind; it must be a LinearLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView headerView;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView replyView;

  @NonNull
  public final EvaluateStarsCountView starsView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView userNameView;

  private MallItemCourseEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull LinearLayout headerLayout,
      @NonNull ImageView headerView, @NonNull LinearLayout infoLayout,
      @NonNull TextView replyView, @NonNull EvaluateStarsCountView starsView,
      @NonNull TextView timeView, @NonNull TextView userNameView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerLayout = headerLayout;
    this.headerView = headerView;
    this.infoLayout = infoLayout;
    this.replyView = replyView;
    this.starsView = starsView;
    this.timeView = timeView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from for the root's
    // layout attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallItemCourseEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the inflater return the new root; with true it would
    // return the parent instead. A non-null parent still supplies LayoutParams, and the addView
    // below does the attaching. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.mall_item_course_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallItemCourseEvaluateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    String missingId;
    // Each step records a name before its lookup, so a break out of this labeled block leaves
    // missingId naming the absent view. For example, with no view carrying
    // R.id.item_course_evaluate_header, the message reads Missing required view with ID:
    // itemCourseEvaluateHeader. When several views are absent, only the first in this order is
    // reported.
    missingId: {
      missingId = "itemCourseEvaluateContentView";
      TextView contentView = (TextView) rootView.findViewById(R.id.item_course_evaluate_content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateHeader";
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.item_course_evaluate_header);
      if (headerLayout == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateHeaderView";
      ImageView headerView = (ImageView) rootView.findViewById(R.id.item_course_evaluate_header_view);
      if (headerView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateInfoLayout";
      LinearLayout infoLayout = (LinearLayout) rootView.findViewById(R.id.item_course_evaluate_info_layout);
      if (infoLayout == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateReplyView";
      TextView replyView = (TextView) rootView.findViewById(R.id.item_course_evaluate_reply_view);
      if (replyView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateStarsView";
      // findViewById searches rootView and its descendants. A view under this ID that is not an
      // EvaluateStarsCountView makes the cast throw ClassCastException rather than take the
      // missing-view path.
      EvaluateStarsCountView starsView = (EvaluateStarsCountView) rootView.findViewById(R.id.item_course_evaluate_stars_view);
      if (starsView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateTimeView";
      TextView timeView = (TextView) rootView.findViewById(R.id.item_course_evaluate_time_view);
      if (timeView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateUserNameView";
      TextView userNameView = (TextView) rootView.findViewById(R.id.item_course_evaluate_user_name_view);
      if (userNameView == null) {
        break missingId;
      }

      return new MallItemCourseEvaluateBinding((LinearLayout) rootView, contentView, headerLayout,
          headerView, infoLayout, replyView, starsView, timeView, userNameView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
