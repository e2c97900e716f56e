/*
 * Inflates view_base_question_layout, whose root must be a CoordinatorLayout, and binds a
 * bottom_sheet LinearLayout and two FrameLayout containers. Callers reach these views through the
 * final fields after either inflate overload. bind throws on the first of the three IDs it cannot
 * find, naming it in the message.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class ViewBaseQuestionLayoutBinding implements ViewBinding {
  /**
   * Held with the fully qualified CoordinatorLayout type, which getRoot returns as is.
   */
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final FrameLayout flBottomSheetContainer;

  @NonNull
  public final FrameLayout flQuestionTopContainer;

  /**
   * Private; bind is the only caller and has already null-checked all three children.
   */
  private ViewBaseQuestionLayoutBinding(
      @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull FrameLayout flBottomSheetContainer,
      @NonNull FrameLayout flQuestionTopContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.flBottomSheetContainer = flBottomSheetContainer;
    this.flQuestionTopContainer = flQuestionTopContainer;
  }

  @Override
  @NonNull
  public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBaseQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBaseQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false so parent contributes only layout params; addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.view_base_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind casts the inflated root, so this layout's top view must be a CoordinatorLayout.
    return bind(root);
  }

  @NonNull
  public static ViewBaseQuestionLayoutBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before its lookup so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "bottomSheet";
      LinearLayout bottomSheet = rootView.findViewById(R.id.bottom_sheet);
      if (bottomSheet == null) {
        break missingId;
      }

      missingId = "flBottomSheetContainer";
      FrameLayout flBottomSheetContainer = rootView.findViewById(R.id.fl_bottom_sheet_container);
      if (flBottomSheetContainer == null) {
        break missingId;
      }

      missingId = "flQuestionTopContainer";
      FrameLayout flQuestionTopContainer = rootView.findViewById(R.id.fl_question_top_container);
      if (flQuestionTopContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout; the null checks above do
      // not cover the root's type.
      return new ViewBaseQuestionLayoutBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView,
          bottomSheet, flBottomSheetContainer, flQuestionTopContainer);
    }
    // For example, if bottom_sheet and fl_bottom_sheet_container are found but
    // fl_question_top_container is not, the message ends with "flQuestionTopContainer".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
