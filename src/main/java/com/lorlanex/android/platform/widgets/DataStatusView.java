/*
 * A status overlay that shows either a loading spinner or an image with a message, inflated once
 * from a layout into this FrameLayout. Every show method makes the overlay visible, and hide()
 * removes it with GONE. A listener passed to setOnClickListener is only stored. It is attached to
 * the inner no-data panel when a with-action show method runs, so it must be set before that call.
 * Loading and no-action states detach it. The image placement helpers cast the image's layout
 * params to RelativeLayout params, so the layout must keep the image inside a RelativeLayout.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.lorlanex.android.platform.R;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class DataStatusView extends FrameLayout {

    /**
     * Inner views looked up by initViews, which every constructor calls, so all show and layout
     * methods can use them right after construction.
     */
    private View noDataView;
    private ImageView errorImage;
    private TextView errorText;
    private ProgressBar progressBar;

    /**
     * Retry handler kept here instead of on this view; while it is null, the with-action states
     * attach no handler.
     */
    private OnClickListener clickListener = null;

    public DataStatusView(Context context) {
        super(context);
        initViews();
    }

    public DataStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DataStatusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void showLoading() {
        // INVISIBLE rather than GONE keeps the image and text in the layout. Removing the click
        // handler means taps during loading trigger nothing.
        errorImage.setVisibility(View.INVISIBLE);
        errorText.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        setVisibility(VISIBLE);
        noDataView.setOnClickListener(null);
    }

    public void showStatusWithAction(@DrawableRes int imgId, String msg) {
        showStatus(imgId, msg, false);
    }

    public void updateStatusWithoutAction(@DrawableRes int imgId, String msg) {
        // This only swaps the image and text and drops the click handler. Unlike showStatus, it
        // leaves the spinner, image and text visibility as earlier calls set them, so after
        // showLoading the new content stays hidden behind the spinner.
        this.setVisibility(VISIBLE);
        errorImage.setImageResource(imgId);
        errorText.setText(msg);
        noDataView.setOnClickListener(null);
    }

    public void showStatusWhiteBackground(int imgId, String msg) {
        // getColor resolves the colour resource to an int before delegating. This variant keeps
        // the click action, whereas showWhiteBackground does not.
        showStatusWithColor(imgId, msg, getResources().getColor(R.color.platform_common_white)) ;
    }

    /**
     * Besides setting the colour, this recentres the image with CENTER_IN_PARENT and a zero top
     * margin, as centerErrorImage does, and attaches the stored listener. It does not touch the
     * spinner or the visibility of the image and text.
     */
    public void showStatusWithColor(int imgId, String msg, @ColorInt int colorInt) {
        noDataView.setBackgroundColor(colorInt);

        this.setVisibility(VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
        errorImage.setLayoutParams(layoutParams);

        errorImage.setImageResource(imgId);
        errorText.setText(msg);
        noDataView.setOnClickListener(clickListener);
    }

    public void showWhiteBackground(int imgId, String msg) {
        showWithBackgroundColor(imgId, msg, R.color.platform_common_white) ;
    }

    /**
     * 显示不同背景颜色的 空视图
     */
    public void showWithBackgroundColor(@DrawableRes int imgId, String msg, @ColorRes int bgColorId) {
        // The background is set after the status is shown. showStatus never changes the
        // background, so the order does not affect the result.
        showStatusWithoutAction(imgId, msg);

        if (noDataView != null) {
            noDataView.setBackgroundColor(getResources().getColor(bgColorId));
        }
    }


    /**
     * show a empty view with background color
     */
    public void showEmptyWithBackgroundColor(String msg, @ColorRes int id) {
        if (noDataView != null) {
            noDataView.setBackgroundColor(getResources().getColor(id));
        }

        showEmptyWithoutAction(msg);
    }

    /**
     * show a empty view
     */
    public void showEmptyWithoutAction(String msg) {
        showStatusWithoutAction(R.mipmap.platform_empty, msg);
    }

    /**
     * show a empty view
     */
    public void showEmpty(String msg) {
        // Empty placeholder image on a white background, with no click action.
        showWithBackgroundColor(R.mipmap.platform_empty, msg, R.color.platform_common_white);
    }

    public void showLoadError() {
        // Same message as showNetError; only the image differs, and both attach the retry
        // listener.
        showStatusWithAction(R.mipmap.platform_icon_warn_error, "\u83b7\u53d6\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
    }

    public void showNetError() {
        showStatusWithAction(R.mipmap.platform_pic_pattern_net_error, "\u83b7\u53d6\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5");
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    public void showStatusWithoutAction(@DrawableRes int imgId, String msg) {
        showStatus(imgId, msg, true);
    }

    public void showStatusWithMargin(@DrawableRes int imgId, String msg) {
        showStatusWithoutAction(imgId, msg);
        // 50 is in dp, and setErrorViewMargin converts it to pixels.
        setErrorViewMargin(50);
    }

    /**
     * Shared path for the with-action and without-action variants. It shows the overlay, removes
     * the spinner with GONE and reveals the image and text. It then sets or clears the click
     * handler on the inner panel according to noAction.
     */
    private void showStatus(@DrawableRes int imgId, String msg, boolean noAction) {
        this.setVisibility(VISIBLE);
        errorImage.setImageResource(imgId);
        errorText.setText(msg);
        progressBar.setVisibility(View.GONE);
        errorImage.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        if (noAction) {
            noDataView.setOnClickListener(null);
        } else {
            noDataView.setOnClickListener(clickListener);
        }
    }

    public void setErrorTipsTextColor(int color) {
        errorText.setTextColor(color);
    }

    /**
     * a trick method to set view margin top
     */
    public void setErrorViewMargin(int margin) {
        // The existing params are edited in place, so rules such as CENTER_IN_PARENT stay. Setting
        // them again requests a new layout. margin is in dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.dip2px(getContext(), margin);
        errorImage.setLayoutParams(layoutParams);
    }

    /**
     * 重新设置ImageView的距离顶部的高度，相对于整个父布局
     */
    public void setImageMarginTop(int margin) {
        // The copy constructor picked here takes ViewGroup.LayoutParams, so only width and height
        // carry over. Earlier rules like CENTER_IN_PARENT and any other margins are dropped,
        // leaving the image horizontally centred at the given dp from the top.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(errorImage.getLayoutParams());
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.setMargins(0, DisplayUtils.dip2px(getContext(), margin), 0, 0);
        errorImage.setLayoutParams(params);
    }

    /** centre the error view in parent */
    public void centerErrorImage() {
        // Same adjustment as in showStatusWithColor; it also clears a top margin set by
        // setErrorViewMargin or showStatusWithMargin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.topMargin = 0;
        errorImage.setLayoutParams(layoutParams);
    }

    public void setErrorImageSize(int width, int height) {
        // Width and height are taken as pixels with no dp conversion, so layout constants such as
        // WRAP_CONTENT can be passed too.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) errorImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        errorImage.setLayoutParams(layoutParams);
    }

    /**
     * set loading background color
     */
    public void setLoadingBackgroundColor(int color) {
        // This takes a colour int, not a resource id like showWithBackgroundColor. It colours the
        // same panel used for every state, not only loading.
        if (noDataView != null) {
            noDataView.setBackgroundColor(color);
        }
    }

    private void initViews() {
        // The layout is inflated with no parent, so its root's own layout attributes are not
        // applied. addView then gives it FrameLayout's default params, which fill this view.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.platfrom_widget_loading_data_status_view, null);
        noDataView = view.findViewById(R.id.rl_no_data);
        errorImage = view.findViewById(R.id.iv_error_page);
        errorText = view.findViewById(R.id.tv_error_page_desc);
        progressBar = view.findViewById(R.id.loading_progress_bar);
        this.addView(view);
    }

    /**
     * The listener is stored instead of registered, so this view itself never gets a click
     * handler. A listener set while a status is showing only takes effect on the next with-action
     * show call.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
