/*
 * Binds the views of GreenDaoTestActivity. ButterKnife.bind(activity) creates this binding, which
 * looks up each required view by id in the window's decor view, checks its type and assigns it to
 * the matching field. unbind later clears those fields, and it may run only once, because a second
 * call finds the target already null and throws.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class GreenDaoTestActivity_ViewBinding implements Unbinder {
  private GreenDaoTestActivity target;

  @UiThread
  public GreenDaoTestActivity_ViewBinding(GreenDaoTestActivity target) {
    // Uses the activity's decor view as the root, so the lookups cover everything set by
    // setContentView, which must therefore run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GreenDaoTestActivity_ViewBinding(GreenDaoTestActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field when the id is absent or the view is not a
    // Button.
    target.btnInsert = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btnInsert'", Button.class);
    target.save1 = Utils.findRequiredViewAsType(source, R.id.save1, "field 'save1'", Button.class);
    target.save2list = Utils.findRequiredViewAsType(source, R.id.save2, "field 'save2list'", Button.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", Button.class);
    target.loadOne = Utils.findRequiredViewAsType(source, R.id.loadOne, "field 'loadOne'", Button.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.result, "field 'result'", TextView.class);
    target.deteleAll = Utils.findRequiredViewAsType(source, R.id.deteleAll, "field 'deteleAll'", Button.class);
    target.deteleOnly = Utils.findRequiredViewAsType(source, R.id.deteleOnly, "field 'deteleOnly'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GreenDaoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails at the null check above.
    this.target = null;

    target.btnInsert = null;
    target.save1 = null;
    target.save2list = null;
    target.all = null;
    target.loadOne = null;
    target.result = null;
    target.deteleAll = null;
    target.deteleOnly = null;
  }
}
