/*
 * Wraps item_layout_my_mock_exam, a ConstraintLayout row holding one ImageView and one TextView,
 * both required. inflate builds the view tree and passes it to bind. bind resolves the children by
 * id, ivArrow first and then tvMockName, and only after that casts the root and constructs the
 * holder. A missing child aborts with a NullPointerException naming it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemLayoutMyMockExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView mockName;

  private ItemLayoutMyMockExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView mockName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.mockName = mockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMyMockExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params written on the layout's root element are not applied, so the
    // caller must supply params when adding the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMyMockExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the flag says, so the inflater returns the layout's own root,
    // which bind needs.
    View root = inflater.inflate(R.layout.item_layout_my_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMyMockExamBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in order, so when both children are missing the message names only ivArrow, the
    // first absent one.
    missingId: {
      missingId = "ivArrow";
      ImageView arrow = rootView.findViewById(R.id.iv_arrow);
      if (arrow == null) {
        break missingId;
      }

      missingId = "tvMockName";
      TextView mockName = rootView.findViewById(R.id.tv_mock_name);
      if (mockName == null) {
        break missingId;
      }

      // The cast is deferred until both children are known to be present, so a missing child is
      // reported before a wrong root type would be.
      return new ItemLayoutMyMockExamBinding((ConstraintLayout) rootView, arrow, mockName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
