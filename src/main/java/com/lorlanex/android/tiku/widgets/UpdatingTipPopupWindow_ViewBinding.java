/*
 * Binds UpdatingTipPopupWindow's version text, progress bar and progress text to views under a
 * source view, and clears them on unbind. ButterKnife.bind in the dialog's onCreate reaches the
 * two-argument constructor.
 */
package com.lorlanex.android.tiku.widgets;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class UpdatingTipPopupWindow_ViewBinding implements Unbinder {
  private UpdatingTipPopupWindow target;

  @UiThread
  public UpdatingTipPopupWindow_ViewBinding(UpdatingTipPopupWindow target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatingTipPopupWindow_ViewBinding(UpdatingTipPopupWindow target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or if the view has another class.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'mTvVersion'", TextView.class);
    target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_update_progress, "field 'mPbProgress'", ProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'mTvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatingTipPopupWindow target = this.target;
    // Unbinding twice throws. After unbind the dialog's view fields are null, so a later
    // setProgress call would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mPbProgress = null;
    target.mTvProgress = null;
  }
}
