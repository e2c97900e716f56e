/*
 * Finds the four views of CommentOfQuestionFragment by ID in the inflated layout and stores them
 * in its fields, then sets those fields back to null on unbind.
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

public class CommentOfQuestionFragment_ViewBinding implements Unbinder {
  private CommentOfQuestionFragment target;

  @UiThread
  public CommentOfQuestionFragment_ViewBinding(CommentOfQuestionFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view has another type, so the layout must
    // contain all four.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.text_empty_tips = Utils.findRequiredViewAsType(source, R.id.text_empty_tips, "field 'text_empty_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentOfQuestionFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorPage = null;
    target.empty_view = null;
    target.text_empty_tips = null;
  }
}
