/*
 * Binds the single required TextView, text_expand, of the item_expand_collapse_view layout under a
 * ConstraintLayout root. The inflate overloads delegate to bind. bind fails with a
 * NullPointerException naming textExpand if that view is absent, so a returned binding always
 * holds a non-null expandText.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ItemExpandCollapseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expandText;

  private ItemExpandCollapseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandText) {
    this.rootView = rootView;
    this.expandText = expandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays unattached; the caller
    // adds getRoot where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandCollapseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand_collapse_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandCollapseViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.text_expand;
      TextView expandText = rootView.findViewById(id);
      if (expandText == null) {
        missingId = "textExpand";
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout, even when text_expand
      // was found.
      return new ItemExpandCollapseViewBinding((ConstraintLayout) rootView, expandText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
