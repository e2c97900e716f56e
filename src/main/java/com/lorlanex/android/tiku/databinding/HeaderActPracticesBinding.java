/*
 * Binds R.layout.header_act_practices: a RelativeLayout root carrying three ImageViews and three
 * TextViews. The inflate overloads create the root, optionally add it to a parent and hand it to
 * bind. bind looks up the six children by ID in a fixed order and builds the binding only when all
 * are found. Otherwise it throws a NullPointerException naming the first absent view.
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

public final class HeaderActPracticesBinding implements ViewBinding {
  /**
   * Root passed to bind. The cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView middleText;

  @NonNull
  public final TextView rightText;

  /**
   * Called only by bind, after all six lookups returned non-null views.
   */
  private HeaderActPracticesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull ImageView rightIcon, @NonNull ImageView shareIcon,
      @NonNull TextView leftText, @NonNull TextView middleText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.rightIcon = rightIcon;
    this.shareIcon = shareIcon;
    this.leftText = leftText;
    this.middleText = middleText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderActPracticesBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached. The caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderActPracticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching: parent is used for LayoutParams, and addView on the
    // next line attaches the root. attachToParent set to true with a null parent therefore fails
    // there.
    View root = inflater.inflate(R.layout.header_act_practices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderActPracticesBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Icons are checked before texts, so when several views are absent the message names an icon
      // first. For example, if practices_header_iv_share and practices_header_tv_left are both
      // missing, the message reports practicesHeaderIvShare.
      missingId = "practicesHeaderIvDelete";
      ImageView deleteIcon = rootView.findViewById(R.id.practices_header_iv_delete);
      if (deleteIcon == null) {
        break missingId;
      }

      missingId = "practicesHeaderIvRight";
      ImageView rightIcon = rootView.findViewById(R.id.practices_header_iv_right);
      if (rightIcon == null) {
        break missingId;
      }

      missingId = "practicesHeaderIvShare";
      ImageView shareIcon = rootView.findViewById(R.id.practices_header_iv_share);
      if (shareIcon == null) {
        break missingId;
      }

      missingId = "practicesHeaderTvLeft";
      TextView leftText = rootView.findViewById(R.id.practices_header_tv_left);
      if (leftText == null) {
        break missingId;
      }

      missingId = "practicesHeaderTvMiddle";
      TextView middleText = rootView.findViewById(R.id.practices_header_tv_middle);
      if (middleText == null) {
        break missingId;
      }

      missingId = "practicesHeaderTvRight";
      TextView rightText = rootView.findViewById(R.id.practices_header_tv_right);
      if (rightText == null) {
        break missingId;
      }

      // Reached only after every lookup returned a non-null view, so each field of the new binding
      // is non-null.
      return new HeaderActPracticesBinding((RelativeLayout) rootView, deleteIcon, rightIcon,
          shareIcon, leftText, middleText, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
