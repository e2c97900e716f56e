/*
 * Binds the three child views of R.layout.wechatsale_simple_layout: an icon and two texts under a
 * ConstraintLayout root. inflate inflates the layout and defers to bind. bind finds each view by
 * ID and throws naming the first one that is absent.
 */
package com.lorlanex.android.wechatsale.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.wechatsale.R;

/**
 * A view binding for the layout resource {@code wechatsale_simple_layout}.
 */
public final class WechatsaleSimpleLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout to produce this.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView addWechatText;

  @NonNull
  public final TextView middleText;

  private WechatsaleSimpleLayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView addWechatText, @NonNull TextView middleText) {
    this.root = root;
    this.icon = icon;
    this.addWechatText = addWechatText;
    this.middleText = middleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WechatsaleSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatsaleSimpleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root manually after inflating. attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.wechatsale_simple_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatsaleSimpleLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Reported names follow the resource IDs, not the fields. The icon field fails as "ivIcon",
      // and the two text fields fail as "tvAddWechat" and "tvMiddle".
      missingId = "ivIcon";
      ImageView icon = rootView.findViewById(R.id.iv_icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "tvAddWechat";
      TextView addWechatText = rootView.findViewById(R.id.tv_add_wechat);
      if (addWechatText == null) {
        break missingId;
      }

      missingId = "tvMiddle";
      TextView middleText = rootView.findViewById(R.id.tv_middle);
      if (middleText == null) {
        break missingId;
      }

      // Only reached when all three lookups found a view.
      return new WechatsaleSimpleLayoutBinding((ConstraintLayout) rootView, icon, addWechatText,
          middleText);
    }
    // The message names the first missing view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
