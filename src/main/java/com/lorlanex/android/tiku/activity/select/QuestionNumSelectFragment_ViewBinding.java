/*
 * Connects the option and button views of the question-count fragment to its fields. The
 * constructor finds each required view by id in the inflated layout and assigns it to the matching
 * field; ButterKnife's required lookup fails at once if a view is missing or has another type.
 * unbind clears every field and the target reference, so the fragment no longer points at the old
 * views.
 */
package com.lorlanex.android.tiku.activity.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class QuestionNumSelectFragment_ViewBinding implements Unbinder {
    private QuestionNumSelectFragment target;

    @UiThread
    public QuestionNumSelectFragment_ViewBinding(QuestionNumSelectFragment target, View source) {
        this.target = target;
        target.request_all = Utils.findRequiredViewAsType(source, R.id.request_all, "field 'request_all'", TextView.class);
        target.request_num_5 = Utils.findRequiredViewAsType(source, R.id.request_num_5, "field 'request_num_5'", TextView.class);
        target.request_num_10 = Utils.findRequiredViewAsType(source, R.id.request_num_10, "field 'request_num_10'", TextView.class);
        target.request_num_15 = Utils.findRequiredViewAsType(source, R.id.request_num_15, "field 'request_num_15'", TextView.class);
        target.request_num_20 = Utils.findRequiredViewAsType(source, R.id.request_num_20, "field 'request_num_20'", TextView.class);
        target.request_num_30 = Utils.findRequiredViewAsType(source, R.id.request_num_30, "field 'request_num_30'", TextView.class);
        target.request_num_40 = Utils.findRequiredViewAsType(source, R.id.request_num_40, "field 'request_num_40'", TextView.class);
        target.request_num_50 = Utils.findRequiredViewAsType(source, R.id.request_num_50, "field 'request_num_50'", TextView.class);

        target.tvStartExerciseAgain = Utils.findRequiredViewAsType(source, R.id.tv_start_exercise_again, "field 'tvStartExerciseAgain'", TextView.class);
        target.tvStartExercise = Utils.findRequiredViewAsType(source, R.id.tv_start_exercise, "field 'tvStartExercise'", TextView.class);
        target.tvContinueExercise = Utils.findRequiredViewAsType(source, R.id.tv_continue_exercise, "field 'tvContinueExercise'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        QuestionNumSelectFragment target = this.target;
        // A second call finds the target already cleared and throws, so each binding can be
        // released just once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so the binder drops its link to the fragment
        // before the fields are cleared.
        this.target = null;
        target.request_all = null;
        target.request_num_5 = null;
        target.request_num_10 = null;
        target.request_num_15 = null;
        target.request_num_20 = null;
        target.request_num_30 = null;
        target.request_num_40 = null;
        target.request_num_50 = null;

        target.tvStartExerciseAgain = null;
        target.tvStartExercise = null;
        target.tvContinueExercise = null;
    }
}
