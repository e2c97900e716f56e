/*
 * Binds the item_faq_group_act_title layout, whose RelativeLayout root holds a CheckedTextView
 * title and an ImageView marker. Both inflate methods funnel into bind, which searches the root
 * and its descendants for the two IDs in turn. It builds the binding only when both are present,
 * and otherwise throws with the name of the first one missing.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class ItemFaqGroupActTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckedTextView ctvFaqGroupSecondCategoryTitleView;

  @NonNull
  public final ImageView faqGroupSecondCategoryTitleCheckedImg;

  private ItemFaqGroupActTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView ctvFaqGroupSecondCategoryTitleView,
      @NonNull ImageView faqGroupSecondCategoryTitleCheckedImg) {
    this.rootView = rootView;
    this.ctvFaqGroupSecondCategoryTitleView = ctvFaqGroupSecondCategoryTitleView;
    this.faqGroupSecondCategoryTitleCheckedImg = faqGroupSecondCategoryTitleCheckedImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so at this point the root gets no layout parameters from its layout_*
   * attributes.
   */
  @NonNull
  public static ItemFaqGroupActTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, so passing true with
   * a null parent ends in a NullPointerException.
   */
  @NonNull
  public static ItemFaqGroupActTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_group_act_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if the checked image is absent, the title lookup succeeds, the second lookup breaks
   * out of the block and the exception reads "Missing required view with ID:
   * faqGroupSecondCategoryTitleCheckedImg".
   */
  @NonNull
  public static ItemFaqGroupActTitleBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up; it is reported if that view is absent.
    int id;
    String missingId;
    missingId: {
      id = R.id.ctv_faq_group_second_category_title_view;
      missingId = "ctvFaqGroupSecondCategoryTitleView";
      CheckedTextView ctvFaqGroupSecondCategoryTitleView = rootView.findViewById(id);
      if (ctvFaqGroupSecondCategoryTitleView == null) {
        break missingId;
      }

      id = R.id.faq_group_second_category_title_checked_img;
      missingId = "faqGroupSecondCategoryTitleCheckedImg";
      ImageView faqGroupSecondCategoryTitleCheckedImg = rootView.findViewById(id);
      if (faqGroupSecondCategoryTitleCheckedImg == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, matching getRoot's return type.
      return new ItemFaqGroupActTitleBinding((RelativeLayout) rootView,
          ctvFaqGroupSecondCategoryTitleView, faqGroupSecondCategoryTitleCheckedImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
