/*
 * Binds the mock_item_rank_group layout to four views under a ConstraintLayout root: a TextView, a
 * MediumBoldTextView, a TabLayout from the platform widgets package and an androidx ViewPager.
 * Both inflate overloads end in bind, which finds the four IDs in order and builds the binding
 * only when all are present. Nothing here links tabLayout to viewPager or sets an adapter; callers
 * do that on the returned fields.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemRankGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView more;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  /**
   * The class is the TabLayout imported from the platform widgets package, so a view of another
   * TabLayout class under tab_layout fails the cast in bind with ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private; bind is its single caller and passes views already checked for null.
   */
  private MockItemRankGroupBinding(@NonNull ConstraintLayout rootView, @NonNull TextView more,
      @NonNull MediumBoldTextView sectionTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.more = more;
    this.sectionTitle = sectionTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemRankGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemRankGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the next step adds the view, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mock_item_rank_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemRankGroupBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // With tab_layout absent, more and sectionTitle are found first, the exception names
    // tabLayout, and the viewPager lookup is skipped.
    missingId: {
      id = R.id.more;
      missingId = "more";
      TextView more = (TextView) rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.section_title;
      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The ID is spelled viewPager, unlike the underscored IDs above; the recorded name is still
      // the field name, as for the others.
      id = R.id.viewPager;
      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed.
      return new MockItemRankGroupBinding((ConstraintLayout) rootView, more, sectionTitle, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
