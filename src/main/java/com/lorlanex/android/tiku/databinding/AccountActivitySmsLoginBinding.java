/*
 * Gives typed references to the views of the account_activity_sms_login layout, so callers avoid
 * repeated id lookups and casts. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind looks up
 * the eleven required views in a fixed order and builds an instance only when all of them are
 * found; otherwise it throws, naming the first view that was absent. Every field is final and set
 * once in the private constructor, so an instance keeps pointing at the same views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HqTextInputLayout;
import com.lorlanex.android.tiku.R;

public final class AccountActivitySmsLoginBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot with its
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final HqTextInputLayout editNameLayout;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView passwordLoginView;

  @NonNull
  public final TextView phoneLoginDescSecondView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private AccountActivitySmsLoginBinding(@NonNull ConstraintLayout root, @NonNull Button btnFinish,
      @NonNull HqTextInputLayout editNameLayout, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ImageView imageView, @NonNull ImageView ivBack,
      @NonNull TextView passwordLoginView, @NonNull TextView phoneLoginDescSecondView,
      @NonNull TextView textView2, @NonNull TextView tvGetVerifyCode, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnFinish = btnFinish;
    this.editNameLayout = editNameLayout;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.passwordLoginView = passwordLoginView;
    this.phoneLoginDescSecondView = phoneLoginDescSecondView;
    this.textView2 = textView2;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching: the parent then only supplies layout
    // params, and inflate returns the layout's own root instead of the parent, which is the view
    // bind needs. Attachment happens on the next lines. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.account_activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivitySmsLoginBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    // A labeled block: each break jumps past the return to the throw below, with missingId still
    // holding the name of the lookup that failed.
    missingId: {
      missingId = "btnFinish";
      Button btnFinish = rootView.findViewById(R.id.btn_finish);
      if (btnFinish == null) {
        break missingId;
      }

      missingId = "editNameLayout";
      HqTextInputLayout editNameLayout = rootView.findViewById(R.id.edit_name_layout);
      if (editNameLayout == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      EditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "imageView";
      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "passwordLoginView";
      TextView passwordLoginView = rootView.findViewById(R.id.password_login_view);
      if (passwordLoginView == null) {
        break missingId;
      }

      missingId = "phoneLoginDescSecondView";
      TextView phoneLoginDescSecondView = rootView.findViewById(R.id.phone_login_desc_second_view);
      if (phoneLoginDescSecondView == null) {
        break missingId;
      }

      missingId = "textView2";
      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        break missingId;
      }

      missingId = "tvGetVerifyCode";
      TextView tvGetVerifyCode = rootView.findViewById(R.id.tv_get_verify_code);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws a ClassCastException if
      // the given root view is not a ConstraintLayout.
      return new AccountActivitySmsLoginBinding((ConstraintLayout) rootView, btnFinish,
          editNameLayout, etPhone, etVerifyCode, imageView, ivBack, passwordLoginView,
          phoneLoginDescSecondView, textView2, tvGetVerifyCode, tvTitle);
    }
    // Only the first missing view is reported, because the lookups after it never run. For
    // example, if et_phone is absent the message ends in etPhone, even when later views are absent
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
