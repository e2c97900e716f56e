/*
 * Binds a layout whose root is a single EcLiveVideoCardView, with no child lookups; the binding
 * only wraps that root view.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;
import com.lorlanex.android.livechannel.widget.EcLiveVideoCardView;

public final class HomeLiveItemVideoBinding implements ViewBinding {
  @NonNull
  private final EcLiveVideoCardView rootView;

  private HomeLiveItemVideoBinding(@NonNull EcLiveVideoCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EcLiveVideoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLiveItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLiveItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws at addView; otherwise the parent only shapes
    // layout params.
    View root = inflater.inflate(R.layout.home_live_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveItemVideoBinding bind(@NonNull View rootView) {
    // With no ids to resolve, the only checks are this null test and the cast below, which throws
    // ClassCastException if the root is not an EcLiveVideoCardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeLiveItemVideoBinding((EcLiveVideoCardView) rootView);
  }
}
