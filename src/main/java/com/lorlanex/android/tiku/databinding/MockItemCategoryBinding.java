/*
 * Holds typed references to the views of the mock_item_category layout: a ConstraintLayout root
 * with two MediumBoldTextView texts, two TextViews and one plain View. Callers get an instance
 * either from an inflate overload, which builds the view tree and passes its root to bind, or by
 * calling bind on a tree they already have. bind looks up the five child IDs in a fixed order and
 * constructs the binding only after every lookup has returned a view, so no field of a returned
 * binding is null.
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

public final class MockItemCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView action;

  @NonNull
  public final MediumBoldTextView categoryName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvCountDownTime;

  /**
   * Private, so bind is the one place an instance is created; the views reach here already checked
   * for null and are stored without further tests.
   */
  private MockItemCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView action, @NonNull MediumBoldTextView categoryName,
      @NonNull TextView dateTime, @NonNull View divider, @NonNull TextView tvCountDownTime) {
    this.rootView = rootView;
    this.action = action;
    this.categoryName = categoryName;
    this.dateTime = dateTime;
    this.divider = divider;
    this.tvCountDownTime = tvCountDownTime;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, which holds because bind
   * casts the root to that class before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the view is added in the next step; attachToParent true with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.mock_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labelled block: each lookup records the ID and its field name first, then breaks out on
    // null, so the message below names the first missing view in this order; e.g. with date_time
    // absent, action and categoryName are found and the message ends in dateTime.
    missingId: {
      id = R.id.action;
      missingId = "action";
      MediumBoldTextView action = (MediumBoldTextView) rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.category_name;
      missingId = "categoryName";
      MediumBoldTextView categoryName = (MediumBoldTextView) rootView.findViewById(id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.date_time;
      missingId = "dateTime";
      TextView dateTime = (TextView) rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      missingId = "tvCountDownTime";
      TextView tvCountDownTime = (TextView) rootView.findViewById(id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      return new MockItemCategoryBinding((ConstraintLayout) rootView, action, categoryName,
          dateTime, divider, tvCountDownTime);
    }
    // Reached only through a break, since a pass with all five views present returns inside the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
