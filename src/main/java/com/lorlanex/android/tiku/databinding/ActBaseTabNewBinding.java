/*
 * Gives typed access to the act_base_tab_new layout: a tab layout with its container, a pager, a
 * title bar, a header image, an add-category row and an inner RelativeLayout. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the seven views in a fixed
 * order and creates the instance only when every lookup finds a view. If any is absent, it throws
 * a NullPointerException that names the first missing field, so views after that one are never
 * looked up.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.R;

public final class ActBaseTabNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout iconAddCategory;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Found by the id root_view, apart from the private root. Because findViewById also checks the
   * view it is called on, it can be the root itself if the root has that id.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabView;

  @NonNull
  public final TitleBar titleBar;

  private ActBaseTabNewBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout iconAddCategory, @NonNull ImageView ivHeader,
      @NonNull HackyViewPager pager, @NonNull RelativeLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.iconAddCategory = iconAddCategory;
    this.ivHeader = ivHeader;
    this.pager = pager;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabView = tabView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActBaseTabNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseTabNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root for bind, while a
    // non-null parent still supplies layout params. Attaching is done afterwards, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_base_tab_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseTabNewBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it expects, so the failure message can report it.
    String missingId;
    missingId: {
      missingId = "iconAddCategory";
      RelativeLayout iconAddCategory = rootView.findViewById(R.id.icon_add_category);
      if (iconAddCategory == null) {
        break missingId;
      }

      missingId = "ivHeader";
      ImageView ivHeader = rootView.findViewById(R.id.iv_header);
      if (ivHeader == null) {
        break missingId;
      }

      missingId = "pager";
      // Unlike the other lookups, this id is resolved through the com.android.tiku.junduiwenzhi R
      // class, so the layout's pager must carry that package's id.
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "rootView";
      // The trailing underscore avoids a clash with the rootView parameter, which the later
      // lookups and the final cast still use.
      RelativeLayout rootView_ = rootView.findViewById(R.id.root_view);
      if (rootView_ == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tabView";
      LinearLayout tabView = rootView.findViewById(R.id.tab_view);
      if (tabView == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws a ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActBaseTabNewBinding((RelativeLayout) rootView, iconAddCategory, ivHeader, pager,
          rootView_, tabLayout, tabView, titleBar);
    }
    // For example, if tab_layout is missing, the message ends in tabLayout, and the tabView and
    // titleBar lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
