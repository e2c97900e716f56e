/*
 * Binds the item_ranking_list_header layout: two nested ConstraintLayout panels, an avatar, and
 * description, name and ranking-number text views under a ConstraintLayout root. Both inflate
 * overloads inflate the layout unattached, optionally add it to parent, and hand it to bind. bind
 * looks up the six children in field order and throws a NullPointerException naming the first one
 * it cannot find, so a binding exists only when every reference is non-null.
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

import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.tiku.R;

public final class ItemRankingListHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerPanel;

  /**
   * findViewById also checks the root itself, so header_root matches the outer layout if that view
   * carries the ID.
   */
  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRankingNo;

  private ItemRankingListHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerPanel, @NonNull ConstraintLayout headerRoot,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvDescription, @NonNull TextView tvName,
      @NonNull TextView tvRankingNo) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.headerRoot = headerRoot;
    this.ivAvatar = ivAvatar;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvRankingNo = tvRankingNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachment happens separately through addView.
    View root = inflater.inflate(R.layout.item_ranking_list_header, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingListHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "headerPanel";
      ConstraintLayout headerPanel = rootView.findViewById(R.id.header_panel);
      if (headerPanel == null) {
        break missingId;
      }

      missingId = "headerRoot";
      ConstraintLayout headerRoot = rootView.findViewById(R.id.header_root);
      if (headerRoot == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      CircleImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "tvDescription";
      TextView tvDescription = rootView.findViewById(R.id.tv_description);
      if (tvDescription == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvRankingNo";
      // This row types tvRankingNo as a plain TextView, unlike ItemRankingListBinding, so any
      // TextView subclass with this ID works.
      TextView tvRankingNo = rootView.findViewById(R.id.tv_ranking_no);
      if (tvRankingNo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new ItemRankingListHeaderBinding((ConstraintLayout) rootView, headerPanel, headerRoot,
          ivAvatar, tvDescription, tvName, tvRankingNo);
    }
    // Example: if header_panel is missing, the block exits at its first check and the message ends
    // with "headerPanel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
