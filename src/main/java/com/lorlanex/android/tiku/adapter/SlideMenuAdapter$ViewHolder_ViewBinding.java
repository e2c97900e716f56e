/*
 * Looks up the four views of a slide-menu row by id inside the source view and stores them in the
 * holder's fields. imgActive, imgArrow and ttxText are also checked against their widget types.
 * unbind() later clears those fields again.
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

public class SlideMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SlideMenuAdapter.ViewHolder target;

  @UiThread
  public SlideMenuAdapter$ViewHolder_ViewBinding(SlideMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgActive = Utils.findRequiredViewAsType(source, R.id.img_active, "field 'imgActive'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.ttxText = Utils.findRequiredViewAsType(source, R.id.ttx_text, "field 'ttxText'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.menu_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SlideMenuAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgActive = null;
    target.imgArrow = null;
    target.ttxText = null;
    target.divider = null;
  }
}
