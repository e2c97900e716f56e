/*
 * Assigns AnswerLayoutPanel's two annotated view fields by id from a source view and clears them
 * again on unbind.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class AnswerLayoutPanel_ViewBinding implements Unbinder {
    private AnswerLayoutPanel target;

    @UiThread
    public AnswerLayoutPanel_ViewBinding(AnswerLayoutPanel target) {
        this(target, target);
    }

    @UiThread
    public AnswerLayoutPanel_ViewBinding(AnswerLayoutPanel target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.vpAnswerPanel = Utils.findRequiredViewAsType(source, R.id.vp_answer_panel, "field 'vpAnswerPanel'", ViewPager.class);
        target.answerPanel = Utils.findRequiredViewAsType(source, R.id.llyt_answer_panel, "field 'answerPanel'", AnswerPanel.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnswerLayoutPanel target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpAnswerPanel = null;
        target.answerPanel = null;
    }
}
