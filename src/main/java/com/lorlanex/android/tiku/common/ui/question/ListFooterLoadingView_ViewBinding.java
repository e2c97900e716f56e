/*
 * Connects ListFooterLoadingView's four annotated fields to views found by id in a source
 * hierarchy, and clears them again on unbind. The single-argument constructor uses the footer view
 * as its own source. unbind works once; a second call throws.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorlanex.android.tiku.R;

public class ListFooterLoadingView_ViewBinding implements Unbinder {

    private ListFooterLoadingView target;

    @UiThread
    public ListFooterLoadingView_ViewBinding(ListFooterLoadingView target) {
        // Uses the footer itself as the hierarchy to search.
        this(target, target);
    }

    @UiThread
    public ListFooterLoadingView_ViewBinding(ListFooterLoadingView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type. The quoted text
        // names the field in that error message.
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", RelativeLayout.class);
        target.loadMoreText = Utils.findRequiredViewAsType(source, R.id.loadMoreText, "field 'loadMoreText'", TextView.class);
        target.retry_layout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'retry_layout'", TextView.class);
        target.no_more_tips = Utils.findRequiredViewAsType(source, R.id.no_more_tips, "field 'no_more_tips'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListFooterLoadingView target = this.target;
        // Clearing target before the fields makes a second unbind fail at this check instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loading_layout = null;
        target.loadMoreText = null;
        target.retry_layout = null;
        target.no_more_tips = null;
    }
}
