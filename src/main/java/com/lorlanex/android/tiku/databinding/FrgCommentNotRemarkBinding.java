/*
 * Binds the frg_comment_not_remark layout: a RelativeLayout root with a PullLoadMoreRecyclerView,
 * a LinearLayout, a CryErrorPage and a TextView. Every inflate call ends in bind, which checks the
 * four ids in a fixed order and returns a holder only when all of them are found. The first
 * missing view stops the search, and its field name becomes the NullPointerException message.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class FrgCommentNotRemarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView commentRecyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView textEmptyTips;

  private FrgCommentNotRemarkBinding(@NonNull RelativeLayout rootView,
      @NonNull PullLoadMoreRecyclerView commentRecyclerView, @NonNull LinearLayout emptyView,
      @NonNull CryErrorPage errorPage, @NonNull TextView textEmptyTips) {
    this.rootView = rootView;
    this.commentRecyclerView = commentRecyclerView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.textEmptyTips = textEmptyTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCommentNotRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCommentNotRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching. parent must be non-null if
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.frg_comment_not_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCommentNotRemarkBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookup order is commentRecyclerView, emptyView, errorPage, textEmptyTips. For example, if
    // both error_page and text_empty_tips are missing, the first two are found and the message
    // ends in errorPage.
    missingId: {
      missingId = "commentRecyclerView";
      PullLoadMoreRecyclerView commentRecyclerView = rootView.findViewById(R.id.comment_recycler_view);
      if (commentRecyclerView == null) {
        break missingId;
      }

      missingId = "emptyView";
      LinearLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "errorPage";
      CryErrorPage errorPage = rootView.findViewById(R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      missingId = "textEmptyTips";
      TextView textEmptyTips = rootView.findViewById(R.id.text_empty_tips);
      if (textEmptyTips == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root cast throws ClassCastException for any
      // root that is not a RelativeLayout.
      return new FrgCommentNotRemarkBinding((RelativeLayout) rootView, commentRecyclerView,
          emptyView, errorPage, textEmptyTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
