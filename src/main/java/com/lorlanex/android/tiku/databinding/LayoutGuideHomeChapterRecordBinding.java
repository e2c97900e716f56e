/*
 * Holds typed references to the views of the layout_guide_home_chapter_record layout, so callers
 * can reach them without doing their own lookups. Both inflate overloads end in bind, which
 * searches the root's tree for eight ids in a fixed order. bind builds the object only when all
 * eight are present; otherwise it throws a NullPointerException naming the first absent field. The
 * instance keeps only final references and is read through its public fields and getRoot.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.widgets.GuideLayout;

public final class LayoutGuideHomeChapterRecordBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GuideLayout guideLayout;

  @NonNull
  public final ImageView ivBigCircle;

  @NonNull
  public final ImageView ivGuideView;

  @NonNull
  public final ImageView ivLevelLine;

  @NonNull
  public final ImageView ivSmallCircle;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final TextView tvOk;

  /**
   * Only bind calls this, after every lookup has succeeded, so no stored reference is null.
   */
  private LayoutGuideHomeChapterRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GuideLayout guideLayout, @NonNull ImageView ivBigCircle,
      @NonNull ImageView ivGuideView, @NonNull ImageView ivLevelLine,
      @NonNull ImageView ivSmallCircle, @NonNull ImageView ivVerticalLine,
      @NonNull ConstraintLayout layout1, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.guideLayout = guideLayout;
    this.ivBigCircle = ivBigCircle;
    this.ivGuideView = ivGuideView;
    this.ivLevelLine = ivLevelLine;
    this.ivSmallCircle = ivSmallCircle;
    this.ivVerticalLine = ivVerticalLine;
    this.layout1 = layout1;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and gets no layout params from a
   * container; the caller has to add getRoot() to a view tree.
   */
  @NonNull
  public static LayoutGuideHomeChapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideHomeChapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while attaching is
    // done separately below; attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_guide_home_chapter_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must itself be a ConstraintLayout, or the cast at the end throws ClassCastException;
   * each view that is found must also match the type of its field.
   */
  @NonNull
  public static LayoutGuideHomeChapterRecordBinding bind(@NonNull View rootView) {
    // Holds the name of the first required view that is not found.
    String missingId;
    // A failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw. Because missingId is updated before each lookup, a tree that has
    // guide_layout but no iv_big_circle gives a message ending in ivBigCircle.
    missingId: {
      missingId = "guideLayout";
      GuideLayout guideLayout = (GuideLayout) rootView.findViewById(R.id.guide_layout);
      if (guideLayout == null) {
        break missingId;
      }

      missingId = "ivBigCircle";
      ImageView ivBigCircle = (ImageView) rootView.findViewById(R.id.iv_big_circle);
      if (ivBigCircle == null) {
        break missingId;
      }

      missingId = "ivGuideView";
      ImageView ivGuideView = (ImageView) rootView.findViewById(R.id.iv_guide_view);
      if (ivGuideView == null) {
        break missingId;
      }

      missingId = "ivLevelLine";
      ImageView ivLevelLine = (ImageView) rootView.findViewById(R.id.iv_level_line);
      if (ivLevelLine == null) {
        break missingId;
      }

      missingId = "ivSmallCircle";
      ImageView ivSmallCircle = (ImageView) rootView.findViewById(R.id.iv_small_circle);
      if (ivSmallCircle == null) {
        break missingId;
      }

      missingId = "ivVerticalLine";
      ImageView ivVerticalLine = (ImageView) rootView.findViewById(R.id.iv_vertical_line);
      if (ivVerticalLine == null) {
        break missingId;
      }

      missingId = "layout1";
      ConstraintLayout layout1 = (ConstraintLayout) rootView.findViewById(R.id.layout1);
      if (layout1 == null) {
        break missingId;
      }

      missingId = "tvOk";
      TextView tvOk = (TextView) rootView.findViewById(R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      return new LayoutGuideHomeChapterRecordBinding((ConstraintLayout) rootView, guideLayout,
          ivBigCircle, ivGuideView, ivLevelLine, ivSmallCircle, ivVerticalLine, layout1, tvOk);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
