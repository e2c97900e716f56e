/*
 * Binds the praise-tip popup layout, giving typed access to its two answer views, close image and
 * description text. inflate builds the layout and passes it to bind. bind looks up the four views
 * in order, throws naming the first one absent, and otherwise builds the object with a
 * RelativeLayout root.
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

public final class LayoutPopupPraseTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView found through btn_praise_tip_no, so click handling is set on it as on any view.
   */
  @NonNull
  public final TextView noButton;

  @NonNull
  public final TextView yesButton;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView descText;

  private LayoutPopupPraseTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView noButton,
      @NonNull TextView yesButton, @NonNull ImageView closeImage, @NonNull TextView descText) {
    this.rootView = rootView;
    this.noButton = noButton;
    this.yesButton = yesButton;
    this.closeImage = closeImage;
    this.descText = descText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPraseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPraseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The optional addView follows, and it requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_popup_prase_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPraseTipBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run no, yes, close, description. Only the first missing view is named in the
    // exception.
    missingId: {
      id = R.id.btn_praise_tip_no;
      TextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        missingId = "btnPraiseTipNo";
        break missingId;
      }

      id = R.id.btn_praise_tip_yes;
      TextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        missingId = "btnPraiseTipYes";
        break missingId;
      }

      id = R.id.iv_praise_tip_close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        missingId = "ivPraiseTipClose";
        break missingId;
      }

      id = R.id.tv_praise_tip_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        missingId = "tvPraiseTipDesc";
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new LayoutPopupPraseTipBinding((RelativeLayout) rootView, noButton, yesButton,
          closeImage, descText);
    }
    // Reached only through a break with missingId set, for example "Missing required view with ID:
    // ivPraiseTipClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
