/*
 * Wraps frg_my_record_course: a FrameLayout root containing a LinearLayout empty view with two tip
 * TextViews, a goToHome TextView, an errorPage view and an ExpandableListView. inflate builds the
 * tree, and bind resolves each child by id in field order. bind throws NullPointerException with
 * the name of the first missing child, or returns a binding whose fields are all non-null. This
 * class sets no visibility, so which of these views shows at a time is left to the caller.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class FrgMyRecordCourseBinding implements ViewBinding {
  /**
   * Top-level FrameLayout returned by getRoot; bind casts its argument to this type, so any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final TextView textEmptyTips;

  @NonNull
  public final TextView textTips;

  private FrgMyRecordCourseBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull CryErrorPage errorPage,
      @NonNull ExpandableListView expandableListView, @NonNull TextView goToHome,
      @NonNull TextView textEmptyTips, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.expandableListView = expandableListView;
    this.goToHome = goToHome;
    this.textEmptyTips = textEmptyTips;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMyRecordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMyRecordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params; a true attachToParent
    // adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_my_record_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMyRecordCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its binding name so a missing view can be reported.
    String missingId;
    // If empty_view is present but error_page is not, missingId is "errorPage" at the break and
    // the thrown message is "Missing required view with ID: errorPage"; the later views are not
    // searched.
    missingId: {
      missingId = "emptyView";
      LinearLayout emptyView = (LinearLayout) rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "errorPage";
      CryErrorPage errorPage = (CryErrorPage) rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      // Here the reported name is "expandListview", matching the resource id, rather than the
      // field name expandableListView.
      missingId = "expandListview";
      ExpandableListView expandableListView =
          (ExpandableListView) rootView.findViewById(R.id.expandListview);
      if (expandableListView == null) {
        break missingId;
      }

      missingId = "goToHome";
      TextView goToHome = (TextView) rootView.findViewById(R.id.go_to_home);
      if (goToHome == null) {
        break missingId;
      }

      missingId = "textEmptyTips";
      TextView textEmptyTips = (TextView) rootView.findViewById(R.id.text_empty_tips);
      if (textEmptyTips == null) {
        break missingId;
      }

      missingId = "textTips";
      TextView textTips = (TextView) rootView.findViewById(R.id.text_tips);
      if (textTips == null) {
        break missingId;
      }

      return new FrgMyRecordCourseBinding((FrameLayout) rootView, emptyView, errorPage,
          expandableListView, goToHome, textEmptyTips, textTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
