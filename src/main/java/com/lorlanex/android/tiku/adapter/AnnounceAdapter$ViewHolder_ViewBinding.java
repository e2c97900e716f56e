/*
 * Binds the announcement row holder for ButterKnife. The constructor looks up the title and
 * push-time TextViews in the row view by id and stores them in the holder. unbind clears both
 * fields and the target.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class AnnounceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnnounceAdapter.ViewHolder target;

  @UiThread
  public AnnounceAdapter$ViewHolder_ViewBinding(AnnounceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.announce_title, "field 'mAnnounceTitle'", TextView.class);
    target.mAnnouncePushTime = Utils.findRequiredViewAsType(source, R.id.announce_pushtime, "field 'mAnnouncePushTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnnounceAdapter.ViewHolder target = this.target;
    // A second unbind call throws instead of clearing the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAnnounceTitle = null;
    target.mAnnouncePushTime = null;
  }
}
