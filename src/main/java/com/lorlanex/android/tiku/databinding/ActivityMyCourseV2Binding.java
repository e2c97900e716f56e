/*
 * Gives typed access to the activity_my_course_v2 layout, whose RelativeLayout root holds a
 * pull-to-refresh layout, a loading status view and a title bar. inflate creates the layout
 * without attaching it, adds it to the parent only when asked, then hands the root to bind. bind
 * checks the three IDs in field order and throws a NullPointerException naming the first missing
 * field, such as "Missing required view with ID: statusView"; only when all three exist does the
 * private constructor run.
 */
package com.lorlanex.android.tiku.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.R;

public final class ActivityMyCourseV2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Field name and ID differ only in style: refreshLayout is found under R.id.refresh_layout.
     */
    @NonNull
    public final HqwxRefreshLayout refreshLayout;
    @NonNull
    public final LoadingDataStatusView statusView;
    @NonNull
    public final TitleBar titleBar;

    private ActivityMyCourseV2Binding(
            @NonNull RelativeLayout rootLayout,
            @NonNull HqwxRefreshLayout refreshLayout,
            @NonNull LoadingDataStatusView statusView,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.statusView = statusView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMyCourseV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCourseV2Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout parameters for that
        // parent type without attaching it; attachment, if requested, is done in the next step and
        // needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_my_course_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMyCourseV2Binding bind(@NonNull View view) {
        // Locals are declared up front and assigned in the order of the fields, so the exception
        // always names the earliest missing view.
        HqwxRefreshLayout refreshLayout;
        LoadingDataStatusView statusView;
        TitleBar titleBar;
        String missingId;
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout == null) {
            missingId = "refreshLayout";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        statusView = view.findViewById(R.id.status_view);
        if (statusView == null) {
            missingId = "statusView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        titleBar = view.findViewById(R.id.title_bar);
        if (titleBar == null) {
            missingId = "titleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to RelativeLayout after all lookups succeed, so a root of another type
        // passes the ID checks and then throws ClassCastException.
        return new ActivityMyCourseV2Binding((RelativeLayout) view, refreshLayout, statusView, titleBar);
    }
}
