/*
 * Binds the exercise record row holder for ButterKnife. The constructor finds six views in the row
 * by id, a RatingBar and five TextViews, and assigns each to its field on the holder. The type
 * label field mTypeTv is bound to R.id.tv_type. unbind nulls every field and the target reference.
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

public class ChapterExerciseRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterExerciseRecordAdapter.ViewHolder target;

  @UiThread
  public ChapterExerciseRecordAdapter$ViewHolder_ViewBinding(ChapterExerciseRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has a different type, and the string
    // names the field in that error.
    target.tv_exercise_name = Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tv_exercise_name'", TextView.class);
    target.tv_exercise_date = Utils.findRequiredViewAsType(source, R.id.tv_exercise_date, "field 'tv_exercise_date'", TextView.class);
    target.rb_difficult = Utils.findRequiredViewAsType(source, R.id.rb_difficult, "field 'rb_difficult'", RatingBar.class);
    target.tv_quenum = Utils.findRequiredViewAsType(source, R.id.tv_quenum, "field 'tv_quenum'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChapterExerciseRecordAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exercise_name = null;
    target.tv_exercise_date = null;
    target.rb_difficult = null;
    target.tv_quenum = null;
    target.tv_right = null;
    target.mTypeTv = null;
  }
}
