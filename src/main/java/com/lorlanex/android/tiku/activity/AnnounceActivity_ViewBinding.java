/*
 * Binds AnnounceActivity's four annotated view fields by id and clears them on unbind; this is the
 * code ButterKnife.bind runs for that activity.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    // With no root given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnnounceActivity_ViewBinding(AnnounceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in the message.
    target.notification_list = Utils.findRequiredViewAsType(source, R.id.notification_list, "field 'notification_list'", ListView.class);
    target.tv_arrow_title = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'tv_arrow_title'", TextView.class);
    target.tv_middle_title = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'tv_middle_title'", TextView.class);
    target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceActivity target = this.target;
    // Unbinding a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notification_list = null;
    target.tv_arrow_title = null;
    target.tv_middle_title = null;
    target.mErrorPage = null;
  }
}
