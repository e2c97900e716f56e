/*
 * Binds the act_five_simulate layout, rooted at a ScrollView, to three ImageView fields. inflate
 * produces the tree and delegates to bind. bind resolves each id in a fixed order and either
 * builds the binding with all three views or throws, naming the first absent one.
 * ActFiveRealBinding also looks up iv_five_back, but each binding searches only under the root it
 * is given.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActFiveSimulateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as ImageView, so the view under btn_five_simulate must be an ImageView or a subclass.
   * A plain TextView there would fail the typed assignment in bind.
   */
  @NonNull
  public final ImageView btnFiveSimulate;

  @NonNull
  public final ImageView ivFiveBack;

  @NonNull
  public final ImageView ivFiveSimulateBg;

  private ActFiveSimulateBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnFiveSimulate, @NonNull ImageView ivFiveBack,
      @NonNull ImageView ivFiveSimulateBg) {
    this.rootView = rootView;
    this.btnFiveSimulate = btnFiveSimulate;
    this.ivFiveBack = ivFiveBack;
    this.ivFiveSimulateBg = ivFiveSimulateBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFiveSimulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFiveSimulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add happens below, so a null parent is
    // acceptable as long as attachToParent is false.
    View root = inflater.inflate(R.layout.act_five_simulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFiveSimulateBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_five_simulate;
      missingId = "btnFiveSimulate";
      ImageView btnFiveSimulate = rootView.findViewById(id);
      if (btnFiveSimulate == null) {
        break missingId;
      }

      id = R.id.iv_five_back;
      missingId = "ivFiveBack";
      ImageView ivFiveBack = rootView.findViewById(id);
      if (ivFiveBack == null) {
        break missingId;
      }

      id = R.id.iv_five_simulate_bg;
      missingId = "ivFiveSimulateBg";
      ImageView ivFiveSimulateBg = rootView.findViewById(id);
      if (ivFiveSimulateBg == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast requires the layout's top view
      // to be a ScrollView.
      return new ActFiveSimulateBinding((ScrollView) rootView, btnFiveSimulate, ivFiveBack,
          ivFiveSimulateBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
