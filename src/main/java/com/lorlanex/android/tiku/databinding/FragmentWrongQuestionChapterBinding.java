/*
 * Binds the fragment_wrong_question_chapter layout, whose FrameLayout root holds a RecyclerView
 * and an included loading view. inflate delegates to bind, which finds both by id and wraps the
 * loading view in its own ViewLoadingBinding. If a view cannot be found, bind throws
 * NullPointerException naming the first one missing.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FragmentWrongQuestionChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ViewLoadingBinding viewLoading;

  private FragmentWrongQuestionChapterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull ViewLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually below, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wrong_question_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWrongQuestionChapterBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "recycleView";
      // This id comes from the R class in com.android.tiku.junduiwenzhi, while view_loading below
      // uses the imported R.
      RecyclerView recycleView = rootView.findViewById(com.android.tiku.junduiwenzhi.R.id.recycleView);
      if (recycleView == null) {
        break missingId;
      }

      missingId = "viewLoading";
      View viewLoading = rootView.findViewById(R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }
      // The included loading view is found as a plain View and handed to ViewLoadingBinding.bind,
      // which returns the nested binding stored in viewLoading.
      ViewLoadingBinding binding_viewLoading = ViewLoadingBinding.bind(viewLoading);

      return new FragmentWrongQuestionChapterBinding((FrameLayout) rootView, recycleView,
          binding_viewLoading);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
