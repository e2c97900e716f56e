/*
 * Binds the four annotated views of ReviewProblemActivity by id, either from the activity's decor
 * view or from a given root view. unbind clears those fields again and can run only once per
 * binding.
 */
package com.lorlanex.android.tiku.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public class ReviewProblemActivity_ViewBinding implements Unbinder {
    private ReviewProblemActivity target;

    @UiThread
    public ReviewProblemActivity_ViewBinding(ReviewProblemActivity target) {
        // With no root given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReviewProblemActivity_ViewBinding(ReviewProblemActivity target, View source) {
        this.target = target;

        target.mTvArrowTitle = Utils.findRequiredViewAsType(source, R.id.tv_arrow_title, "field 'mTvArrowTitle'", TextView.class);
        target.mTvMiddleTitle = Utils.findRequiredViewAsType(source, R.id.tv_middle_title, "field 'mTvMiddleTitle'", TextView.class);
        target.mErrorPage = Utils.findRequiredViewAsType(source, R.id.error_page, "field 'mErrorPage'", CryErrorPage.class);
        target.expandListview = Utils.findRequiredViewAsType(source, R.id.expandListview, "field 'expandListview'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReviewProblemActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvArrowTitle = null;
        target.mTvMiddleTitle = null;
        target.mErrorPage = null;
        target.expandListview = null;
    }
}
