/*
 * Binds the item_answer_card_group layout, a ConstraintLayout holding a type-name text and a
 * ReportAnswerItemRecyclerview list, to typed fields. inflate builds the tree from the layout and
 * calls bind. bind looks up both children in order and builds the instance only when both are
 * found.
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.ReportAnswerItemRecyclerview;

public final class ItemAnswerCardGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ReportAnswerItemRecyclerview recyclerView;

  @NonNull
  public final TextView tvTypeName;

  private ItemAnswerCardGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ReportAnswerItemRecyclerview recyclerView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_card_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recyclerView";
      // The assignment narrows to ReportAnswerItemRecyclerview. A view of another class with the
      // recycler_view id therefore throws ClassCastException here rather than being reported as
      // missing.
      ReportAnswerItemRecyclerview recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvTypeName";
      TextView tvTypeName = rootView.findViewById(R.id.tv_type_name);
      if (tvTypeName == null) {
        break missingId;
      }

      return new ItemAnswerCardGroupBinding((ConstraintLayout) rootView, recyclerView, tvTypeName);
    }
    // Reached only by a break. The message ends with the field name of the first lookup that
    // returned null, for example tvTypeName when only the list was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
