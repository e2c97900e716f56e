/*
 * ButterKnife binding that finds the four views by id in the inflated layout and assigns them to
 * the fragment's fields, failing if any is missing or of the wrong type. unbind nulls those fields
 * and drops the target.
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

public class CommentNotRemarkFragment_ViewBinding implements Unbinder {
  private CommentNotRemarkFragment target;

  @UiThread
  public CommentNotRemarkFragment_ViewBinding(CommentNotRemarkFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.text_empty_tips = Utils.findRequiredViewAsType(source, R.id.text_empty_tips, "field 'text_empty_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentNotRemarkFragment target = this.target;
    // A second unbind finds the target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mErrorPage = null;
    target.empty_view = null;
    target.text_empty_tips = null;
  }
}
