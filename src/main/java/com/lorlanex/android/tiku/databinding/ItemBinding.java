/*
 * Binds the item layout, whose root is a single TextView, exposing it both as the root and as
 * btnItem. inflate creates the view from the layout, and bind checks and wraps it.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView btnItem;

  private ItemBinding(@NonNull TextView rootView, @NonNull TextView btnItem) {
    this.rootView = rootView;
    this.btnItem = btnItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnItem";
      // A TextView has no children, so this lookup finds something only when the root itself has
      // the btn_item id, which makes btnItem and rootView the same object. If the id is absent,
      // the message names btnItem.
      TextView btnItem = rootView.findViewById(R.id.btn_item);
      if (btnItem == null) {
        break missingId;
      }

      return new ItemBinding((TextView) rootView, btnItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
