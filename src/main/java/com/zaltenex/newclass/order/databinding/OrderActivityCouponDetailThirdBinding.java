/*
 * Holds typed references to the views of the order_activity_coupon_detail_third layout so callers
 * can use them without repeated lookups. Both inflate overloads build the view tree unattached and
 * pass its root to bind. bind looks up sixteen child views by resource ID in a fixed order and
 * calls the private constructor only after all of them are found. An instance therefore exists
 * only when every lookup succeeded and the root is a RelativeLayout; otherwise bind throws before
 * any object is made.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class OrderActivityCouponDetailThirdBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as the layout's top-level view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor is private and bind is its only caller, and bind passes only non-null lookup
   * results, so no public view field below is null on a built binding.
   */
  @NonNull
  public final ImageView ivDashDivider;

  @NonNull
  public final ImageView ivDotLeft;

  @NonNull
  public final ImageView ivDotRight;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textCopyCode;

  @NonNull
  public final TextView textRule;

  @NonNull
  public final TextView textRuleTitle;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvActiveNoStart;

  @NonNull
  public final TextView tvCouponCondition;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTime;

  /**
   * Only stores references; all checks happen in bind before this runs.
   */
  private OrderActivityCouponDetailThirdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDashDivider, @NonNull ImageView ivDotLeft, @NonNull ImageView ivDotRight,
      @NonNull ImageView ivStatus, @NonNull LoadingDataStatusView statusView,
      @NonNull TextView textCode, @NonNull TextView textCopyCode, @NonNull TextView textRule,
      @NonNull TextView textRuleTitle, @NonNull TitleBar titleBar,
      @NonNull TextView tvActiveNoStart, @NonNull TextView tvCouponCondition,
      @NonNull TextView tvCouponType, @NonNull TextView tvDesc, @NonNull TextView tvRule,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDashDivider = ivDashDivider;
    this.ivDotLeft = ivDotLeft;
    this.ivDotRight = ivDotRight;
    this.ivStatus = ivStatus;
    this.statusView = statusView;
    this.textCode = textCode;
    this.textCopyCode = textCopyCode;
    this.textRule = textRule;
    this.textRuleTitle = textRuleTitle;
    this.titleBar = titleBar;
    this.tvActiveNoStart = tvActiveNoStart;
    this.tvCouponCondition = tvCouponCondition;
    this.tvCouponType = tvCouponType;
    this.tvDesc = tvDesc;
    this.tvRule = tvRule;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root has no container to take layout parameters from;
   * the caller places getRoot() itself.
   */
  @NonNull
  public static OrderActivityCouponDetailThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityCouponDetailThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The inflater then returns the layout's own root rather than the
    // parent, and that root is what bind must receive. Passing parent still lets the inflater
    // build layout parameters for the root.
    View root = inflater.inflate(R.layout.order_activity_coupon_detail_third, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityCouponDetailThirdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its name.
    String missingId;
    // Labelled block: a failed lookup breaks out to the throw with missingId still naming that
    // view, and success on every lookup reaches the return inside. Example: if iv_dot_left is
    // absent, the first check passes, missingId becomes "ivDotLeft", and the message reads
    // "Missing required view with ID: ivDotLeft".
    missingId: {
      missingId = "ivDashDivider";
      // findViewById searches rootView and its descendants. The result type comes from the
      // variable, so a view with this ID but another class fails with ClassCastException, not the
      // missing-view error.
      ImageView ivDashDivider = rootView.findViewById(R.id.iv_dash_divider);
      if (ivDashDivider == null) {
        break missingId;
      }

      missingId = "ivDotLeft";
      ImageView ivDotLeft = rootView.findViewById(R.id.iv_dot_left);
      if (ivDotLeft == null) {
        break missingId;
      }

      missingId = "ivDotRight";
      ImageView ivDotRight = rootView.findViewById(R.id.iv_dot_right);
      if (ivDotRight == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "statusView";
      LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
      if (statusView == null) {
        break missingId;
      }

      missingId = "textCode";
      TextView textCode = rootView.findViewById(R.id.text_code);
      if (textCode == null) {
        break missingId;
      }

      missingId = "textCopyCode";
      TextView textCopyCode = rootView.findViewById(R.id.text_copy_code);
      if (textCopyCode == null) {
        break missingId;
      }

      missingId = "textRule";
      TextView textRule = rootView.findViewById(R.id.text_rule);
      if (textRule == null) {
        break missingId;
      }

      missingId = "textRuleTitle";
      TextView textRuleTitle = rootView.findViewById(R.id.text_rule_title);
      if (textRuleTitle == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvActiveNoStart";
      TextView tvActiveNoStart = rootView.findViewById(R.id.tv_active_no_start);
      if (tvActiveNoStart == null) {
        break missingId;
      }

      missingId = "tvCouponCondition";
      TextView tvCouponCondition = rootView.findViewById(R.id.tv_coupon_condition);
      if (tvCouponCondition == null) {
        break missingId;
      }

      missingId = "tvCouponType";
      TextView tvCouponType = rootView.findViewById(R.id.tv_coupon_type);
      if (tvCouponType == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new OrderActivityCouponDetailThirdBinding((RelativeLayout) rootView, ivDashDivider,
          ivDotLeft, ivDotRight, ivStatus, statusView, textCode, textCopyCode, textRule,
          textRuleTitle, titleBar, tvActiveNoStart, tvCouponCondition, tvCouponType, tvDesc, tvRule,
          tvTime);
    }
    // Reachable only through a break, so missingId is set here; it holds the Java field name, not
    // the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
