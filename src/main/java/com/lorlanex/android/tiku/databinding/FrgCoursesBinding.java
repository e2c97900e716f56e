/*
 * Binds the frg_courses layout: a LinearLayout root with a RelativeLayout header, a
 * HackyViewPager, two CheckedTextView tabs and the LinearLayout tabsParent. bind resolves these
 * five in a fixed order and returns the holder only when every one is found. The first miss ends
 * the search, and its name becomes the NullPointerException message. inflate always goes through
 * bind, so the same checks apply to freshly inflated and to existing view trees.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;

public final class FrgCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final CheckedTextView tab1;

  @NonNull
  public final CheckedTextView tab2;

  @NonNull
  public final LinearLayout tabsParent;

  private FrgCoursesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull HackyViewPager pager, @NonNull CheckedTextView tab1, @NonNull CheckedTextView tab2,
      @NonNull LinearLayout tabsParent) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsParent = tabsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.frg_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCoursesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Order is header, pager, tab1, tab2, tabsParent. If only tab2 is missing, three lookups
      // succeed and the message ends in tab2.
      missingId = "header";
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "pager";
      // pager uses the R class from com.android.tiku.junduiwenzhi, while the other four ids use
      // the imported R.
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tab1";
      CheckedTextView tab1 = rootView.findViewById(R.id.tab1);
      if (tab1 == null) {
        break missingId;
      }

      missingId = "tab2";
      CheckedTextView tab2 = rootView.findViewById(R.id.tab2);
      if (tab2 == null) {
        break missingId;
      }

      missingId = "tabsParent";
      LinearLayout tabsParent = rootView.findViewById(R.id.tabs_parent);
      if (tabsParent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FrgCoursesBinding((LinearLayout) rootView, header, pager, tab1, tab2, tabsParent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
