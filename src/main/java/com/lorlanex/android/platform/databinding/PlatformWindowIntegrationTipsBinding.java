/*
 * Binds the two text views of the integration tips window layout. The one-argument inflate
 * delegates with no parent. The three-argument form inflates detached and adds the root to the
 * parent only on request. Both end in bind, which resolves text1 and then text2 before building
 * the holder.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformWindowIntegrationTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private PlatformWindowIntegrationTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWindowIntegrationTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWindowIntegrationTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward keeps the view returned by inflate as the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.platform_window_integration_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWindowIntegrationTipsBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "text1";
      TextView text1 = rootView.findViewById(R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      missingId = "text2";
      TextView text2 = rootView.findViewById(R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new PlatformWindowIntegrationTipsBinding((LinearLayout) rootView, text1, text2);
    }
    // If text1 is absent, the message ends in text1 and text2 is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
