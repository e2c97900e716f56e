/*
 * Shows one of three states over a content area: a progress indicator, or an icon with a message
 * for an empty result or a load error. Taps on that area go to one retry listener. Each show
 * method makes this view VISIBLE and switches progressContainer, errorIconView and errorDescView.
 * Most of them route through showStatus, which records in errorState whether the state is an error
 * or an empty result. isRetryClickable and isEmptyShowing combine that flag with the icon's
 * visibility. Many public methods are plain aliases that delegate to the same few routines.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.DoubleClickCheckUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LoadingDataStatusView extends FrameLayout {
    private View progressContainer;
    private TextView errorDescView;
    private ImageView errorIconView;
    protected View noDataLayout;
    /**
     * Filled by the overridden setOnClickListener and invoked from the click handler on
     * noDataLayout, so callers never register on this view directly.
     */
    private View.OnClickListener retryListener = null;
    /**
     * When true, taps first pass a double-click filter and a network check before reaching
     * retryListener.
     */
    private boolean notNetClickTips = false;
    /**
     * Set to true by error states and to false by empty and centered states. A tap on an empty
     * state retries only if emptyClickEnabled is set.
     */
    private boolean errorState;
    // 背景色
    private int backgroundColor;
    private boolean emptyClickEnabled;

    public LoadingDataStatusView(Context context) {
        this(context, null);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingDataStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initViews because initViews applies backgroundColor to
        // noDataLayout. Without the attribute, the gray color resource is used.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingDataStatusView, 0, 0);
        notNetClickTips = a.getBoolean(R.styleable.LoadingDataStatusView_enable_not_net_click_tips, false);
        backgroundColor = a.getColor(R.styleable.LoadingDataStatusView_background_color, getResources().getColor(R.color.platform_common_act_bg_gray_color));
        emptyClickEnabled = a.getBoolean(R.styleable.LoadingDataStatusView_enable_empty_click, false);
        a.recycle();
        initViews();
    }

    private void initViews() {
        // getLayoutResId can be overridden, but any layout it returns must contain all four ids
        // looked up below, or noDataLayout.setBackgroundColor fails on null. The view is inflated
        // unattached and then added, which gives it layout params from this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutResId(), this, false);
        noDataLayout = view.findViewById(R.id.rl_no_data);
        noDataLayout.setBackgroundColor(backgroundColor);
        errorIconView = view.findViewById(R.id.iv_error_page);
        errorDescView = view.findViewById(R.id.tv_error_page_desc);
        progressContainer = view.findViewById(R.id.ll_progress_container);
        addView(view);
        // Taps are taken on noDataLayout rather than on this view, because setOnClickListener on
        // this view only stores retryListener.
        noDataLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every exit path calls trackViewOnClick exactly once, including the early returns
                // below.
                if (retryListener != null) {
                    if (notNetClickTips) {
                        // A tap that the double-click check rejects is dropped without calling the
                        // listener.
                        if (!DoubleClickCheckUtils.isNotDoubleClick()) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // When offline, the tap shows a toast and the listener is skipped, even if
                        // the state is clickable.
                        if (!NetworkUtils.isNetworkConnected(getContext())) {
                            ToastUtil.showMessage(getContext(), getContext().getResources().getString(R.string.network_not_available_new));
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                    }
                    if (isRetryClickable()) {
                        retryListener.onClick(v);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * After showLoading, the icon is INVISIBLE, so this returns false. After showEmptyState, it
     * returns true only when emptyClickEnabled is set. After any error state, it returns true.
     */
    public boolean isRetryClickable() {
        return errorIconView.getVisibility() == VISIBLE && (errorState || emptyClickEnabled);
    }

    /**
     * Shows icon and text like showStatus does, but leaves errorState unchanged, so clickability
     * follows the previous state.
     */
    public void showIconAndText(@DrawableRes int resId, String hint) {
        setVisibility(VISIBLE);
        errorIconView.setImageResource(resId);
        errorDescView.setText(hint);
        progressContainer.setVisibility(GONE);
        errorIconView.setVisibility(VISIBLE);
        errorDescView.setVisibility(VISIBLE);
    }

    public void showWithWhiteBackground(int resId, String hint) {
        showWithBackgroundRes(resId, hint, R.color.platform_common_white);
    }

    public void showEmptyState() {
        showEmptyContent(R.mipmap.platform_empty, "暂无内容");
    }

    public void showDefaultLoadFailed() {
        showErrorFromThrowable((Throwable) null);
    }

    public ImageView getIvErrorPage() {
        return errorIconView;
    }

    protected int getLayoutResId() {
        return R.layout.platfrom_widget_loading_data_status_view;
    }

    public TextView getTvErrorPageDesc() {
        return errorDescView;
    }

    /**
     * INVISIBLE keeps the space used by icon and text, and it also makes isRetryClickable and
     * isEmptyShowing return false while loading.
     */
    public void showLoading() {
        errorIconView.setVisibility(INVISIBLE);
        errorDescView.setVisibility(INVISIBLE);
        progressContainer.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showLoadError() {
        showErrorFromThrowable((Throwable) null);
    }

    public void setErrorTipsTextColor(int color) {
        errorDescView.setTextColor(color);
    }

    public void setErrorViewMargin(int top) {
        // Requires the icon's parent in the layout to be a RelativeLayout, or the cast throws. The
        // existing params are changed in place, so rules such as CENTER_IN_PARENT stay.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorIconView.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(this.getContext(), top);
        errorIconView.setLayoutParams(layoutParams);
    }

    public void setImageMarginTop(int marginTop) {
        // getLayoutParams is typed as ViewGroup.LayoutParams, so this constructor copies only
        // width and height. Any earlier rules and margins are dropped, leaving CENTER_HORIZONTAL
        // and the new top margin.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                errorIconView.getLayoutParams());
        p.addRule(RelativeLayout.CENTER_HORIZONTAL);
        p.setMargins(0, DisplayUtils.dip2px(getContext(), marginTop), 0, 0);
        errorIconView.setLayoutParams(p);
    }

    public void setLoadingBackgroundColor(int color) {
        if (noDataLayout != null) {
            noDataLayout.setBackgroundColor(color);
        }
    }

    /**
     * Overridden so that the listener goes through the retry checks in initViews instead of
     * receiving raw clicks on this view.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.retryListener = l;
    }

    protected void showStatus(@DrawableRes int resId, String hint, boolean isEmptyState) {
        setVisibility(VISIBLE);
        errorIconView.setImageResource(resId);
        errorDescView.setText(hint);
        progressContainer.setVisibility(GONE);
        errorIconView.setVisibility(VISIBLE);
        errorDescView.setVisibility(VISIBLE);
        // errorState is simply the opposite of isEmptyState.
        if (isEmptyState) {
            errorState = false;
        } else {
            errorState = true;
        }
    }

    public void showIconWithMessage(@DrawableRes int resId, CharSequence hint) {
        showCenteredContent(resId, hint);
    }

    public void showErrorIconAndText(@DrawableRes int resId, String hint) {
        showStatus(resId, hint, false);
    }

    public void centerErrorView() {
        // Rules stay on the params object, so later margin setters change topMargin while the icon
        // remains centered.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorIconView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
        errorIconView.setLayoutParams(layoutParams);
    }

    public void showCenteredWithWhiteBackground(int resId, String hint) {
        showWithBackgroundColor(resId, hint, getResources().getColor(R.color.platform_common_white));
    }

    public void showWithBackgroundRes(@DrawableRes int resId, String hint, @ColorRes int color) {
        // Shows the empty state first and then overrides the background. color is a resource id,
        // resolved through getResources.
        showEmptyContent(resId, hint);
        if (noDataLayout != null) {
            noDataLayout.setBackgroundColor(getResources().getColor(color));
        }
    }

    public void showEmptyWithBackground(String text) {
        showWithBackgroundRes(R.mipmap.platform_empty, text, R.color.platform_common_white);
    }

    public boolean isEmptyShowing() {
        // True only while an icon is visible after an empty or centered show. Loading and error
        // states both give false.
        return errorIconView.getVisibility() == VISIBLE && !errorState;
    }

    public void showIconAndTextWithMargin(@DrawableRes int resId, String hint) {
        showEmptyContent(resId, hint);
        // 50 is passed through setErrorViewMargin, so it goes through DisplayUtils.dip2px.
        setErrorViewMargin(50);
    }

    public void hideProgress() {
        progressContainer.setVisibility(GONE);
    }

    public void showEmptyText(String hint) {
        showEmptyContent(R.mipmap.platform_empty, hint);
    }

    protected void showCenteredContent(@DrawableRes int resId, CharSequence hint) {
        setVisibility(VISIBLE);
        errorIconView.setImageResource(resId);
        errorDescView.setText(hint);
        // The CENTER gravity stays on errorDescView for every later state, because nothing resets
        // it.
        errorDescView.setGravity(Gravity.CENTER);
        progressContainer.setVisibility(GONE);
        errorIconView.setVisibility(VISIBLE);
        errorDescView.setVisibility(VISIBLE);
        errorState = false;
    }

    public void showEmpty(String text) {
        showEmptyContent(R.mipmap.platform_empty, text);
    }


    public void showEmptyWithBackgroundColor(String text, @ColorRes int color) {
        if (noDataLayout != null) {
            noDataLayout.setBackgroundColor(getResources().getColor(color));
        }
        showEmpty(text);
    }

    public void showEmptyContent(@DrawableRes int resId, String hint) {
        showStatus(resId, hint, true);
    }

    /**
     * color here is an already resolved color int, not a resource id. The icon is centered as in
     * centerErrorView, and errorState keeps its previous value.
     */
    public void showWithBackgroundColor(int resId, String hint, @ColorInt int color) {
        noDataLayout.setBackgroundColor(color);
        setVisibility(VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorIconView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
        errorIconView.setLayoutParams(layoutParams);
        errorIconView.setImageResource(resId);
        errorDescView.setText(hint);
        errorIconView.setVisibility(VISIBLE);
        errorDescView.setVisibility(VISIBLE);
        hideProgress();
    }

    /**
     * width and height are used as raw pixels, unlike the margin setters, which convert through
     * DisplayUtils.dip2px.
     */
    public void setIconSize(int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) errorIconView.getLayoutParams();
        params.width = width;
        params.height = height;
        errorIconView.setLayoutParams(params);
    }

    public void hide() {
        // Only visibility changes. errorState and the child views keep their last state for the
        // next show call.
        setVisibility(GONE);
    }

    public void showEmptyView() {
        showEmptyState();
    }

    public void showEmptyView(String text) {
        showEmpty(text);
    }

    public void showEmptyView(@DrawableRes int resId, String hint) {
        showEmptyContent(resId, hint);
    }

    public void showTips(@DrawableRes int resId, String hint) {
        showEmptyContent(resId, hint);
    }

    public void showLoadingView() {
        showLoading();
    }

    public void showLoadingProgressBar() {
        showLoading();
    }

    public void showError() {
        showLoadError();
    }

    public void showError(Throwable e) {
        showErrorFromThrowable(e);
    }

    public void showErrorView() {
        showLoadError();
    }

    public void showErrorView(Throwable e) {
        showErrorFromThrowable(e);
    }

    public void showErrorView(@DrawableRes int resId, String hint) {
        showErrorIconAndText(resId, hint);
    }

    public void showNoNetView() {
        showErrorIconAndText(R.mipmap.platform_icon_warn_error, "网络不给力，点击屏幕刷新");
    }

    public void showErrorFromThrowable(Throwable e) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            // A null throwable fails the instanceof test and gets the generic message. An
            // HqException with error code 500 gets the message with "(500)" inserted. Error code 0
            // falls back to the generic text.
            if (e instanceof HqException && ((HqException) e).getErrorCode() != 0) {
                showErrorIconAndText(R.mipmap.platform_icon_warn_error, "获取数据异常(" + ((HqException) e).getErrorCode() + ")，点击屏幕刷新");
            } else {
                showErrorIconAndText(R.mipmap.platform_icon_warn_error, "获取数据异常，点击屏幕刷新");
            }
        } else {
            // When offline, the no-network message is shown whatever the throwable is.
            showErrorIconAndText(R.mipmap.platform_icon_warn_error, "网络不给力，点击屏幕刷新");
        }
    }
}
