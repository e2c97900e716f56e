/*
 * Binds the act_vip_exercise layout: bind finds the view under R.id.header and wraps it in a
 * ViewBackBarBinding, then finds the iv_warn image. It throws a NullPointerException naming the
 * first id it cannot find. Both inflate overloads feed their inflated root into bind, whose cast
 * requires that root to be a RelativeLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ActVipExerciseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Holds the nested binding built from the header view rather than the view itself.
   */
  @NonNull
  public final ViewBackBarBinding header;

  @NonNull
  public final ImageView warnIcon;

  private ActVipExerciseBinding(@NonNull RelativeLayout root, @NonNull ViewBackBarBinding header,
      @NonNull ImageView warnIcon) {
    this.root = root;
    this.header = header;
    this.warnIcon = warnIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActVipExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVipExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's root, not the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.act_vip_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVipExerciseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        missingId = "header";
        break missingId;
      }
      // Built before iv_warn is checked, so this nested binding exists even if the next lookup
      // throws.
      ViewBackBarBinding binding_header = ViewBackBarBinding.bind(header);

      id = R.id.iv_warn;
      ImageView warnIcon = rootView.findViewById(id);
      if (warnIcon == null) {
        missingId = "ivWarn";
        break missingId;
      }

      return new ActVipExerciseBinding((RelativeLayout) rootView, binding_header, warnIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
