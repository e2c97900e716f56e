/*
 * Gives typed access to the activity_recommend_goods_list layout: a RelativeLayout root holding a
 * loading status view, a pull-to-refresh layout and a title bar. The inflate overloads create the
 * layout without attaching it, add it to a parent when asked, and pass the root to bind. bind
 * finds the three views in field order and throws a NullPointerException naming the first missing
 * field, such as "Missing required view with ID: loadingStatusView"; the private constructor runs
 * only once all three are found, so every field is non-null.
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

public final class ActivityRecommendGoodsListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Found under R.id.loading_status_view; the field name is the camel-case form of that ID.
     */
    @NonNull
    public final LoadingDataStatusView loadingStatusView;
    @NonNull
    public final HqwxRefreshLayout refreshLayout;
    @NonNull
    public final TitleBar titleBar;

    private ActivityRecommendGoodsListBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LoadingDataStatusView loadingStatusView,
            @NonNull HqwxRefreshLayout refreshLayout,
            @NonNull TitleBar titleBar) {
        this.rootLayout = rootLayout;
        this.loadingStatusView = loadingStatusView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityRecommendGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecommendGoodsListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent gives the root layout parameters for that parent type, while
        // attachToRoot false keeps the inflater from attaching it; attachment happens next and
        // needs a non-null parent.
        android.view.View root = inflater.inflate(R.layout.activity_recommend_goods_list, parent, false);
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
    public static ActivityRecommendGoodsListBinding bind(@NonNull View view) {
        LoadingDataStatusView loadingStatusView;
        HqwxRefreshLayout refreshLayout;
        TitleBar titleBar;
        String missingId;
        // The first lookup; if it fails, the later views are never looked up, so the message names
        // only the first missing one.
        loadingStatusView = view.findViewById(R.id.loading_status_view);
        if (loadingStatusView == null) {
            missingId = "loadingStatusView";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        if (refreshLayout == null) {
            missingId = "refreshLayout";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        titleBar = view.findViewById(R.id.title_bar);
        if (titleBar == null) {
            missingId = "titleBar";
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast to RelativeLayout last, so a root of another type passes the three ID
        // checks and then throws ClassCastException.
        return new ActivityRecommendGoodsListBinding((RelativeLayout) view, loadingStatusView, refreshLayout, titleBar);
    }
}
