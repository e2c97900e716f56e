/*
 * Binds the question-comment header layout, rooted at a LinearLayout, to typed fields for a
 * divider view, a nested LinearLayout and a TabLayout. The inflate overloads create the tree,
 * attach it only when told, and delegate every lookup to bind. bind resolves the three ids in
 * alphabetical field order, stops at the first absent one, and then casts the root to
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

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class LayoutQuestionCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout questionCommentHeader;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so bind is the only path to an instance and every field it stores has already passed
   * a null check.
   */
  private LayoutQuestionCommentHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout questionCommentHeader, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.questionCommentHeader = questionCommentHeader;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent. The result is detached, and its root has no
    // container-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches the view itself;
    // attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_question_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    missingId: {
      id = R.id.divider;
      missingId = "divider";
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.question_comment_header;
      missingId = "questionCommentHeader";
      LinearLayout questionCommentHeader = rootView.findViewById(id);
      if (questionCommentHeader == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView must be the LinearLayout itself, otherwise the cast throws ClassCastException
      // even though all three lookups succeeded.
      return new LayoutQuestionCommentHeaderBinding((LinearLayout) rootView, divider,
          questionCommentHeader, tabLayout);
    }
    // missingId holds the name set just before the failed lookup. For example, it is "tabLayout"
    // when divider and questionCommentHeader were found but the tab id was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
