/*
 * Binds the header_user_exam_list layout, whose root is a LinearLayout holding one ImageView.
 * inflate creates the view tree and passes it to bind, which finds the image by ID and throws a
 * NullPointerException naming it if it is absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

/**
 * @Package com.lorlanex.android.tiku.databinding
 */
public final class HeaderUserExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserExamListClose;

  private HeaderUserExamListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserExamListClose) {
    this.rootView = rootView;
    this.ivUserExamListClose = ivUserExamListClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens on the next lines by calling
    // addView on parent, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.header_user_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserExamListBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is assigned before the lookup so the throw below can report which view was absent.
    missingId: {
      missingId = "ivUserExamListClose";
      ImageView ivUserExamListClose = (ImageView) rootView.findViewById(R.id.iv_user_exam_list_close);
      if (ivUserExamListClose == null) {
        break missingId;
      }

      // The cast needs the root view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new HeaderUserExamListBinding((LinearLayout) rootView, ivUserExamListClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
