/*
 * Connects a PaperRecordAdapter.ViewHolder to the seven views of an inflated record row and
 * releases them again. The constructor assigns each holder field from the source view. unbind
 * nulls those fields and clears the holder reference, so a second unbind throws
 * IllegalStateException.
 */
package com.lorlanex.android.tiku.adapter;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class PaperRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaperRecordAdapter.ViewHolder holder;

  @UiThread
  public PaperRecordAdapter$ViewHolder_ViewBinding(PaperRecordAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    // The text, rating and label lookups are typed, so each id must exist in the row layout with
    // the given view class.
    holder.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
    holder.tv_exercise_date = Utils.findRequiredViewAsType(source, R.id.tv_exercise_date, "field 'tv_exercise_date'", TextView.class);
    holder.rb_difficult = Utils.findRequiredViewAsType(source, R.id.rb_difficult, "field 'rb_difficult'", RatingBar.class);
    holder.tv_quenum = Utils.findRequiredViewAsType(source, R.id.tv_quenum, "field 'tv_quenum'", TextView.class);
    holder.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    holder.tv_difficult = Utils.findRequiredViewAsType(source, R.id.tv_difficult, "field 'tv_difficult'", TextView.class);
    // The bottom panel id is bound to the field named container as a plain View, without a cast.
    holder.container = Utils.findRequiredView(source, R.id.bottom_panel, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperRecordAdapter.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_exercise_name = null;
    holder.tv_exercise_date = null;
    holder.rb_difficult = null;
    holder.tv_quenum = null;
    holder.tv_right = null;
    holder.tv_difficult = null;
    holder.container = null;
  }
}
