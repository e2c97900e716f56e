/*
 * Binds act_guide, rooted at a RelativeLayout, to four typed fields: a Button, a CircleIndicator,
 * a LinearLayout and a HackyViewPager. inflate builds the tree and delegates to bind. bind looks
 * up each id in turn and returns a binding only when all four exist; otherwise it throws, naming
 * the first missing one.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CircleIndicator.CircleIndicator;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPlay;

  /**
   * Typed as the CircleIndicator from the app's common.ui package, so the view under the indicator
   * id must be that class or a subclass.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  private ActGuideBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPlay,
      @NonNull CircleIndicator indicator, @NonNull LinearLayout llIndicator,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.indicator = indicator;
    this.llIndicator = llIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine here as long as attachToParent stays false, as it does in the
    // one-argument inflate.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGuideBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported by it.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_play;
      missingId = "btnPlay";
      Button btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.indicator;
      missingId = "indicator";
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_indicator;
      missingId = "llIndicator";
      LinearLayout llIndicator = rootView.findViewById(id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's top view to be a RelativeLayout. This cast runs only after all four
      // children are found.
      return new ActGuideBinding((RelativeLayout) rootView, btnPlay, indicator, llIndicator,
          viewPager);
    }
    // With ll_indicator absent the message is "Missing required view with ID: llIndicator", and
    // view_pager is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
