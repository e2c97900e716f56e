/*
 * Binds the mock_item_explain layout to a TextView and a MediumBoldTextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the two IDs in turn
 * and throws instead of returning a binding with a null field.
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

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class MockItemExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  /**
   * Called from bind alone, after both lookups have returned non-null views.
   */
  private MockItemExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView explainContent, @NonNull MediumBoldTextView sectionTitle) {
    this.rootView = rootView;
    this.explainContent = explainContent;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false, so the root's layout parameters from
    // the layout resource are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_item_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemExplainBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If explain_content is missing, the block is left before section_title is searched and the
    // message names explainContent.
    missingId: {
      id = R.id.explain_content;
      missingId = "explainContent";
      TextView explainContent = (TextView) rootView.findViewById(id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.section_title;
      missingId = "sectionTitle";
      MediumBoldTextView sectionTitle = (MediumBoldTextView) rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The explicit casts need the top view to be a ConstraintLayout and each child to match its
      // field type; a mismatch throws ClassCastException rather than the NullPointerException
      // below.
      return new MockItemExplainBinding((ConstraintLayout) rootView, explainContent, sectionTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
