/*
 * Binds the record pop-window item layout, whose root is a single TextView, to a holder exposing
 * that text view as nameView; inflate loads the layout and bind checks the id before building the
 * holder.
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

public final class ItemRecordPopWindowBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameView;

  private ItemRecordPopWindowBinding(@NonNull TextView rootView, @NonNull TextView nameView) {
    this.rootView = rootView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPopWindowBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, used in the error message.
    String missingId;
    missing: {
      missingId = "tvName";
      // If the root is a TextView, which has no children, this lookup can only match the root
      // itself, so a successful bind leaves nameView and rootView as the same object.
      TextView nameView = (TextView) rootView.findViewById(R.id.tv_name);
      if (nameView == null) {
        break missing;
      }

      return new ItemRecordPopWindowBinding((TextView) rootView, nameView);
    }
    // The message names tvName, taken from the id, not the field name nameView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
