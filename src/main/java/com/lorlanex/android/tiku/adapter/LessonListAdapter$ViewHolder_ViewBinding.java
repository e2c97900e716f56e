/*
 * Links the three row views of a LessonListAdapter.ViewHolder to the views in an inflated row, and
 * later clears them. The constructor fills the holder's fields from the source view, and unbind
 * releases them. unbind may run only once for each binding.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class LessonListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonListAdapter.ViewHolder holder;

  @UiThread
  public LessonListAdapter$ViewHolder_ViewBinding(LessonListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup is required and typed, so the row layout must contain these ids with these view
    // classes or binding fails here.
    holder.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
    holder.tv_lesson_name = Utils.findRequiredViewAsType(source, R.id.tv_lesson_name, "field 'tv_lesson_name'", TextView.class);
    holder.iv_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_play_icon, "field 'iv_play_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonListAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.rl_container = null;
    holder.tv_lesson_name = null;
    holder.iv_play_icon = null;
  }
}
