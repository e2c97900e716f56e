/*
 * Binds the frg_chapter_exercise_v2 layout, a RelativeLayout root with a CryErrorPage and a
 * ListView. bind looks up errorPage and then tnvTree, so if both are absent the exception names
 * errorPage. Once both are found, it casts the root and builds the holder.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class FrgChapterExerciseV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ListView tnvTree;

  private FrgChapterExerciseV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull ListView tnvTree) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.tnvTree = tnvTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgChapterExerciseV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching is done below, so parent, which may be null when attachToParent
    // is false, only provides layout params.
    View root = inflater.inflate(R.layout.frg_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgChapterExerciseV2Binding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so the break carries the name of the view that failed.
    missingId: {
      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "tnvTree";
      ListView tnvTree = rootView.findViewById(R.id.tnv_tree);
      if (tnvTree == null) {
        break missingId;
      }

      // A ClassCastException here means the root is not a RelativeLayout.
      return new FrgChapterExerciseV2Binding((RelativeLayout) rootView, errorPage, tnvTree);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
