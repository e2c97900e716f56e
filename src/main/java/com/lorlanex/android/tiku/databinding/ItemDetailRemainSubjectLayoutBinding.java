/*
 * Wraps the item_detail_remain_subject_layout layout, a FrameLayout root holding a single choice
 * text view, and exposes that view as chooseText. Both inflate overloads end in bind, which finds
 * item_edit_remain_choose_view or throws.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemDetailRemainSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseText;

  private ItemDetailRemainSubjectLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseText) {
    this.rootView = rootView;
    this.chooseText = chooseText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailRemainSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailRemainSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets its layout params apply, and the
    // view is not added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detail_remain_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailRemainSubjectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "itemEditRemainChooseView";
      TextView chooseText = rootView.findViewById(R.id.item_edit_remain_choose_view);
      if (chooseText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of another type fails here even though
      // the child was found.
      return new ItemDetailRemainSubjectLayoutBinding((FrameLayout) rootView, chooseText);
    }
    // The message can only carry itemEditRemainChooseView, the one name this method records.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
