/*
 * Binds the act_login layout, rooted at a ConstraintLayout, to two buttons, two MyEditText inputs,
 * a nested ConstraintLayout, a TitleBar and three text views. inflate builds the tree and passes
 * it to bind. bind resolves nine IDs in declaration order and throws on the first absent one,
 * naming it. The binding only holds references. Reading the username and password text and wiring
 * click listeners are done by whoever holds the returned fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.MyEditText;
import com.lorlanex.android.tiku.common.ui.TitleBar;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final MyEditText etPassword;

  @NonNull
  public final MyEditText etUsername;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  private ActLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull Button btnSkip, @NonNull MyEditText etPassword, @NonNull MyEditText etUsername,
      @NonNull ConstraintLayout relativeLayout, @NonNull TitleBar titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnSkip = btnSkip;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.relativeLayout = relativeLayout;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root instead of the
    // parent. The parent still supplies layout params, and attaching happens afterward through
    // addView.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each of the nine checks sets missingId first, so any break reports exactly the view that was
    // not found. Only when all nine succeed does the return below run.
    missingId: {
      missingId = "btnLogin";
      Button btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "btnSkip";
      Button btnSkip = rootView.findViewById(R.id.btn_skip);
      if (btnSkip == null) {
        break missingId;
      }

      missingId = "etPassword";
      // etPassword is looked up before etUsername. If both are missing, the exception names
      // etPassword.
      MyEditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      missingId = "etUsername";
      MyEditText etUsername = rootView.findViewById(R.id.et_username);
      if (etUsername == null) {
        break missingId;
      }

      missingId = "relativeLayout";
      // The view under relativeLayout is cast to ConstraintLayout at this assignment. Whatever its
      // ID suggests, it must actually be a ConstraintLayout or a ClassCastException is thrown.
      ConstraintLayout relativeLayout = rootView.findViewById(R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvForgetPwd";
      TextView tvForgetPwd = rootView.findViewById(R.id.tv_forget_pwd);
      if (tvForgetPwd == null) {
        break missingId;
      }

      missingId = "tvRegister";
      TextView tvRegister = rootView.findViewById(R.id.tv_register);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and passed together with the nine views in field
      // order.
      return new ActLoginBinding((ConstraintLayout) rootView, btnLogin, btnSkip, etPassword,
          etUsername, relativeLayout, titleBar, tvDesc, tvForgetPwd, tvRegister);
    }
    // Only a break reaches here; the message ends in the field name held in missingId, for example
    // tvRegister when tv_register is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
