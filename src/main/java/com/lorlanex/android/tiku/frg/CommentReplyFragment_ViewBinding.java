/*
 * Binds the comment-reply fragment's views from a root view and later clears them. The constructor
 * finds the recycler list, the error page, the empty view and its tip text by id and stores them
 * in the fragment's fields, checking the type where one is given. unbind nulls the same four
 * fields.
 */
package com.lorlanex.android.tiku.frg;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.platform.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public class CommentReplyFragment_ViewBinding implements Unbinder {
  private CommentReplyFragment target;

  @UiThread
  public CommentReplyFragment_ViewBinding(CommentReplyFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.text_empty_tips = Utils.findRequiredViewAsType(source, R.id.text_empty_tips, "field 'text_empty_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentReplyFragment target = this.target;
    // A second unbind call fails here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorPage = null;
    target.empty_view = null;
    target.text_empty_tips = null;
  }
}
