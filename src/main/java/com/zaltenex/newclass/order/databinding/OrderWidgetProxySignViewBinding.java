/*
 * Wraps the view tree of R.layout.order_widget_proxy_sign_view so callers can reach its text
 * inputs, images, rows and labels through typed final fields instead of repeated id lookups. Both
 * inflate overloads end in bind. Bind looks up every child id in a fixed order and then either
 * builds the binding through the private constructor or throws, naming the first view it could not
 * find. The root must be a ConstraintLayout, because bind casts it. Once built, the binding keeps
 * the same view instances, since every field is final.
 */
package com.zaltenex.newclass.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaltenex.newclass.order.R;

/**
 * Instances are created only through bind, so every public field refers to a view found under the
 * same root, and holders can use the fields without null checks.
 */
public final class OrderWidgetProxySignViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is the view a ViewBinding caller attaches to
   * a screen or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flAgreement;

  @NonNull
  public final ImageView ivAgreement;

  @NonNull
  public final ImageView ivAreaArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivDeleteEmail;

  @NonNull
  public final ImageView ivDeleteName;

  @NonNull
  public final ImageView ivDeletePhone;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final RelativeLayout rlEnrollArea;

  @NonNull
  public final RelativeLayout rlEnrollTime;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvEnrollAreaLabel;

  @NonNull
  public final TextView tvEnrollEmailLabel;

  @NonNull
  public final TextView tvEnrollLabel;

  @NonNull
  public final TextView tvEnrollNameLabel;

  @NonNull
  public final TextView tvEnrollPhoneLabel;

  @NonNull
  public final TextView tvEnrollTimeLabel;

  @NonNull
  public final TextView tvEnrollTips;

  @NonNull
  public final TextView tvEnrollTipsLabel;

  @NonNull
  public final TextView tvProxySignGoodsName;

  @NonNull
  public final TextView tvSaveOrEdit;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the arguments as given and checks nothing itself; being private, it relies on bind to
   * reject any missing view before it is called.
   */
  private OrderWidgetProxySignViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull FrameLayout flAgreement, @NonNull ImageView ivAgreement,
      @NonNull ImageView ivAreaArrow, @NonNull ImageView ivCover, @NonNull ImageView ivDeleteEmail,
      @NonNull ImageView ivDeleteName, @NonNull ImageView ivDeletePhone,
      @NonNull ImageView ivTimeArrow, @NonNull RelativeLayout rlEnrollArea,
      @NonNull RelativeLayout rlEnrollTime, @NonNull TextView tvAgreement, @NonNull TextView tvArea,
      @NonNull TextView tvEnrollAreaLabel, @NonNull TextView tvEnrollEmailLabel,
      @NonNull TextView tvEnrollLabel, @NonNull TextView tvEnrollNameLabel,
      @NonNull TextView tvEnrollPhoneLabel, @NonNull TextView tvEnrollTimeLabel,
      @NonNull TextView tvEnrollTips, @NonNull TextView tvEnrollTipsLabel,
      @NonNull TextView tvProxySignGoodsName, @NonNull TextView tvSaveOrEdit,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPhone = etPhone;
    this.flAgreement = flAgreement;
    this.ivAgreement = ivAgreement;
    this.ivAreaArrow = ivAreaArrow;
    this.ivCover = ivCover;
    this.ivDeleteEmail = ivDeleteEmail;
    this.ivDeleteName = ivDeleteName;
    this.ivDeletePhone = ivDeletePhone;
    this.ivTimeArrow = ivTimeArrow;
    this.rlEnrollArea = rlEnrollArea;
    this.rlEnrollTime = rlEnrollTime;
    this.tvAgreement = tvAgreement;
    this.tvArea = tvArea;
    this.tvEnrollAreaLabel = tvEnrollAreaLabel;
    this.tvEnrollEmailLabel = tvEnrollEmailLabel;
    this.tvEnrollLabel = tvEnrollLabel;
    this.tvEnrollNameLabel = tvEnrollNameLabel;
    this.tvEnrollPhoneLabel = tvEnrollPhoneLabel;
    this.tvEnrollTimeLabel = tvEnrollTimeLabel;
    this.tvEnrollTips = tvEnrollTips;
    this.tvEnrollTipsLabel = tvEnrollTipsLabel;
    this.tvProxySignGoodsName = tvProxySignGoodsName;
    this.tvSaveOrEdit = tvSaveOrEdit;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same ConstraintLayout that bind received, already narrowed from View, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root get no container to build layout
   * params from; use the three-argument form when a parent's params matter.
   */
  @NonNull
  public static OrderWidgetProxySignViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetProxySignViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it. Attaching happens once, in the branch below, so the view is never
    // added twice.
    View root = inflater.inflate(R.layout.order_widget_proxy_sign_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, not only through inflate; findViewById searches
   * rootView and all its descendants.
   */
  @NonNull
  public static OrderWidgetProxySignViewBinding bind(@NonNull View rootView) {
    // Name of the view that was last looked up; reported if it is missing.
    String missingName;
    // Each lookup sets missingName first and breaks out of this labeled block on null. Control
    // therefore reaches the throw only with the name of the first absent view, and the constructor
    // runs only when all 26 lookups succeed.
    missingId: {
      // The order of these lookups decides the message: if et_email and et_name were both absent,
      // only etEmail would be reported.
      missingName = "etEmail";
      EditText etEmail = rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      // Example: if et_email is found but et_name is not, missingName is "etName" when the break
      // happens, and the exception message reads "Missing required view with ID: etName".
      missingName = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      missingName = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingName = "flAgreement";
      FrameLayout flAgreement = rootView.findViewById(R.id.fl_agreement);
      if (flAgreement == null) {
        break missingId;
      }

      missingName = "ivAgreement";
      ImageView ivAgreement = rootView.findViewById(R.id.iv_agreement);
      if (ivAgreement == null) {
        break missingId;
      }

      missingName = "ivAreaArrow";
      ImageView ivAreaArrow = rootView.findViewById(R.id.iv_area_arrow);
      if (ivAreaArrow == null) {
        break missingId;
      }

      missingName = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingName = "ivDeleteEmail";
      ImageView ivDeleteEmail = rootView.findViewById(R.id.iv_delete_email);
      if (ivDeleteEmail == null) {
        break missingId;
      }

      missingName = "ivDeleteName";
      ImageView ivDeleteName = rootView.findViewById(R.id.iv_delete_name);
      if (ivDeleteName == null) {
        break missingId;
      }

      missingName = "ivDeletePhone";
      ImageView ivDeletePhone = rootView.findViewById(R.id.iv_delete_phone);
      if (ivDeletePhone == null) {
        break missingId;
      }

      missingName = "ivTimeArrow";
      ImageView ivTimeArrow = rootView.findViewById(R.id.iv_time_arrow);
      if (ivTimeArrow == null) {
        break missingId;
      }

      missingName = "rlEnrollArea";
      RelativeLayout rlEnrollArea = rootView.findViewById(R.id.rl_enroll_area);
      if (rlEnrollArea == null) {
        break missingId;
      }

      missingName = "rlEnrollTime";
      RelativeLayout rlEnrollTime = rootView.findViewById(R.id.rl_enroll_time);
      if (rlEnrollTime == null) {
        break missingId;
      }

      missingName = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingName = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      missingName = "tvEnrollAreaLabel";
      TextView tvEnrollAreaLabel = rootView.findViewById(R.id.tv_enroll_area_label);
      if (tvEnrollAreaLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollEmailLabel";
      TextView tvEnrollEmailLabel = rootView.findViewById(R.id.tv_enroll_email_label);
      if (tvEnrollEmailLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollLabel";
      TextView tvEnrollLabel = rootView.findViewById(R.id.tv_enroll_label);
      if (tvEnrollLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollNameLabel";
      TextView tvEnrollNameLabel = rootView.findViewById(R.id.tv_enroll_name_label);
      if (tvEnrollNameLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollPhoneLabel";
      TextView tvEnrollPhoneLabel = rootView.findViewById(R.id.tv_enroll_phone_label);
      if (tvEnrollPhoneLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollTimeLabel";
      TextView tvEnrollTimeLabel = rootView.findViewById(R.id.tv_enroll_time_label);
      if (tvEnrollTimeLabel == null) {
        break missingId;
      }

      missingName = "tvEnrollTips";
      TextView tvEnrollTips = rootView.findViewById(R.id.tv_enroll_tips);
      if (tvEnrollTips == null) {
        break missingId;
      }

      missingName = "tvEnrollTipsLabel";
      TextView tvEnrollTipsLabel = rootView.findViewById(R.id.tv_enroll_tips_label);
      if (tvEnrollTipsLabel == null) {
        break missingId;
      }

      missingName = "tvProxySignGoodsName";
      TextView tvProxySignGoodsName = rootView.findViewById(R.id.tv_proxy_sign_goods_name);
      if (tvProxySignGoodsName == null) {
        break missingId;
      }

      missingName = "tvSaveOrEdit";
      TextView tvSaveOrEdit = rootView.findViewById(R.id.tv_save_or_edit);
      if (tvSaveOrEdit == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all 26 children have been found.
      return new OrderWidgetProxySignViewBinding((ConstraintLayout) rootView, etEmail, etName,
          etPhone, flAgreement, ivAgreement, ivAreaArrow, ivCover, ivDeleteEmail, ivDeleteName,
          ivDeletePhone, ivTimeArrow, rlEnrollArea, rlEnrollTime, tvAgreement, tvArea,
          tvEnrollAreaLabel, tvEnrollEmailLabel, tvEnrollLabel, tvEnrollNameLabel,
          tvEnrollPhoneLabel, tvEnrollTimeLabel, tvEnrollTips, tvEnrollTipsLabel,
          tvProxySignGoodsName, tvSaveOrEdit, tvTime);
    }
    // The message carries the Java field name, such as tvSaveOrEdit, not the resource name
    // tv_save_or_edit, so map it back to snake case when searching the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
