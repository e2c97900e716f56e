/*
 * Finds six views inside a root view by resource id and puts them into fields of a
 * MyPaperExamFragment, then nulls those fields when unbind runs. The field set matches the other
 * binding in this package, with a different target type.
 */
package com.lorlanex.android.tiku.frg;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public class MyPaperExamFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is how a repeated unbind is detected.
   */
  private MyPaperExamFragment target;

  @UiThread
  public MyPaperExamFragment_ViewBinding(MyPaperExamFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class stops binding with an error naming the quoted
    // field.
    target.expandListview = Utils.findRequiredViewAsType(source, R.id.expandListview, "field 'expandListview'", ExpandableListView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
    target.text_tips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'text_tips'", TextView.class);
    // Only presence is required for empty_view, since no class is given.
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.go_to_home = Utils.findRequiredViewAsType(source, R.id.go_to_home, "field 'go_to_home'", TextView.class);
    target.text_empty_tips = Utils.findRequiredViewAsType(source, R.id.text_empty_tips, "field 'text_empty_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaperExamFragment target = this.target;
    // Guards against unbinding twice; the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the fragment drops these view references.
    target.expandListview = null;
    target.mErrorPage = null;
    target.text_tips = null;
    target.empty_view = null;
    target.go_to_home = null;
    target.text_empty_tips = null;
  }
}
