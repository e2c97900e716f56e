/*
 * Gives typed access to the exam-selection layout: a status view, two title text views and a
 * RecyclerView. inflate builds R.layout.activity_select_just_exam and passes the root to bind.
 * bind checks the four children in field order. It either returns a holder with all of them or
 * throws, naming the first one missing. The root is typed as a LinearLayout, so getRoot returns
 * that type without a cast at the call site.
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

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;

public final class ActivitySelectJustExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LoadingDataStatusView errorPage;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  @NonNull
  public final RecyclerView selectExamRecycleView;

  private ActivitySelectJustExamBinding(@NonNull LinearLayout root,
      @NonNull LoadingDataStatusView errorPage, @NonNull TextView leftTitleView,
      @NonNull TextView middleTitleView, @NonNull RecyclerView selectExamRecycleView) {
    this.root = root;
    this.errorPage = errorPage;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
    this.selectExamRecycleView = selectExamRecycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectJustExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the result to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectJustExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout's own LinearLayout rather than the
    // parent. Attaching manually afterwards keeps that return value when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_just_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectJustExamBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed findViewById sets missingId and leaves the block. For example, if
    // left_title_view is absent, middle_title_view and the RecyclerView are never looked up and
    // the message ends in "leftTitleView".
    missingId: {
      LoadingDataStatusView errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        missingId = "errorPage";
        break missingId;
      }

      TextView leftTitleView = rootView.findViewById(R.id.left_title_view);
      if (leftTitleView == null) {
        missingId = "leftTitleView";
        break missingId;
      }

      TextView middleTitleView = rootView.findViewById(R.id.middle_title_view);
      if (middleTitleView == null) {
        missingId = "middleTitleView";
        break missingId;
      }

      RecyclerView selectExamRecycleView = rootView.findViewById(R.id.select_exam_recycle_view);
      if (selectExamRecycleView == null) {
        missingId = "selectExamRecycleView";
        break missingId;
      }

      return new ActivitySelectJustExamBinding((LinearLayout) rootView, errorPage, leftTitleView,
          middleTitleView, selectExamRecycleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
