/*
 * Binds the wrong-question chapter fragment's views by looking up five required views in the
 * source view and storing them in the fragment's fields. unbind() clears those fields again and
 * may run only once per binding instance.
 */
package com.lorlanex.android.tiku.ui.wrong;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * The target is held until unbind(), and a null target marks the binding as already cleared.
 */
public class WrongQuestionChapterFragment_ViewBinding implements Unbinder {
  private WrongQuestionChapterFragment target;

  @UiThread
  public WrongQuestionChapterFragment_ViewBinding(WrongQuestionChapterFragment target, View source) {
    this.target = target;

    // Each findRequired lookup fails with an exception naming the field when the layout lacks the
    // id or the view has another type. The fragment's fields are therefore never null after
    // construction.
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.mTreeNodeView = Utils.findRequiredViewAsType(source, R.id.tnv_tree, "field 'mTreeNodeView'", ListView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.go_to_home = Utils.findRequiredViewAsType(source, R.id.go_to_home, "field 'go_to_home'", TextView.class);
    target.mTextEmptyTips = Utils.findRequiredViewAsType(source, R.id.text_empty_tips, "field 'mTextEmptyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongQuestionChapterFragment target = this.target;
    // A second unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mErrorPage = null;
    target.mTreeNodeView = null;
    target.empty_view = null;
    target.go_to_home = null;
    target.mTextEmptyTips = null;
  }
}
