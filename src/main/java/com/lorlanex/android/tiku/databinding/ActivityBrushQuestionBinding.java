/*
 * Binds the activity_brush_question layout: a LinearLayout root containing a BrushQuestionPanel,
 * an inner LinearLayout, a LoadingDataStatusView and a BrushPracticeHeader. inflate creates the
 * tree and passes the root to bind, which finds the four children by ID and stores them. Since the
 * constructor is private, a binding exists only when all four were found and the root is a
 * LinearLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.question.BrushQuestionPanel;
import com.lorlanex.android.tiku.ui.paper.BrushPracticeHeader;

public final class ActivityBrushQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrushQuestionPanel brushQuestionPanel;

  /**
   * An inner LinearLayout found by ID, distinct from rootView unless the root itself carries
   * brush_root_view_layout, in which case findViewById returns the root.
   */
  @NonNull
  public final LinearLayout brushRootViewLayout;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final BrushPracticeHeader practicesHeader;

  private ActivityBrushQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull BrushQuestionPanel brushQuestionPanel, @NonNull LinearLayout brushRootViewLayout,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull BrushPracticeHeader practicesHeader) {
    this.rootView = rootView;
    this.brushQuestionPanel = brushQuestionPanel;
    this.brushRootViewLayout = brushRootViewLayout;
    this.loadingStatusView = loadingStatusView;
    this.practicesHeader = practicesHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_brush_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrushQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    int id;
    String missingId;
    missingId: {
      id = R.id.brush_question_panel;
      BrushQuestionPanel brushQuestionPanel = rootView.findViewById(id);
      if (brushQuestionPanel == null) {
        missingId = "brushQuestionPanel";
        break missingId;
      }

      id = R.id.brush_root_view_layout;
      LinearLayout brushRootViewLayout = rootView.findViewById(id);
      if (brushRootViewLayout == null) {
        missingId = "brushRootViewLayout";
        break missingId;
      }

      // This ID constant is camelCase, loadingStatusView, unlike the snake_case IDs around it, so
      // the layout must declare exactly that name.
      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = rootView.findViewById(id);
      if (loadingStatusView == null) {
        missingId = "loadingStatusView";
        break missingId;
      }

      id = R.id.practices_header;
      BrushPracticeHeader practicesHeader = rootView.findViewById(id);
      if (practicesHeader == null) {
        missingId = "practicesHeader";
        break missingId;
      }

      return new ActivityBrushQuestionBinding((LinearLayout) rootView, brushQuestionPanel,
          brushRootViewLayout, loadingStatusView, practicesHeader);
    }
    // For example, if the panel is found but brush_root_view_layout is missing, the message is
    // "Missing required view with ID: brushRootViewLayout", and the loading view and header are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
