/*
 * Binds the act_five_real layout, whose root is a ScrollView, to three typed fields: a TextView
 * and two ImageViews. inflate builds the tree and passes it to bind. bind looks up each child by
 * id and throws on the first one missing, so the private constructor only ever receives views that
 * were found.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActFiveRealBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnFiveReal;

  @NonNull
  public final ImageView ivFiveBack;

  @NonNull
  public final ImageView ivFiveRealBg;

  private ActFiveRealBinding(@NonNull ScrollView rootView, @NonNull TextView btnFiveReal,
      @NonNull ImageView ivFiveBack, @NonNull ImageView ivFiveRealBg) {
    this.rootView = rootView;
    this.btnFiveReal = btnFiveReal;
    this.ivFiveBack = ivFiveBack;
    this.ivFiveRealBg = ivFiveRealBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFiveRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFiveRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself. When attachToParent is true the root is added
    // to parent just below, and parent must then not be null.
    View root = inflater.inflate(R.layout.act_five_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFiveRealBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_five_real;
      missingId = "btnFiveReal";
      TextView btnFiveReal = rootView.findViewById(id);
      if (btnFiveReal == null) {
        break missingId;
      }

      id = R.id.iv_five_back;
      missingId = "ivFiveBack";
      ImageView ivFiveBack = rootView.findViewById(id);
      if (ivFiveBack == null) {
        break missingId;
      }

      id = R.id.iv_five_real_bg;
      missingId = "ivFiveRealBg";
      ImageView ivFiveRealBg = rootView.findViewById(id);
      if (ivFiveRealBg == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException if bind is handed a tree with a
      // different root type, even after all three children are found.
      return new ActFiveRealBinding((ScrollView) rootView, btnFiveReal, ivFiveBack, ivFiveRealBg);
    }
    // With btn_five_real present but iv_five_back absent, the lookups stop at the second step and
    // the message names ivFiveBack. iv_five_real_bg is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
