/*
 * Binds the edittext_password_layout, a LinearLayout root holding a CheckBox and an EditText, to
 * the fields cbEye and etPwd. inflate inflates the layout and forwards the root to bind, which
 * finds both children by id and constructs the binding only if neither is missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class EdittextPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEye;

  @NonNull
  public final EditText etPwd;

  private EdittextPasswordLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEye,
      @NonNull EditText etPwd) {
    this.rootView = rootView;
    this.cbEye = cbEye;
    this.etPwd = etPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittextPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittextPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.edittext_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittextPasswordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // cb_eye is checked first, so when both views are absent the message names cbEye.
    missingId: {
      id = R.id.cb_eye;
      missingId = "cbEye";
      CheckBox cbEye = rootView.findViewById(id);
      if (cbEye == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      missingId = "etPwd";
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EdittextPasswordLayoutBinding((LinearLayout) rootView, cbEye, etPwd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
