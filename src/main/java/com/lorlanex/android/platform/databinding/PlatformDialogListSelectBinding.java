/*
 * Binds the platform_dialog_list_select layout, a LinearLayout root holding a RecyclerView and a
 * TextView found by text_cancel. inflate produces the tree and hands it to bind, which looks up
 * recycler_view and then text_cancel, throwing on the first one missing, and only then wraps all
 * three views in a binding with final fields.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformDialogListSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textCancel;

  private PlatformDialogListSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView textCancel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textCancel = textCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformDialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.platform_dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogListSelectBinding bind(@NonNull View rootView) {
    // On a missing view, missingId holds the name reported in the exception.
    int id;
    String missingId;
    missingId: {
      // recycler_view is checked first, so if both views are missing the exception names
      // recyclerView.
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      missingId = "textCancel";
      TextView textCancel = rootView.findViewById(id);
      if (textCancel == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PlatformDialogListSelectBinding((LinearLayout) rootView, recyclerView, textCancel);
    }
    // Reached only by a break; a missing text_cancel gives "Missing required view with ID:
    // textCancel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
