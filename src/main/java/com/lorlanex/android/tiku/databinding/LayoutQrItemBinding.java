/*
 * Binds the qr_item layout by inflating it directly into a given parent and finding its check box
 * and left text there. Unlike a detached layout, it has no root of its own: the parent serves as
 * the binding's root, and getRoot returns that parent.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class LayoutQrItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView leftText;

  private LayoutQrItemBinding(@NonNull View rootView, @NonNull CheckBox checkBox,
      @NonNull TextView leftText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.leftText = leftText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the views are attached into it rather than built detached.
   */
  @NonNull
  public static LayoutQrItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches the layout's views to parent.
    inflater.inflate(R.layout.layout_qr_item, parent);
    // bind searches the whole parent. If parent already holds views with these IDs, findViewById
    // returns the first match in the tree.
    return bind(parent);
  }

  @NonNull
  public static LayoutQrItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.chktv_right;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        missingId = "chktvRight";
        break missingId;
      }

      id = R.id.tv_left;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        missingId = "tvLeft";
        break missingId;
      }

      // Root stays a plain View, so no cast can fail here.
      return new LayoutQrItemBinding(rootView, checkBox, leftText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
