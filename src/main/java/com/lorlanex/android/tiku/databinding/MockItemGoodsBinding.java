/*
 * Binds the mock_item_goods layout to a GoodsCardView and a MediumBoldTextView under a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which looks up both
 * IDs under the root and throws NullPointerException naming the first one it cannot find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.goodscardview.GoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoodsCardView goodsCardView;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  /**
   * Reached only from bind, so both fields hold views found under rootView.
   */
  private MockItemGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoodsCardView goodsCardView, @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.goodsCardView = goodsCardView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false; when given, it supplies layout
    // parameters for the root even though the inflater itself does not attach the view.
    View root = inflater.inflate(R.layout.mock_item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // goods_card_view is checked before section_title, so with both missing the message reads
    // "Missing required view with ID: goodsCardView".
    missingId: {
      id = R.id.goods_card_view;
      missingId = "goodsCardView";
      GoodsCardView goodsCardView = (GoodsCardView) rootView.findViewById(id);
      if (goodsCardView == null) {
        break missingId;
      }

      id = R.id.section_title;
      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root cast runs only here, after both lookups succeed, so a root of another class fails
      // with ClassCastException.
      return new MockItemGoodsBinding((ConstraintLayout) rootView, goodsCardView, sectionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
