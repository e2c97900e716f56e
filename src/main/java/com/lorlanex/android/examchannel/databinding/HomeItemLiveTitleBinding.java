/*
 * Binds the live section title row, whose root must be a ConstraintLayout, to its title image and
 * its "more" text view. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming the first missing view.
 */
package com.lorlanex.android.examchannel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.examchannel.R;

public final class HomeItemLiveTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveSectionTitle;

  @NonNull
  public final TextView tvLiveMore;

  private HomeItemLiveTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLiveSectionTitle, @NonNull TextView tvLiveMore) {
    this.rootView = rootView;
    this.ivLiveSectionTitle = ivLiveSectionTitle;
    this.tvLiveMore = tvLiveMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, so the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params. Adding the view separately keeps the
    // inflated row, not the parent, as the binding's root. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.home_item_live_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveTitleBinding bind(@NonNull View rootView) {
    int id;
    String idName;
    // If iv_live_section_title is found but tv_live_more is not, idName is "tvLiveMore" when the
    // break reaches the throw.
    missingId: {
      id = R.id.iv_live_section_title;
      idName = "ivLiveSectionTitle";
      ImageView ivLiveSectionTitle = rootView.findViewById(id);
      if (ivLiveSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      idName = "tvLiveMore";
      TextView tvLiveMore = rootView.findViewById(id);
      if (tvLiveMore == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here.
      return new HomeItemLiveTitleBinding((ConstraintLayout) rootView, ivLiveSectionTitle,
          tvLiveMore);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(idName));
  }
}
