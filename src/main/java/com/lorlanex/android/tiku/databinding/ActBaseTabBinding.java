/*
 * Gives typed access to the act_base_tab layout: a pager, a title bar and an inner LinearLayout.
 * Both inflate overloads inflate the layout and pass its root to bind. bind looks up the three
 * views in order and builds the instance only if all are found, or throws naming the first one
 * missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.tiku.R;

public final class ActBaseTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Found by the id root_view and distinct from the private root field. findViewById also matches
   * the view it is called on, so it may be the same object if the root carries that id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private ActBaseTabBinding(@NonNull LinearLayout root, @NonNull HackyViewPager pager,
      @NonNull LinearLayout rootView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.pager = pager;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseTabBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    missingId: {
      missingId = "pager";
      // This id comes from the R class of the com.android.tiku.junduiwenzhi package, unlike every
      // other id here, so that package must define pager and the layout must use the same id.
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore keeps this local from clashing with the rootView parameter, which
      // is still needed for the later lookup and the final cast.
      LinearLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ActBaseTabBinding((LinearLayout) rootView, pager, rootView_, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
