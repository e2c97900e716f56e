/*
 * Binds the seventeen child views of the proxy-sign form-type layout to typed fields: submit,
 * audit and complete icons with their labels, tips, times and two connecting lines. Callers
 * inflate through either inflate overload or hand an existing root to bind; both paths run the
 * same ordered lookups. Each lookup that returns null stops the search and throws, so a binding
 * either has every view or is never created. The fields are final and the class keeps no other
 * state.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Final with a private constructor, so instances come only from bind.
 */
public final class OrderIncludeProxySignFormTypeLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot; the fields below are descendants of this view or, where an ID matches
   * the root, the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAuditTips;

  @NonNull
  public final FrameLayout flSubmitTips;

  /**
   * findViewById also checks the view it is called on, so if the root itself carries
   * form_type_layout, this field is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout formTypeLayout;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditTips;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCompleteTips;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitTips;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  /**
   * The argument order matches the order in which bind resolves the views; the compiler cannot
   * catch two views of the same type being swapped, so keep both lists in step.
   */
  private OrderIncludeProxySignFormTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAuditTips, @NonNull FrameLayout flSubmitTips,
      @NonNull ConstraintLayout formTypeLayout, @NonNull ImageView ivAudit,
      @NonNull ImageView ivComplete, @NonNull ImageView ivSubmit, @NonNull ImageView line1,
      @NonNull ImageView line2, @NonNull TextView tvAudit, @NonNull TextView tvAuditTips,
      @NonNull TextView tvComplete, @NonNull TextView tvCompleteTips, @NonNull TextView tvSubmit,
      @NonNull TextView tvSubmitTips, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3) {
    this.rootView = rootView;
    this.flAuditTips = flAuditTips;
    this.flSubmitTips = flSubmitTips;
    this.formTypeLayout = formTypeLayout;
    this.ivAudit = ivAudit;
    this.ivComplete = ivComplete;
    this.ivSubmit = ivSubmit;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAudit = tvAudit;
    this.tvAuditTips = tvAuditTips;
    this.tvComplete = tvComplete;
    this.tvCompleteTips = tvCompleteTips;
    this.tvSubmit = tvSubmit;
    this.tvSubmitTips = tvSubmitTips;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached root; the caller adds getRoot() to a container later.
   */
  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent with a null parent fails at addView with a NullPointerException, so pass a
   * parent whenever attaching.
   */
  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand afterwards, so the returned root is
    // the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.order_include_proxy_sign_form_type_layout, parent, false);
    // Only when asked; otherwise the root keeps the parent's layout params but has no parent until
    // the caller adds it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout or the final cast throws; a missing view throws
   * NullPointerException before that cast is reached.
   */
  @NonNull
  public static OrderIncludeProxySignFormTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing names the exception.
    int id;
    // Updated before each lookup so that, when the block is left early, it holds the name of the
    // view that was not found.
    String missingId;
    // Labeled block: break jumps straight to the throw after it, skipping the remaining lookups
    // and the return.
    missingId: {
      id = R.id.fl_audit_tips;
      missingId = "flAuditTips";
      FrameLayout flAuditTips = rootView.findViewById(id);
      if (flAuditTips == null) {
        break missingId;
      }

      // The ID is fl_sumbit_tips and the message text is "flSumbitTips", while the field is
      // spelled flSubmitTips; use the ID spelling when searching the layout.
      id = R.id.fl_sumbit_tips;
      missingId = "flSumbitTips";
      FrameLayout flSubmitTips = rootView.findViewById(id);
      if (flSubmitTips == null) {
        break missingId;
      }

      id = R.id.form_type_layout;
      missingId = "formTypeLayout";
      ConstraintLayout formTypeLayout = rootView.findViewById(id);
      if (formTypeLayout == null) {
        break missingId;
      }

      id = R.id.iv_audit;
      missingId = "ivAudit";
      ImageView ivAudit = rootView.findViewById(id);
      if (ivAudit == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      missingId = "ivComplete";
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      missingId = "ivSubmit";
      ImageView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.line1;
      missingId = "line1";
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      missingId = "line2";
      ImageView line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      missingId = "tvAudit";
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_audit_tips;
      missingId = "tvAuditTips";
      TextView tvAuditTips = rootView.findViewById(id);
      if (tvAuditTips == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_complete_tips;
      missingId = "tvCompleteTips";
      TextView tvCompleteTips = rootView.findViewById(id);
      if (tvCompleteTips == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_submit_tips;
      missingId = "tvSubmitTips";
      TextView tvSubmitTips = rootView.findViewById(id);
      if (tvSubmitTips == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      missingId = "tvTime1";
      TextView tvTime1 = rootView.findViewById(id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      missingId = "tvTime2";
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      missingId = "tvTime3";
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned views.
      return new OrderIncludeProxySignFormTypeLayoutBinding((ConstraintLayout) rootView, flAuditTips,
          flSubmitTips, formTypeLayout, ivAudit, ivComplete, ivSubmit, line1, line2, tvAudit,
          tvAuditTips, tvComplete, tvCompleteTips, tvSubmit, tvSubmitTips, tvTime1, tvTime2,
          tvTime3);
    }
    // For example, a layout without tv_time3 gives "Missing required view with ID: tvTime3"; only
    // the first missing view is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
