/*
 * Binds AnnounceDetailActivity's five view fields by id and nulls them on unbind, as
 * ButterKnife.bind does for that activity. Each lookup throws if its view is missing or has the
 * wrong type.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class AnnounceDetailActivity_ViewBinding implements Unbinder {
  private AnnounceDetailActivity target;

  @UiThread
  public AnnounceDetailActivity_ViewBinding(AnnounceDetailActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceDetailActivity_ViewBinding(AnnounceDetailActivity target, View source) {
    this.target = target;

    // tv_arrow and tv_title take the title-bar ids tv_arrow_title and tv_middle_title, the same
    // ids AnnounceActivity binds.
    target.tv_arrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'tv_arrow'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_title'", TextView.class);
    target.announce_detail_content = Utils.findRequiredViewAsType(source, R.id.announce_detail_content, "field 'announce_detail_content'", WebView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.announce_detail_title, "field 'mTitle'", TextView.class);
    target.mPushTime = Utils.findRequiredViewAsType(source, R.id.announce_detail_pushtime, "field 'mPushTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceDetailActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_arrow = null;
    target.tv_title = null;
    target.announce_detail_content = null;
    target.mTitle = null;
    target.mPushTime = null;
  }
}
