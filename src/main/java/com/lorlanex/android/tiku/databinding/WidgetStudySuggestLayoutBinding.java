/*
 * Maps the four views of the widget_study_suggest_layout layout to typed fields, under a
 * ConstraintLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * checks line, llCardViewContainer, tvSuggest and tvSuggestLabel in that order and throws for the
 * first one absent; on success the private constructor stores all of them.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.R;

public final class WidgetStudySuggestLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a view of any class with R.id.line satisfies the lookup, and callers
   * need a cast to reach methods of a subtype.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llCardViewContainer;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final MediumBoldTextView tvSuggestLabel;

  private WidgetStudySuggestLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout llCardViewContainer, @NonNull TextView tvSuggest,
      @NonNull MediumBoldTextView tvSuggestLabel) {
    this.rootView = rootView;
    this.line = line;
    this.llCardViewContainer = llCardViewContainer;
    this.tvSuggest = tvSuggest;
    this.tvSuggestLabel = tvSuggestLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStudySuggestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so the root's
    // layout_ attributes from the XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStudySuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_study_suggest_layout, parent, false);
    // When attachToParent is true, parent must not be null. bind still runs afterwards, so a
    // missing view is reported after the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStudySuggestLayoutBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is named in the exception.
    String missingId;
    missingId: {
      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "llCardViewContainer";
      LinearLayout llCardViewContainer = rootView.findViewById(R.id.ll_cardView_container);
      if (llCardViewContainer == null) {
        break missingId;
      }

      missingId = "tvSuggest";
      TextView tvSuggest = rootView.findViewById(R.id.tv_suggest);
      if (tvSuggest == null) {
        break missingId;
      }

      missingId = "tvSuggestLabel";
      MediumBoldTextView tvSuggestLabel = rootView.findViewById(R.id.tv_suggest_label);
      if (tvSuggestLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws a ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new WidgetStudySuggestLayoutBinding((ConstraintLayout) rootView, line,
          llCardViewContainer, tvSuggest, tvSuggestLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
