package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * Binds the views of UseHelpActivity into its fields by id; unbind() sets them back to null.
 */
public class UseHelpActivity_ViewBinding implements Unbinder {
  private UseHelpActivity target;

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity target) {
    // Without a source view, the ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseHelpActivity_ViewBinding(UseHelpActivity target, View source) {
    this.target = target;

    // Every view is required: a missing id or a view of the wrong type throws here, during
    // binding.
    target.mineUseHelper = Utils.findRequiredViewAsType(source, R.id.mine_use_helper, "field 'mineUseHelper'", WebView.class);
    target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
    target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseHelpActivity target = this.target;
    // Unbinding twice is an error. The target is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineUseHelper = null;
    target.mTvArrowTitle = null;
    target.mTvMiddleTitle = null;
    target.mErrorPage = null;
  }
}
