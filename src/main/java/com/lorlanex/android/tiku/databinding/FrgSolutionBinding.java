/*
 * Binds R.layout.frg_solution: a FrameLayout root holding a LoadingDataStatusView and a
 * QuestionLayout. inflate creates the tree and delegates to bind, which looks up the status view
 * first and the layout second. If either is missing, bind throws a NullPointerException with the
 * first missing name, so every instance carries both views.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;

public final class FrgSolutionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  /**
   * The same QuestionLayout type that FrgQuestionBinding uses, looked up here under
   * sl_solution_layout.
   */
  @NonNull
  public final QuestionLayout solutionLayout;

  private FrgSolutionBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull QuestionLayout solutionLayout) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.solutionLayout = solutionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies LayoutParams during inflation. Attaching is done
    // separately and only when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgSolutionBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "loadingStatusView";
      LoadingDataStatusView loadingStatusView = rootView.findViewById(R.id.loading_status_view);
      if (loadingStatusView == null) {
        break missingId;
      }

      // A missing layout is reported as slSolutionLayout, the name derived from the ID rather than
      // the field name.
      missingId = "slSolutionLayout";
      QuestionLayout solutionLayout = rootView.findViewById(R.id.sl_solution_layout);
      if (solutionLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FrgSolutionBinding((FrameLayout) rootView, loadingStatusView, solutionLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
