/*
 * Ties choose_user_header_pop_window_layout to two typed fields. inflate creates the tree under a
 * LinearLayout root. bind finds the header TextView and an inner LinearLayout by ID, and only when
 * both exist does it build the instance through the private constructor.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ChooseUserHeaderPopWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseHeaderView;

  /**
   * Found by its own ID under the root, so it is a separate object from rootView unless the root
   * itself carries pop_root_view, since findViewById also matches the view it is called on.
   */
  @NonNull
  public final LinearLayout popRootView;

  private ChooseUserHeaderPopWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseHeaderView, @NonNull LinearLayout popRootView) {
    this.rootView = rootView;
    this.chooseHeaderView = chooseHeaderView;
    this.popRootView = popRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseUserHeaderPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is inflated without any parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseUserHeaderPopWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_user_header_pop_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseUserHeaderPopWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs, so a missing one can be reported.
    String missingId;
    missingId: {
      missingId = "chooseHeaderView";
      TextView chooseHeaderView = (TextView) rootView.findViewById(R.id.choose_header_view);
      if (chooseHeaderView == null) {
        break missingId;
      }

      missingId = "popRootView";
      LinearLayout popRootView = (LinearLayout) rootView.findViewById(R.id.pop_root_view);
      if (popRootView == null) {
        break missingId;
      }

      // Casts the given root to LinearLayout; a root of another type throws ClassCastException
      // here, after both lookups have passed.
      return new ChooseUserHeaderPopWindowLayoutBinding((LinearLayout) rootView, chooseHeaderView,
          popRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
