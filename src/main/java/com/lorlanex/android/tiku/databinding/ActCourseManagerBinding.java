/*
 * Binds the act_course_manager layout. bind looks up the header, error page and expandable list by
 * id, wraps the header in its own ViewBackBarBinding, and stores all three with the RelativeLayout
 * root. The inflate overloads build the tree first and then delegate to bind, so both paths share
 * the same missing-view checks.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActCourseManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the view with id coursemanager_header, produced by ViewBackBarBinding.bind
   * during bind.
   */
  @NonNull
  public final ViewBackBarBinding coursemanagerHeader;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ExpandableListView expandListview;

  private ActCourseManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewBackBarBinding coursemanagerHeader, @NonNull CryErrorPage errorPage,
      @NonNull ExpandableListView expandListview) {
    this.rootView = rootView;
    this.coursemanagerHeader = coursemanagerHeader;
    this.errorPage = errorPage;
    this.expandListview = expandListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseManagerBinding bind(@NonNull View rootView) {
    // Remembers the name of the first required view that is missing.
    String missingId;
    // The header is checked first, so a layout missing coursemanager_header reports
    // coursemanagerHeader before error_page or expandListview are looked up.
    missingId: {
      missingId = "coursemanagerHeader";
      View coursemanagerHeader = rootView.findViewById(R.id.coursemanager_header);
      if (coursemanagerHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a found view.
      ViewBackBarBinding binding_coursemanagerHeader = ViewBackBarBinding.bind(coursemanagerHeader);

      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "expandListview";
      ExpandableListView expandListview = (ExpandableListView) rootView.findViewById(R.id.expandListview);
      if (expandListview == null) {
        break missingId;
      }

      return new ActCourseManagerBinding((RelativeLayout) rootView, binding_coursemanagerHeader, errorPage,
          expandListview);
    }
    // The message names the view held in missingId, for example Missing required view with ID:
    // errorPage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
