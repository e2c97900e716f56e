/*
 * Holds typed references to the date, name, subject-name and see views of the
 * item_newest_collection layout, so callers reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass its root to bind, and bind can also wrap a view that was
 * inflated elsewhere. bind looks up the four children in a fixed order and stops at the first ID
 * it cannot find, throwing a NullPointerException that names it. Once built, the instance never
 * changes its references.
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
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class ItemNewestCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ExerciseTextView tvSee;

  @NonNull
  public final TextView tvSubjectName;

  private ItemNewestCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull ExerciseTextView tvSee,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSee = tvSee;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout parameters from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so parent only supplies layout
    // parameters and the attaching happens below through addView.
    View root = inflater.inflate(R.layout.item_newest_collection, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup reports which view is missing.
    String missingId;
    missingId: {
      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvSee";
      ExerciseTextView tvSee = rootView.findViewById(R.id.tv_see);
      if (tvSee == null) {
        break missingId;
      }

      missingId = "tvSubjectName";
      TextView tvSubjectName = rootView.findViewById(R.id.tv_subject_name);
      if (tvSubjectName == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, otherwise this cast throws a
      // ClassCastException.
      return new ItemNewestCollectionBinding((ConstraintLayout) rootView, tvDate, tvName, tvSee,
          tvSubjectName);
    }
    // Example: if tv_date is found but tv_name is not, missingId still holds "tvName" and the
    // message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
