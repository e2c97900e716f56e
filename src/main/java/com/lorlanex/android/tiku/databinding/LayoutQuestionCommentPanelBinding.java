/*
 * Binds the question-comment panel layout, whose root is an HqwxRefreshLayout, to typed fields for
 * a RecyclerView and an HqwxRefreshLayout. The inflate overloads create the root, attach it to a
 * parent only on request, and call bind. bind resolves both ids in order, throws naming the first
 * missing one, and casts the root to HqwxRefreshLayout.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.R;

public final class LayoutQuestionCommentPanelBinding implements ViewBinding {
  @NonNull
  private final HqwxRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Shares its type with rootView. findViewById also matches the view it is called on, so if the
   * root carries this id, the field and getRoot() return the same object.
   */
  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  private LayoutQuestionCommentPanelBinding(@NonNull HqwxRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull HqwxRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public HqwxRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with a false attach flag gives the root layout params derived from parent
    // while leaving the insertion to the branch below.
    View root = inflater.inflate(R.layout.layout_question_comment_panel, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCommentPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so that a failed lookup can report it.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      missingId = "smartRefreshLayout";
      HqwxRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // rootView must be an HqwxRefreshLayout itself; any other root type throws
      // ClassCastException after both lookups succeed.
      return new LayoutQuestionCommentPanelBinding((HqwxRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Names only the first failed lookup; "smartRefreshLayout" appears only when recyclerView was
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
