/*
 * Looks up the four annotated views of DestroyQuestionActivity by id, assigns them to its fields,
 * and clears them again on unbind. findRequiredViewAsType throws when a view is missing or has
 * another type.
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

public class DestroyQuestionActivity_ViewBinding implements Unbinder {
  private DestroyQuestionActivity target;

  @UiThread
  public DestroyQuestionActivity_ViewBinding(DestroyQuestionActivity target) {
    // Searches the window's decor view, so it only works after setContentView, as onCreate orders
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DestroyQuestionActivity_ViewBinding(DestroyQuestionActivity target, View source) {
    this.target = target;

    target.mBackView = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mBackView'", TextView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTitleView'", TextView.class);
    target.mTreeNodeView = Utils.findRequiredViewAsType(source, R.id.tnv_tree, "field 'mTreeNodeView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DestroyQuestionActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackView = null;
    target.mErrorPage = null;
    target.mTitleView = null;
    target.mTreeNodeView = null;
  }
}
