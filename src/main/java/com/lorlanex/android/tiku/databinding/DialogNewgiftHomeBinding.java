/*
 * Binds the dialog_newgift_home layout, which holds a LottieAnimationView and an ImageView, to
 * final fields. inflate builds the view tree and passes its root to bind; bind finds both children
 * by id and either returns a binding holding them or throws naming the first one absent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorlanex.android.tiku.R;

public final class DialogNewgiftHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivClose;

  private DialogNewgiftHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewgiftHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewgiftHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so bind always receives
    // the layout's own root; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_newgift_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewgiftHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    // Example: a root holding animation_view but no iv_close leaves missingId as ivClose, giving
    // the message "Missing required view with ID: ivClose".
    missingId: {
      id = R.id.animation_view;
      missingId = "animationView";
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogNewgiftHomeBinding((ConstraintLayout) rootView, animationView, ivClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
