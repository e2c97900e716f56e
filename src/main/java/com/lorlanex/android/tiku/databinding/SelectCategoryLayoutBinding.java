/*
 * Gives typed access to the four child views of the select_category_layout resource, whose root is
 * a ConstraintLayout. A caller gets an instance from either inflate method, which builds the tree
 * and passes it to bind, or from bind with a tree it already has. The constructor is private, so
 * bind is the only place an instance is made. bind either returns an object with every field set
 * or throws, so no field is null afterwards.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.tiku.R;

public final class SelectCategoryLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as a ConstraintLayout
   * rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView coursePopWindowScrollView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ImageView selectSecondCategoryCloseView;

  @NonNull
  public final View selectSecondCategoryDivideView;

  private SelectCategoryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView coursePopWindowScrollView, @NonNull TagFlowLayout flowLayout,
      @NonNull ImageView selectSecondCategoryCloseView, @NonNull View selectSecondCategoryDivideView) {
    this.rootView = rootView;
    this.coursePopWindowScrollView = coursePopWindowScrollView;
    this.flowLayout = flowLayout;
    this.selectSecondCategoryCloseView = selectSecondCategoryCloseView;
    this.selectSecondCategoryDivideView = selectSecondCategoryDivideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and false stops the
    // inflater from attaching it. Any attach happens on the next lines, so when attachToParent is
    // true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that the first missing one can be reported.
    String missingId;
    missingId: {
      missingId = "coursePopWindowScrollView";
      ScrollView coursePopWindowScrollView = rootView.findViewById(R.id.course_pop_window_scroll_view);
      if (coursePopWindowScrollView == null) {
        break missingId;
      }

      missingId = "flowLayout";
      TagFlowLayout flowLayout = rootView.findViewById(R.id.flow_layout);
      if (flowLayout == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryCloseView";
      ImageView selectSecondCategoryCloseView = rootView.findViewById(R.id.select_second_category_close_view);
      if (selectSecondCategoryCloseView == null) {
        break missingId;
      }

      missingId = "selectSecondCategoryDivideView";
      View selectSecondCategoryDivideView = rootView.findViewById(R.id.select_second_category_divide_view);
      if (selectSecondCategoryDivideView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, for
      // example a child of the inflated tree.
      return new SelectCategoryLayoutBinding((ConstraintLayout) rootView, coursePopWindowScrollView,
          flowLayout, selectSecondCategoryCloseView, selectSecondCategoryDivideView);
    }
    // Only a break reaches this line, so missingId names the first lookup that failed. For
    // example, a tree with the scroll view but no flow_layout gives "Missing required view with
    // ID: flowLayout", and the later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
