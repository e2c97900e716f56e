/*
 * Binds a full-row status view that shows nothing, a loading indicator, a "no data" picture or an
 * error, driven by the state stored in an EmptyModel. In the error state a click first switches
 * the model back to loading and rebinds, so the loading indicator appears, and then passes the
 * click on to the model's retry listener. Subclasses can adjust margins, change the bound status
 * view or replace the empty-content display through three hooks.
 */
package com.lorlanex.android.platform.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.model.EmptyModel;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.SectionViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

/**
 * 空白页面（loading, 空白, error）
 */
public class EmptyViewHolder extends SectionViewHolder {

    /**
     * Row view type that adapters use to recognise the placeholder row. It must not clash with the
     * view types of real data rows.
     */
    public static final int VIEW_TYPE_EMPTY = 9999;

    /**
     * 隐藏空白页面
     */
    public static final int STATE_HIDDEN = 0;

    /**
     * 加载中
     */
    public static final int STATE_LOADING = 1;

    /**
     * 无数据
     */
    public static final int STATE_NO_DATA = 2;

    /**
     * 错误
     */
    public static final int STATE_ERROR = 3;

    /**
     * Held in a field so that the error click listener can change and rebind the same model later.
     */
    private EmptyModel model;

    public EmptyViewHolder(@NotNull View itemView) {
        super(itemView);
        // Margins are offered to subclasses only when the layout params support them; otherwise
        // the hook is skipped.
        if (itemView.getLayoutParams() != null && itemView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            applyMargins((ViewGroup.MarginLayoutParams) itemView.getLayoutParams());
        }
    }

    @Override
    public void bind(@NotNull final Object o) {
        // A null model hides the whole row.
        if (o == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        model = (EmptyModel) o;
        int state = model.getEmptyState();
        // The root view must be a LoadingDataStatusView, otherwise this cast throws.
        final LoadingDataStatusView statusView = (LoadingDataStatusView) itemView;
        onStatusViewBound(statusView);
        // Any state outside 0 to 3 throws IllegalStateException, so new states need a case here.
        switch (state) {
            case STATE_HIDDEN:
                statusView.setVisibility(View.GONE);
                break;
            case STATE_LOADING:
                statusView.setVisibility(View.VISIBLE);
                statusView.showLoading();
                break;
            case STATE_NO_DATA:
                statusView.setVisibility(View.VISIBLE);
                showEmptyContent(statusView);
                break;
            case STATE_ERROR:
                statusView.setVisibility(View.VISIBLE);
                // The listener is set on each error bind and replaces any earlier one.
                statusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        model.setEmptyState(STATE_LOADING);
                        //回调自身使展示加载中
                        bind(model);
                        // The state is changed and rebound before the retry callback runs, so a
                        // callback that finishes at once can set a new state that is not
                        // overwritten by the loading state.
                        if (model != null && model.getOnRetryClickListener() != null) {
                            model.getOnRetryClickListener().onClick(v);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                statusView.showErrorFromThrowable(model.getThrowable());
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + state);
        }
    }

    /**
     * Empty by default. It receives the item view's own params object, so changes to it take
     * effect on that view.
     */
    protected void applyMargins(ViewGroup.MarginLayoutParams lp) {

    }

    /**
     * Runs on each non-null bind, before the state is applied.
     */
    protected void onStatusViewBound(LoadingDataStatusView statusView) {

    }

    /**
     * Default no-data display: a built-in picture, a fixed "no content" text and a transparent
     * background.
     */
    protected void showEmptyContent(LoadingDataStatusView statusView) {
        statusView.showWithBackgroundRes(R.mipmap.platform_ic_empty_content, "暂无内容", android.R.color.transparent);
    }
}
