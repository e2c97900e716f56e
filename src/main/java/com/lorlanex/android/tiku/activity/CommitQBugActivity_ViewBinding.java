/*
 * Connects the three view fields of CommitQBugActivity to their views by resource id and clears
 * them again on unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one searches any given root. findRequiredViewAsType throws if an id is absent or
 * the view has the wrong type.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.SuperGridView;

public class CommitQBugActivity_ViewBinding implements Unbinder {
  private CommitQBugActivity target;

  @UiThread
  public CommitQBugActivity_ViewBinding(CommitQBugActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommitQBugActivity_ViewBinding(CommitQBugActivity target, View source) {
    this.target = target;

    target.gvBugOptions = Utils.findRequiredViewAsType(source, R.id.gv_bug_options, "field 'gvBugOptions'", SuperGridView.class);
    target.edtvInputBugMsg = Utils.findRequiredViewAsType(source, R.id.edtv_input_bug_msg, "field 'edtvInputBugMsg'", AppCompatEditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommitQBugActivity target = this.target;
    // The first unbind nulls target, so a second call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvBugOptions = null;
    target.edtvInputBugMsg = null;
    target.tvSubmit = null;
  }
}
