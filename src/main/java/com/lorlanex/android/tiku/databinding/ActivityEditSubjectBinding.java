/*
 * Binds the activity_edit_subject layout. It holds an error page, a RecyclerView and three title
 * text views under a LinearLayout root as final fields. inflate builds the tree and hands it to
 * bind, which looks up the five views in field order and throws at the first one missing. bind can
 * also be given a tree that is already inflated.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActivityEditSubjectBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CryErrorPage, so the lookup returns that type directly without a cast at the call
   * site.
   */
  @NonNull
  public final CryErrorPage editSubjectErrorPage;

  @NonNull
  public final RecyclerView editSubjectParentRecyclerView;

  /**
   * The left, middle and right title IDs are searched only within this root, so views with the
   * same IDs in other layouts do not interfere.
   */
  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  @NonNull
  public final TextView rightTitleView;

  /**
   * Private, so instances come only from bind, after each of the five views has been checked for
   * null.
   */
  private ActivityEditSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull CryErrorPage editSubjectErrorPage,
      @NonNull RecyclerView editSubjectParentRecyclerView, @NonNull TextView leftTitleView,
      @NonNull TextView middleTitleView, @NonNull TextView rightTitleView) {
    this.rootView = rootView;
    this.editSubjectErrorPage = editSubjectErrorPage;
    this.editSubjectParentRecyclerView = editSubjectParentRecyclerView;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
    this.rightTitleView = rightTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only shapes the layout parameters; the addView
    // below attaches the view exactly once.
    View root = inflater.inflate(R.layout.activity_edit_subject, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "editSubjectErrorPage";
      CryErrorPage editSubjectErrorPage = rootView.findViewById(R.id.edit_subject_error_page);
      if (editSubjectErrorPage == null) {
        break missingId;
      }

      missingId = "editSubjectParentRecyclerView";
      RecyclerView editSubjectParentRecyclerView = rootView.findViewById(R.id.edit_subject_parent_recycler_view);
      if (editSubjectParentRecyclerView == null) {
        break missingId;
      }

      missingId = "leftTitleView";
      TextView leftTitleView = rootView.findViewById(R.id.left_title_view);
      if (leftTitleView == null) {
        break missingId;
      }

      missingId = "middleTitleView";
      TextView middleTitleView = rootView.findViewById(R.id.middle_title_view);
      if (middleTitleView == null) {
        break missingId;
      }

      missingId = "rightTitleView";
      TextView rightTitleView = rootView.findViewById(R.id.right_title_view);
      if (rightTitleView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityEditSubjectBinding((LinearLayout) rootView, editSubjectErrorPage,
          editSubjectParentRecyclerView, leftTitleView, middleTitleView, rightTitleView);
    }
    // Example: if only right_title_view is absent, four lookups pass, missingId holds
    // "rightTitleView", and the message reads "Missing required view with ID: rightTitleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
