/*
 * Binds the item_home_filter_view layout: a RelativeLayout root with two required views, the
 * ImageView iv_item_bottom and the TextView tv_item_select_subject. Both inflate overloads feed
 * bind. bind checks the image first and the text second, and throws on the first one it does not
 * find.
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

public final class ItemHomeFilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView selectSubjectText;

  private ItemHomeFilterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomImage, @NonNull TextView selectSubjectText) {
    this.rootView = rootView;
    this.bottomImage = bottomImage;
    this.selectSubjectText = selectSubjectText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_filter_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFilterViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      // The order affects only the error message: with both views absent the exception names
      // ivItemBottom, and tvItemSelectSubject is never searched.
      id = R.id.iv_item_bottom;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        missingId = "ivItemBottom";
        break missingId;
      }

      id = R.id.tv_item_select_subject;
      TextView selectSubjectText = rootView.findViewById(id);
      if (selectSubjectText == null) {
        missingId = "tvItemSelectSubject";
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a RelativeLayout, even with both
      // children found.
      return new ItemHomeFilterViewBinding((RelativeLayout) rootView, bottomImage,
          selectSubjectText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
