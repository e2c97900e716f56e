/*
 * Inflates a layout rooted at a RecyclerView and binds one RecyclerView found under recycler_view.
 * inflate builds and optionally attaches the tree, then calls bind. bind fails with a
 * NullPointerException if the lookup finds nothing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class RecordTypeMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecordTypeMenuBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.record_type_menu, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTypeMenuBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found
    String missingId;
    missingId: {
      missingId = "recyclerView";
      // findViewById checks the view itself before its children, so if the root carries this id,
      // both fields refer to the same object.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RecyclerView throws ClassCastException.
      return new RecordTypeMenuBinding((RecyclerView) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
