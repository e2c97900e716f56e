/*
 * Binds the act_base_two_tabs layout to typed references for its header, rank image, pager, two
 * checkable tabs, tab container and title text. Callers either inflate the layout through an
 * inflate overload or pass an existing root to bind. Both routes end in bind, which looks up each
 * view by ID in a fixed order and builds an immutable holder. A missing view stops binding with a
 * NullPointerException naming the first absent view, and the root must be a LinearLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.R;

/**
 * Only bind creates instances, and every field is final, so a binding keeps the views found at
 * bind time for its whole life.
 */
public final class ActBaseTwoTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final CheckedTextView tab1;

  @NonNull
  public final CheckedTextView tab2;

  @NonNull
  public final LinearLayout tabsParent;

  @NonNull
  public final TextView tvArrowTitle;

  private ActBaseTwoTabsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView ivRank, @NonNull HackyViewPager pager, @NonNull CheckedTextView tab1,
      @NonNull CheckedTextView tab2, @NonNull LinearLayout tabsParent,
      @NonNull TextView tvArrowTitle) {
    this.rootView = rootView;
    this.header = header;
    this.ivRank = ivRank;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsParent = tabsParent;
    this.tvArrowTitle = tvArrowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseTwoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseTwoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent but still
    // return the layout's own root, which bind needs; attaching here would return parent instead.
    View root = inflater.inflate(R.layout.act_base_two_tabs, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseTwoTabsBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with missingId still naming the lookup tried last; if tab1 is absent, the message ends
    // in "tab1" and tab2 is never looked up.
    missingId: {
      missingId = "header";
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "ivRank";
      ImageView ivRank = rootView.findViewById(R.id.iv_rank);
      if (ivRank == null) {
        break missingId;
      }

      missingId = "pager";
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

      missingId = "tvArrowTitle";
      TextView tvArrowTitle = rootView.findViewById(R.id.tv_arrow_title);
      if (tvArrowTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActBaseTwoTabsBinding((LinearLayout) rootView, header, ivRank, pager, tab1, tab2,
          tabsParent, tvArrowTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
