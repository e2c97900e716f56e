/*
 * Fills the two view fields of a SolutionShortAnswerTextView from a view tree and nulls them again
 * on unbind. Each instance can be unbound once.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class SolutionShortAnswerTextView_ViewBinding implements Unbinder {
    private SolutionShortAnswerTextView target;

    @UiThread
    public SolutionShortAnswerTextView_ViewBinding(SolutionShortAnswerTextView target) {
        // Uses the target view itself as the root that is searched for the child ids.
        this(target, target);
    }

    @UiThread
    public SolutionShortAnswerTextView_ViewBinding(SolutionShortAnswerTextView target, View source) {
        this.target = target;

        // ButterKnife throws if the id is absent or the view has another type, and the quoted
        // field name goes into that error message.
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvRightAnswer'", ImageTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SolutionShortAnswerTextView target = this.target;
        // A second unbind fails here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRightAnswer = null;
        target.tvTitle = null;
    }
}
