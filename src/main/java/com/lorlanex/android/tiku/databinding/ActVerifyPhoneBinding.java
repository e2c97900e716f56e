/*
 * Gives the phone-verification screen typed access to the children of act_verify_phone: the phone
 * and auth-code inputs, a button for each of the two actions, a tip label, a title bar and an
 * inner ConstraintLayout. Both inflate overloads delegate to bind. bind looks up the seven
 * children in a fixed order and either returns a binding holding all of them or throws, naming the
 * first one absent. The root must itself be a ConstraintLayout, because getRoot exposes it with
 * that type.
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

public final class ActVerifyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button authCodeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final MyEditText authCodeEdit;

  @NonNull
  public final MyEditText phoneEdit;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so a binding exists only after bind has found every view; it
   * assigns the references without checking them.
   */
  private ActVerifyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button authCodeButton, @NonNull Button confirmButton,
      @NonNull MyEditText authCodeEdit, @NonNull MyEditText phoneEdit,
      @NonNull ConstraintLayout phoneLayout, @NonNull TextView tipText,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.authCodeButton = authCodeButton;
    this.confirmButton = confirmButton;
    this.authCodeEdit = authCodeEdit;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.tipText = tipText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, with parent giving only layout params. With
    // attachToParent true, the addView call below requires a non-null parent.
    View root = inflater.inflate(R.layout.act_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVerifyPhoneBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null lookup breaks out of the block with missingId naming that view, and the throw
    // after the block reports it. Completing every check falls through to the return. Because the
    // lookups run in order, missing both et_authcode and title_bar reports etAuthcode.
    missingId: {
      missingId = "btnGetCode";
      Button authCodeButton = rootView.findViewById(R.id.btn_get_code);
      if (authCodeButton == null) {
        break missingId;
      }

      missingId = "btnVerify";
      Button confirmButton = rootView.findViewById(R.id.btn_verify);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "etAuthcode";
      MyEditText authCodeEdit = rootView.findViewById(R.id.et_authcode);
      if (authCodeEdit == null) {
        break missingId;
      }

      missingId = "etPhone";
      MyEditText phoneEdit = rootView.findViewById(R.id.et_phone);
      if (phoneEdit == null) {
        break missingId;
      }

      missingId = "linearLayout";
      // This lookup uses the ID linearLayout but expects a ConstraintLayout. The lookup returns
      // whatever view carries that ID, so a view of another type there would fail when it is
      // assigned to this variable.
      ConstraintLayout phoneLayout = rootView.findViewById(R.id.linearLayout);
      if (phoneLayout == null) {
        break missingId;
      }

      missingId = "textView7";
      TextView tipText = rootView.findViewById(R.id.textView7);
      if (tipText == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActVerifyPhoneBinding((ConstraintLayout) rootView, authCodeButton, confirmButton,
          authCodeEdit, phoneEdit, phoneLayout, tipText, titleBar);
    }
    // This line is reached only after a break. concat appends the last name assigned, for example
    // "Missing required view with ID: titleBar" when R.id.title_bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
