/*
 * Binds the update-tip popup layout: two answer views, a close image, a scrollable description,
 * and texts for title and package size. inflate creates the layout and hands it to bind. bind
 * looks up each view by ID in order and throws naming the first absent one. Only after all are
 * found does it construct the object around the RelativeLayout root.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutPopupUpdateTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  @NonNull
  public final ImageView closeImage;

  /**
   * Scroll container found through sv_update_tip_desc. It is bound separately from descText so
   * callers can reach both the container and its text.
   */
  @NonNull
  public final ScrollView descScroll;

  /**
   * Found through tv_update_tip_apk_size. The ID name is reported if it is missing.
   */
  @NonNull
  public final TextView apkSizeText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private LayoutPopupUpdateTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView noButton,
      @NonNull TextView yesButton, @NonNull ImageView closeImage, @NonNull ScrollView descScroll,
      @NonNull TextView apkSizeText, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.closeImage = closeImage;
    this.descScroll = descScroll;
    this.apkSizeText = apkSizeText;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to parent only when attachToParent is true, in which case parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_popup_update_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks out with its ID name. The order below decides which name appears when
    // several views are missing.
    missingId: {
      id = R.id.btn_update_tip_no;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        missingId = "btnUpdateTipNo";
        break missingId;
      }

      id = R.id.btn_update_tip_yes;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        missingId = "btnUpdateTipYes";
        break missingId;
      }

      id = R.id.iv_update_tip_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        missingId = "ivUpdateTipClose";
        break missingId;
      }

      // findViewById also checks the view's type through the assignment, so a non-ScrollView with
      // this ID throws ClassCastException rather than being reported as missing.
      id = R.id.sv_update_tip_desc;
      ScrollView descScroll = rootView.findViewById(id);
      if (descScroll == null) {
        missingId = "svUpdateTipDesc";
        break missingId;
      }

      id = R.id.tv_update_tip_apk_size;
      TextView apkSizeText = rootView.findViewById(id);
      if (apkSizeText == null) {
        missingId = "tvUpdateTipApkSize";
        break missingId;
      }

      id = R.id.tv_update_tip_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        missingId = "tvUpdateTipDesc";
        break missingId;
      }

      id = R.id.tv_update_tip_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        missingId = "tvUpdateTipTitle";
        break missingId;
      }

      // Runs only when every lookup succeeded. The root must itself be a RelativeLayout for the
      // cast to pass.
      return new LayoutPopupUpdateTipBinding((RelativeLayout) rootView, noButton, yesButton,
          closeImage, descScroll, apkSizeText, descText, titleText);
    }
    // Message is the fixed prefix joined to the camel-case name, such as "Missing required view
    // with ID: tvUpdateTipTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
