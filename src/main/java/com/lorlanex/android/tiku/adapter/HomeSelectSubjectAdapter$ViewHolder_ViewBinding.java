/*
 * Binds the subject-name TextView and bottom ImageView of HomeSelectSubjectAdapter.ViewHolder from
 * a row by resource id, and nulls both in unbind, which throws if it is called a second time.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class HomeSelectSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSelectSubjectAdapter.ViewHolder target;

  @UiThread
  public HomeSelectSubjectAdapter$ViewHolder_ViewBinding(HomeSelectSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvItemSelectSubject = Utils.findRequiredViewAsType(source, R.id.tv_item_select_subject, "field 'tvItemSelectSubject'", TextView.class);
    target.ivItemBottom = Utils.findRequiredViewAsType(source, R.id.iv_item_bottom, "field 'ivItemBottom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSelectSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeat unbind fail at the null check above.
    this.target = null;

    target.tvItemSelectSubject = null;
    target.ivItemBottom = null;
  }
}
