/*
 * Supplies the load-more footer for SmartRefreshLayout from an inflated layout holding a loading
 * part (spinner and title) and a no-more part, with the noMoreData flag as the single switch.
 * While the flag is false, state changes write the title, the start animation runs, and onFinish
 * shows success or failure. While it is true, all three are skipped, so the no-more part stays
 * still whatever state the layout reports. The value onFinish returns is the delay the layout
 * waits before the footer springs back, and it is returned in both modes.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

/**
 * Footer with two layouts, loading and no-more. Exactly one is visible, and setNoMoreData(boolean) switches
 * between them.
 */
public class DefaultRefreshFooter extends InternalAbstract implements RefreshFooter {

    /**
     * 文本资源锁定
     */
    protected String pullUpToLoadText = "上拉加载更多";
    protected String releaseToLoadText = "释放立即加载";
    protected String loadingText = "加载中...";
    protected String refreshingText = "加载中...";
    protected String loadCompleteText = "加载完成";
    protected String loadFailedText = "加载失败";
    protected String noMoreDataText = "没有更多数据了";
    protected boolean noMoreData = false;

    private ViewGroup loadingLayout;
    private ViewGroup noMoreLayout;
    private ProgressBar progressBar;
    private TextView titleView;
    protected int finishDuration = 500;//延迟500毫秒之后再弹回

    public DefaultRefreshFooter(Context context) {
        this(context, null);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this footer as root attaches the layout directly, so the views are then
        // looked up on the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_pull_refresh_view_footer, this);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        // Translate makes the footer move with the content. It also means setPrimaryColors ignores
        // colours until setStyle picks FixedBehind.
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = (TextView) view.findViewById(R.id.text_title);
        loadingLayout = (ViewGroup) view.findViewById(R.id.layout_loading);
        noMoreLayout = (ViewGroup) view.findViewById(R.id.layout_no_more);
        // The starting visibility matches noMoreData being false, so the two layouts and the flag
        // agree before any setNoMoreData call.
        loadingLayout.setVisibility(VISIBLE);
        noMoreLayout.setVisibility(GONE);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // With no more data the spinner animation is not started, because only the static no-more
        // layout is shown.
        if (!noMoreData) {
            super.onStartAnimator(layout, height, maxDragHeight);
        }
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // Because the constructor sets Translate, colours reach the superclass only after setStyle
        // or a subclass has changed the style.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {//Translate不能改变颜色
            super.setPrimaryColors(colors);
        }
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!noMoreData) {
            // States not listed here, such as the finish states, leave the title as it is, so the
            // success or failure text from onFinish stays up during the rebound.
            switch (newState) {
                // None maps to the pull-up text, so the title resets once the layout returns to
                // idle after a finish.
                case None:
                case PullUpToLoad:
                    titleView.setText(pullUpToLoadText);
                    break;
                case ReleaseToLoad:
                    titleView.setText(releaseToLoadText);
                    break;
                case Refreshing:
                    titleView.setText(refreshingText);
                    break;
                case Loading:
                case LoadReleased:
                    titleView.setText(loadingText);
                    break;
            }
        }
    }


    /**
     * 结束刷新后调用
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!noMoreData) {
            // For example, success true shows loadCompleteText and false shows loadFailedText
            // before the superclass finish runs.
            titleView.setText(success ? loadCompleteText : loadFailedText);
            super.onFinish(refreshLayout, success);
        }
        // The layout waits this many milliseconds (500 by default, see setFinishDuration) before
        // rebounding, even when the no-more branch skipped the text.
        return finishDuration;
    }

    /**
     * 是否没有更多数据
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Calling again with the current value changes nothing, so repeated no-more signals do not
        // re-toggle visibility.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                noMoreLayout.setVisibility(VISIBLE);
                loadingLayout.setVisibility(GONE);
            } else {
                loadingLayout.setVisibility(VISIBLE);
                noMoreLayout.setVisibility(GONE);
            }
        }
        // Returns true on every call, whether or not the state changed.
        return true;
    }

    /**
     * Call to set the finish delay time.
     *
     * @param duration the finish duration.
     * @return this
     */
    /**
     * @param style SpinnerStyle 的序号：0 跟随内容平移，1 固定在内容后面
     */
    public void setStyle(int style) {
        // The int is used as an index into SpinnerStyle.values(), so a value outside that array
        // throws ArrayIndexOutOfBoundsException.
        mSpinnerStyle = SpinnerStyle.values()[style];
    }

    /**
     * Returns this so calls can be chained. The value only takes effect on the next onFinish.
     */
    public DefaultRefreshFooter setFinishDuration(int duration) {
        finishDuration = duration;
        return this;
    }

}
