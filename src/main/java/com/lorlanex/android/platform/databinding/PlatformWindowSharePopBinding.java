/*
 * Binds the share popup layout, whose single required child is the header content container. The
 * inflate overloads inflate without attaching, add the root to the parent only when asked, and
 * then call bind. bind checks the one view and wraps it together with the root.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformWindowSharePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout; if the layout declares a different class under this ID, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout shareHeaderContentLayout;

  private PlatformWindowSharePopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout shareHeaderContentLayout) {
    this.rootView = rootView;
    this.shareHeaderContentLayout = shareHeaderContentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformWindowSharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformWindowSharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.platform_window_share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformWindowSharePopBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "shareHeaderContentLayout";
      FrameLayout shareHeaderContentLayout = rootView.findViewById(R.id.share_header_content_layout);
      if (shareHeaderContentLayout == null) {
        break missingId;
      }

      return new PlatformWindowSharePopBinding((LinearLayout) rootView, shareHeaderContentLayout);
    }
    // Reached only through the break, so the message here always names shareHeaderContentLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
