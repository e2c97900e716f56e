/*
 * Gives typed access to the views of the fragment_home_index layout, beneath a ConstraintLayout
 * root. inflate builds the view tree from that layout and hands its root to bind. bind looks up
 * eight children by ID in a fixed order and throws NullPointerException naming the first one that
 * is missing. Otherwise it passes all of them to the private constructor, so every field of an
 * instance is non-null. The binding holds references only and keeps no other state.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class FragmentHomeIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout countDownLayout;

  @NonNull
  public final TextView homeTitleText;

  @NonNull
  public final ImageView addCategoryIcon;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView countDownDayText;

  @NonNull
  public final MediumBoldTextView titleText;

  private FragmentHomeIndexBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout countDownLayout, @NonNull TextView homeTitleText,
      @NonNull ImageView addCategoryIcon, @NonNull ImageView logoImage,
      @NonNull HackyViewPager pager, @NonNull TabLayout tabLayout,
      @NonNull TextView countDownDayText, @NonNull MediumBoldTextView titleText) {
    this.root = root;
    this.countDownLayout = countDownLayout;
    this.homeTitleText = homeTitleText;
    this.addCategoryIcon = addCategoryIcon;
    this.logoImage = logoImage;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.countDownDayText = countDownDayText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. That way the inflated root, not the
    // parent, is returned and bound, and the parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home_index, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The final cast to ConstraintLayout fails with
   * ClassCastException for any other type. findViewById searches rootView and all of its
   * descendants.
   */
  @NonNull
  public static FragmentHomeIndexBinding bind(@NonNull View rootView) {
    // Holds the binding name of the view currently being looked up, for the error message.
    String missingId;
    missingId: {
      missingId = "countDownLayout";
      LinearLayout countDownLayout = rootView.findViewById(R.id.count_down_layout);
      if (countDownLayout == null) {
        break missingId;
      }

      missingId = "homeTitleText";
      // This ID and the pager's ID come from another package's R class. The views in this layout
      // must carry those IDs, or the lookups return null.
      TextView homeTitleText = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.homeTitleText);
      if (homeTitleText == null) {
        break missingId;
      }

      // The error names iconAddCategory, while the field is addCategoryIcon. The same kind of
      // mismatch holds for ivLogo and logoImage, and for tvCountDownDay and countDownDayText.
      missingId = "iconAddCategory";
      ImageView addCategoryIcon = rootView.findViewById(R.id.icon_add_category);
      if (addCategoryIcon == null) {
        break missingId;
      }

      missingId = "ivLogo";
      ImageView logoImage = rootView.findViewById(R.id.iv_logo);
      if (logoImage == null) {
        break missingId;
      }

      missingId = "pager";
      HackyViewPager pager = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.pager);
      if (pager == null) {
        break missingId;
      }

      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvCountDownDay";
      TextView countDownDayText = rootView.findViewById(R.id.tv_count_down_day);
      if (countDownDayText == null) {
        break missingId;
      }

      missingId = "tvTitle";
      MediumBoldTextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view. The arguments are passed in the
      // constructor's parameter order, which matches its field assignments.
      return new FragmentHomeIndexBinding((ConstraintLayout) rootView, countDownLayout,
          homeTitleText, addCategoryIcon, logoImage, pager, tabLayout, countDownDayText, titleText);
    }
    // Reached only through a break. For example, if both tab_layout and tv_title are missing, the
    // message is "Missing required view with ID: tabLayout", since that lookup comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
