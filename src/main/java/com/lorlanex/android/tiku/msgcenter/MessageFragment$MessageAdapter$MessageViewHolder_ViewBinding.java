/*
 * Connects a MessageViewHolder to the views of its item layout. The constructor looks up each view
 * by id in the inflated row and stores it in the matching holder field. unbind later sets those
 * fields back to null, so the holder no longer refers to the row's views.
 */
package com.lorlanex.android.tiku.msgcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class MessageFragment$MessageAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private MessageFragment.MessageAdapter.MessageViewHolder target;

  @UiThread
  public MessageFragment$MessageAdapter$MessageViewHolder_ViewBinding(
      MessageFragment.MessageAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view has the wrong type, so the item layout must contain all nine views.
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
    target.mTypeIv = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mTypeIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mCover'", ImageView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mSummary'", TextView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
    target.mDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mDetail'", TextView.class);
    target.mNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'mNew'", ImageView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment.MessageAdapter.MessageViewHolder target = this.target;
    // Calling unbind twice throws instead of silently clearing an already-cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTypeTv = null;
    target.mTypeIv = null;
    target.mTitle = null;
    target.mCover = null;
    target.mSummary = null;
    target.mDivider = null;
    target.mDetail = null;
    target.mNew = null;
    target.mTime = null;
  }
}
