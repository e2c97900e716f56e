/*
 * Binds fotter_layout_other_question, a RelativeLayout root with an arrow image, an inner
 * RelativeLayout and a count TextView. inflate hands the root to bind, which finds the three views
 * in order. bind either builds the binding or throws, naming the first view it could not find.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;

public final class FotterLayoutOtherQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Held separately from rootView even though both are RelativeLayouts. findViewById can return
   * the root itself if the root carries other_question_view, and then the two fields point at the
   * same view.
   */
  @NonNull
  public final RelativeLayout otherQuestionView;

  @NonNull
  public final TextView totalCount;

  private FotterLayoutOtherQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout otherQuestionView,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.otherQuestionView = otherQuestionView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FotterLayoutOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotterLayoutOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated RelativeLayout as the returned view; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fotter_layout_other_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotterLayoutOtherQuestionBinding bind(@NonNull View rootView) {
    // Each lookup first records its binding name so the exception can report the missing view.
    String missingName;
    // Each step records its field name before the lookup, so a break leaves the name of the
    // missing view. For example, with iv_arrow present but total_count missing, the exception
    // names totalCount.
    missingId: {
      missingName = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingName = "otherQuestionView";
      RelativeLayout otherQuestionView = rootView.findViewById(R.id.other_question_view);
      if (otherQuestionView == null) {
        break missingId;
      }

      missingName = "totalCount";
      TextView totalCount = rootView.findViewById(R.id.total_count);
      if (totalCount == null) {
        break missingId;
      }

      // All three views are non-null here. The root cast to RelativeLayout happens only now, so a
      // wrong root type fails at this line.
      return new FotterLayoutOtherQuestionBinding((RelativeLayout) rootView, ivArrow,
          otherQuestionView, totalCount);
    }
    // Only a break from the block above reaches this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
