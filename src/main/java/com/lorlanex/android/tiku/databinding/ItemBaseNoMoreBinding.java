/*
 * Binds the item_base_no_more layout, a ConstraintLayout root holding a LinearLayout named
 * viewAllShowTips, to typed references. inflate creates the tree and delegates to bind, which
 * requires that child before building the instance.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemBaseNoMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout viewAllShowTips;

  private ItemBaseNoMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout viewAllShowTips) {
    this.rootView = rootView;
    this.viewAllShowTips = viewAllShowTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_no_more, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseNoMoreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "viewAllShowTips";
      // The search covers the root and all its descendants, so the LinearLayout may sit at any
      // depth inside the ConstraintLayout.
      LinearLayout viewAllShowTips = rootView.findViewById(R.id.view_all_show_tips);
      if (viewAllShowTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and any other root class
      // throws ClassCastException.
      return new ItemBaseNoMoreBinding((ConstraintLayout) rootView, viewAllShowTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
