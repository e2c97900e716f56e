/*
 * Binds the item_detail_already_select_subject_layout layout, a RelativeLayout root with a choice
 * text view and a close image view. A caller gets an instance in one of two ways. It can inflate
 * through inflate, optionally adding the result to a parent, or it can pass an existing root to
 * bind, which checks both children before anything is constructed.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemDetailAlreadySelectSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseText;

  @NonNull
  public final ImageView closeImage;

  private ItemDetailAlreadySelectSubjectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseText, @NonNull ImageView closeImage) {
    this.rootView = rootView;
    this.chooseText = chooseText;
    this.closeImage = closeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailAlreadySelectSubjectLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to turn the root's XML layout attributes
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailAlreadySelectSubjectLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_detail_already_select_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailAlreadySelectSubjectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup first records the view's name so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "itemEditSubjectAlreadyChooseView";
      // chooseText is read from item_edit_subject_already_choose_view; if it is missing, the
      // message names itemEditSubjectAlreadyChooseView and closeImage is never looked up.
      TextView chooseText = rootView.findViewById(R.id.item_edit_subject_already_choose_view);
      if (chooseText == null) {
        break missingId;
      }

      missingId = "itemEditSubjectAlreadyCloseView";
      ImageView closeImage = rootView.findViewById(R.id.item_edit_subject_already_close_view);
      if (closeImage == null) {
        break missingId;
      }

      // Both children have been found at this point; only the cast of the root can still fail.
      return new ItemDetailAlreadySelectSubjectLayoutBinding((RelativeLayout) rootView, chooseText,
          closeImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
