/*
 * Binds R.layout.activity_sms_login to fifteen typed fields under a ConstraintLayout root: two
 * MyEditText inputs, two buttons, a checkbox, a LinearLayout, two images, six text views and one
 * plain View. inflate builds the tree and hands its root to bind. bind resolves each id in
 * declaration order and throws on the first one absent, so a returned binding never holds a null
 * field. The holder is immutable; screens read the edit texts and attach listeners to the buttons
 * and checkbox through these fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.MyEditText;

public final class ActivitySmsLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnLoginRegister;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final MyEditText etAuthcode;

  @NonNull
  public final MyEditText etPhone;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Kept as a plain View rather than a TextView, so the element with id textView6 may be any view
   * type without making its assignment in bind fail.
   */
  @NonNull
  public final View textView6;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvPwdLogin;

  /**
   * Private, so bind is the only path to an instance. The arguments are positional and six of them
   * share the TextView type, so an ordering slip here or in bind's return compiles yet silently
   * mixes up views.
   */
  private ActivitySmsLoginBinding(@NonNull ConstraintLayout root, @NonNull Button btnGetCode,
      @NonNull Button btnLoginRegister, @NonNull CheckBox cbAgreement,
      @NonNull MyEditText etAuthcode, @NonNull MyEditText etPhone, @NonNull ImageView imageView,
      @NonNull ImageView ivWechatLogin, @NonNull LinearLayout llAgreement,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull View textView6, @NonNull TextView tvAgreement,
      @NonNull TextView tvPwdLogin) {
    this.root = root;
    this.btnGetCode = btnGetCode;
    this.btnLoginRegister = btnLoginRegister;
    this.cbAgreement = cbAgreement;
    this.etAuthcode = etAuthcode;
    this.etPhone = etPhone;
    this.imageView = imageView;
    this.ivWechatLogin = ivWechatLogin;
    this.llAgreement = llAgreement;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvAgreement = tvAgreement;
    this.tvPwdLogin = tvPwdLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach; the caller adds getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's ConstraintLayout root rather
    // than the parent. The manual addView then handles attaching, and with attachToParent true a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsLoginBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run top to bottom and stop at the first null. For example, if et_phone were missing,
    // the four views before it would already be found, missingId would be "etPhone" and nothing
    // after it would be checked.
    missingId: {
      Button btnGetCode = rootView.findViewById(R.id.btn_get_code);
      if (btnGetCode == null) {
        missingId = "btnGetCode";
        break missingId;
      }

      Button btnLoginRegister = rootView.findViewById(R.id.btn_login_register);
      if (btnLoginRegister == null) {
        missingId = "btnLoginRegister";
        break missingId;
      }

      CheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        missingId = "cbAgreement";
        break missingId;
      }

      // If the view with this id is not a MyEditText, the implicit generic cast on assignment
      // throws ClassCastException before the null check is reached.
      MyEditText etAuthcode = rootView.findViewById(R.id.et_authcode);
      if (etAuthcode == null) {
        missingId = "etAuthcode";
        break missingId;
      }

      MyEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      ImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
        missingId = "imageView";
        break missingId;
      }

      ImageView ivWechatLogin = rootView.findViewById(R.id.iv_wechat_login);
      if (ivWechatLogin == null) {
        missingId = "ivWechatLogin";
        break missingId;
      }

      LinearLayout llAgreement = rootView.findViewById(R.id.ll_agreement);
      if (llAgreement == null) {
        missingId = "llAgreement";
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        missingId = "textView2";
        break missingId;
      }

      TextView textView3 = rootView.findViewById(R.id.textView3);
      if (textView3 == null) {
        missingId = "textView3";
        break missingId;
      }

      TextView textView4 = rootView.findViewById(R.id.textView4);
      if (textView4 == null) {
        missingId = "textView4";
        break missingId;
      }

      TextView textView5 = rootView.findViewById(R.id.textView5);
      if (textView5 == null) {
        missingId = "textView5";
        break missingId;
      }

      View textView6 = rootView.findViewById(R.id.textView6);
      if (textView6 == null) {
        missingId = "textView6";
        break missingId;
      }

      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }

      TextView tvPwdLogin = rootView.findViewById(R.id.tv_pwd_login);
      if (tvPwdLogin == null) {
        missingId = "tvPwdLogin";
        break missingId;
      }

      // The ConstraintLayout cast needs rootView to be the layout root itself, not one of its
      // children.
      return new ActivitySmsLoginBinding((ConstraintLayout) rootView, btnGetCode, btnLoginRegister,
          cbAgreement, etAuthcode, etPhone, imageView, ivWechatLogin, llAgreement, textView2,
          textView3, textView4, textView5, textView6, tvAgreement, tvPwdLogin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
