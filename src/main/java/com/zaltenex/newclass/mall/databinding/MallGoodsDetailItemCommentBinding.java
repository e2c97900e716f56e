/*
 * Binds the comment item of the goods detail page: a LinearLayout root with a header image, user
 * name, time, content and reply texts, an EvaluateStarsCountView, an info LinearLayout and a
 * bottom padding view. Instances come from bind, either called directly on an existing root or
 * reached through the inflate overloads. bind requires all eight children to be present before it
 * calls the private constructor. Callers then fill in the views through the public final fields,
 * and the binding holds no other state.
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

public final class MallGoodsDetailItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so without a cast only View methods such as setVisibility are available
   * on it.
   */
  @NonNull
  public final View bottomPadding;

  @NonNull
  public final TextView itemCourseEvaluateContentView;

  @NonNull
  public final ImageView itemCourseEvaluateHeaderView;

  @NonNull
  public final LinearLayout itemCourseEvaluateInfoLayout;

  @NonNull
  public final TextView itemCourseEvaluateReplyView;

  /**
   * A custom widget from the goods detail widget package. Because findViewById is generic, the
   * assignment in bind throws ClassCastException if the view with this ID is of another class.
   */
  @NonNull
  public final EvaluateStarsCountView itemCourseEvaluateStarsView;

  @NonNull
  public final TextView itemCourseEvaluateTimeView;

  @NonNull
  public final TextView itemCourseEvaluateUserNameView;

  /**
   * Only bind calls this, and it passes non-null views, so the constructor stores them without
   * checks.
   */
  private MallGoodsDetailItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPadding, @NonNull TextView itemCourseEvaluateContentView,
      @NonNull ImageView itemCourseEvaluateHeaderView,
      @NonNull LinearLayout itemCourseEvaluateInfoLayout,
      @NonNull TextView itemCourseEvaluateReplyView,
      @NonNull EvaluateStarsCountView itemCourseEvaluateStarsView,
      @NonNull TextView itemCourseEvaluateTimeView, @NonNull TextView itemCourseEvaluateUserNameView) {
    this.rootView = rootView;
    this.bottomPadding = bottomPadding;
    this.itemCourseEvaluateContentView = itemCourseEvaluateContentView;
    this.itemCourseEvaluateHeaderView = itemCourseEvaluateHeaderView;
    this.itemCourseEvaluateInfoLayout = itemCourseEvaluateInfoLayout;
    this.itemCourseEvaluateReplyView = itemCourseEvaluateReplyView;
    this.itemCourseEvaluateStarsView = itemCourseEvaluateStarsView;
    this.itemCourseEvaluateTimeView = itemCourseEvaluateTimeView;
    this.itemCourseEvaluateUserNameView = itemCourseEvaluateUserNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached, so the caller must add it to a
   * container.
   */
  @NonNull
  public static MallGoodsDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, since attachToRoot is false. The root
   * is added to it afterward when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static MallGoodsDetailItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_goods_detail_item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the declared order, and the first null ends the block. For example, a root
   * that lacks both item_course_evaluate_reply_view and item_course_evaluate_time_view reports
   * only "itemCourseEvaluateReplyView", because the reply view is looked up first. The cast to
   * LinearLayout happens only after all eight children are found.
   */
  @NonNull
  public static MallGoodsDetailItemCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first so the error can report which view is missing.
    String missingId;
    missingId: {
      missingId = "bottomPadding";
      View bottomPadding = rootView.findViewById(R.id.bottom_padding);
      if (bottomPadding == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateContentView";
      TextView itemCourseEvaluateContentView = rootView.findViewById(R.id.item_course_evaluate_content_view);
      if (itemCourseEvaluateContentView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateHeaderView";
      ImageView itemCourseEvaluateHeaderView = rootView.findViewById(R.id.item_course_evaluate_header_view);
      if (itemCourseEvaluateHeaderView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateInfoLayout";
      LinearLayout itemCourseEvaluateInfoLayout = rootView.findViewById(R.id.item_course_evaluate_info_layout);
      if (itemCourseEvaluateInfoLayout == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateReplyView";
      TextView itemCourseEvaluateReplyView = rootView.findViewById(R.id.item_course_evaluate_reply_view);
      if (itemCourseEvaluateReplyView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateStarsView";
      EvaluateStarsCountView itemCourseEvaluateStarsView = rootView.findViewById(R.id.item_course_evaluate_stars_view);
      if (itemCourseEvaluateStarsView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateTimeView";
      TextView itemCourseEvaluateTimeView = rootView.findViewById(R.id.item_course_evaluate_time_view);
      if (itemCourseEvaluateTimeView == null) {
        break missingId;
      }

      missingId = "itemCourseEvaluateUserNameView";
      TextView itemCourseEvaluateUserNameView = rootView.findViewById(R.id.item_course_evaluate_user_name_view);
      if (itemCourseEvaluateUserNameView == null) {
        break missingId;
      }

      return new MallGoodsDetailItemCommentBinding((LinearLayout) rootView, bottomPadding,
          itemCourseEvaluateContentView, itemCourseEvaluateHeaderView, itemCourseEvaluateInfoLayout,
          itemCourseEvaluateReplyView, itemCourseEvaluateStarsView, itemCourseEvaluateTimeView,
          itemCourseEvaluateUserNameView);
    }
    // Reached only through a break, so the message names exactly one missing child, the first in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
