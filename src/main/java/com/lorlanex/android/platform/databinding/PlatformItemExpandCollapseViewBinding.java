/*
 * Binds a layout that has a ConstraintLayout root and one TextView found by R.id.text_expand.
 * inflate creates R.layout.platform_item_expand_collapse_view, may add it to a parent, and
 * delegates to bind, which throws if the text view is absent.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.R;

public final class PlatformItemExpandCollapseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textExpand;

  private PlatformItemExpandCollapseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textExpand) {
    this.rootView = rootView;
    this.textExpand = textExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the addView below adds the root, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.platform_item_expand_collapse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemExpandCollapseViewBinding bind(@NonNull View rootView) {
    String missingId;
    // There is only one lookup, so a break here always gives a message ending in textExpand.
    missingId: {
      missingId = "textExpand";
      TextView textExpand = rootView.findViewById(R.id.text_expand);
      if (textExpand == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PlatformItemExpandCollapseViewBinding((ConstraintLayout) rootView, textExpand);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
