/*
 * Shows status content over an area: a loading pane, or an icon with tip text, inflated from a
 * layout chosen at construction. The constructor reads the optional content_layout attribute.
 * initViews then inflates that layout, or getContentLayout() when the attribute is absent or 0,
 * looks up the child views by id and adds the result as a child. showLoading and showError switch
 * which children are visible and make the whole view visible, while hide takes it out of layout.
 * Listeners set through setOnClickListener go to the noDataView child instead of the frame.
 */
package com.lorlanex.android.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.R;

public class CommonDataStatusView extends FrameLayout {

    private View noDataView;
    private View.OnClickListener onClickListener = null;
    private ImageView statusIcon;
    private TextView statusTips;
    private View loadingView;
    private ProgressBar loadingProgressBar;
    private TextView loadingTips;
    /**
     * Layout resource from the content_layout attribute; 0 when unset, which makes initViews fall
     * back to getContentLayout().
     */
    protected int contentLayoutId;

    public CommonDataStatusView(@NonNull Context context) {
        this(context, null);
    }

    public CommonDataStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonDataStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonDataStatusView, defStyleAttr, 0);
        contentLayoutId = typedArray.getResourceId(R.styleable.CommonDataStatusView_content_layout, 0);
        initViews();
    }

    private void initViews() {
        // Any layout used here must contain the ids looked up below; a missing id leaves that
        // field null, and the show methods, which do not null-check, then throw.
        View view = LayoutInflater.from(getContext()).inflate(contentLayoutId > 0 ? contentLayoutId : getContentLayout(), null);
        noDataView = view.findViewById(R.id.rl_no_data);
        statusIcon = view.findViewById(R.id.iv_error_page);
        statusTips = view.findViewById(R.id.tv_error_page_desc);
        loadingView = view.findViewById(R.id.loading_view);
        loadingProgressBar = view.findViewById(R.id.loading_progress_bar);
        loadingTips = view.findViewById(R.id.text_loading_tips);
        addView(view);
        if (onClickListener != null) {
            noDataView.setOnClickListener(onClickListener);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Only the icon, tips and loading pane change here and in showError; the visibility of
     * noDataView itself is never toggled.
     */
    public void showLoading() {
        setVisibility(VISIBLE);
        statusIcon.setVisibility(GONE);
        statusTips.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    public void showError() {
        setVisibility(VISIBLE);
        statusIcon.setVisibility(VISIBLE);
        statusTips.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    /**
     * Subclasses can override this to supply another default layout; it runs during construction,
     * before any subclass field initialisers have run.
     */
    protected int getContentLayout() {
        return R.layout.platform_widget_common_data_status_view;
    }

    /**
     * 状态图标上边距设置
     * */
    public void setMarginTop(int paddingTop) {
        // The cast requires the icon's parent in the layout to be a RelativeLayout; the icon is
        // centred and the value is applied as a top margin, shifting it down from centre.
        if (statusIcon != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) statusIcon.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.topMargin = paddingTop;
            statusIcon.setLayoutParams(params);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // Not passed to super, so taps on the frame outside noDataView do nothing; the stored
        // listener is also what initViews applies to noDataView.
        this.onClickListener = onClickListener;
        if (noDataView != null) {
            noDataView.setOnClickListener(onClickListener);
        }
    }

    public void setStatusIcon(@DrawableRes int resId) {
        if (statusIcon != null) {
            statusIcon.setImageResource(resId);
        }
    }

    public void setStatusTips(String tips) {
        if (statusTips != null) {
            statusTips.setText(tips);
        }
    }
}
