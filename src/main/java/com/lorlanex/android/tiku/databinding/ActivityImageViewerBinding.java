/*
 * Binds the activity_image_viewer layout, a FrameLayout root with a CirclePageIndicator and a
 * HackyViewPager, to typed fields. inflate builds the tree and delegates to bind, which finds
 * indicator and then view_pager and throws naming the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.CirclePageIndicator;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * The binding only stores the pager and indicator; it does not connect them to each other or to
   * any adapter.
   */
  @NonNull
  public final HackyViewPager viewPager;

  private ActivityImageViewerBinding(@NonNull FrameLayout rootView,
      @NonNull CirclePageIndicator indicator, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams here; it must be non-null if attachToParent
    // is true, because attaching is a separate addView call.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "indicator";
      CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      missingId = "viewPager";
      // Cast before the null check, so a view_pager of another class throws ClassCastException
      // rather than the missing-view error.
      HackyViewPager viewPager = (HackyViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, after both children are found.
      return new ActivityImageViewerBinding((FrameLayout) rootView, indicator, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
