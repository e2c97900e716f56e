/*
 * Binds the act_history_test_eaxm layout, rooted at a LinearLayout, to a back-bar header binding,
 * a Material TabLayout and a HackyViewPager. inflate builds the tree and passes it to bind. bind
 * finds each view by ID in a fixed order and throws, naming the first one absent, so a returned
 * binding never holds a null view.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;

public final class ActHistoryTestEaxmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewBackBarBinding headerBinding;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HackyViewPager viewPager;

  private ActHistoryTestEaxmBinding(@NonNull LinearLayout rootView,
      @NonNull ViewBackBarBinding headerBinding, @NonNull TabLayout tabLayout,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHistoryTestEaxmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHistoryTestEaxmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root, not the parent, comes back. The
    // parent is used only to build the root's layout params, and adding it is done manually.
    View root = inflater.inflate(R.layout.act_history_test_eaxm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHistoryTestEaxmBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order header, tabLayout, viewPager, and a break leaves missingId on the
    // one that failed. With header present but tabLayout missing, for example, the message ends in
    // tabLayout.
    missingId: {
      missingId = "header";
      View header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped before the tab lookups run, and its included bar's own views are
      // reached through headerBinding.
      ViewBackBarBinding headerBinding = ViewBackBarBinding.bind(header);

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      HackyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActHistoryTestEaxmBinding((LinearLayout) rootView, headerBinding, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
