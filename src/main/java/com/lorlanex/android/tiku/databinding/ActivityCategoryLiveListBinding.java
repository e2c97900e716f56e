/*
 * Gives typed access to the activity_category_live_list layout: a ConstraintLayout root holding a
 * FrameLayout container and a TitleBar. The inflate methods inflate that layout and pass it to
 * bind. bind looks up the two views by ID and throws a NullPointerException naming whichever one
 * is missing first.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActivityCategoryLiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCategoryLiveListBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.root = root;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCategoryLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater; attachToParent true with
    // a null parent throws there.
    View root = inflater.inflate(R.layout.activity_category_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryLiveListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing
    String missingId;
    // missingId is set before each lookup, so if title_bar is missing after container was found,
    // the message ends in titleBar.
    missingId: {
      missingId = "container";
      FrameLayout container = (FrameLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout here, otherwise the cast throws ClassCastException.
      return new ActivityCategoryLiveListBinding((ConstraintLayout) rootView, container, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
