/*
 * A list footer that shows one of three states: loading, retry, or no more content. Each show
 * method makes the footer visible and then makes exactly one of three child views visible. The
 * child views are bound by ButterKnife after inflation in init. hide removes the whole footer from
 * layout.
 */
package com.lorlanex.android.tiku.common.ui.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.utils.DpUtils;

public class ListFooterLoadingView extends RelativeLayout {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_NOT_CONTENT = 2;
    public static final int STATE_RETRY = 3;

    private int state = STATE_IDLE;
    @BindView(R.id.loading_layout)
    RelativeLayout loading_layout;
    @BindView(R.id.loadMoreText)
    TextView loadMoreText;
    @BindView(R.id.retry_layout)
    TextView retry_layout;
    @BindView(R.id.no_more_tips)
    TextView no_more_tips;

    public ListFooterLoadingView(Context context) {
        super(context);
        init(context);
    }

    public ListFooterLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ListFooterLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Binding must follow inflation so the ids exist. The generated binding fills the four
     * annotated fields and throws if any of them is missing. The returned Unbinder is not kept, so
     * the fields stay set for the life of the view.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_list_footer_load_more, this, true);
        ButterKnife.bind(this);
    }


    /**
     * This method and setLoadingText check for null. The others dereference their fields directly
     * and rely on the binding having succeeded.
     */
    public void setRetryClickListener(View.OnClickListener listener) {
        if (retry_layout != null) {
            retry_layout.setOnClickListener(listener);
        }
    }

    public void setLoadingText(String text) {
        if (loadMoreText != null) {
            loadMoreText.setText(text);
        }
    }

    public void setNoMoreTips(String tips) {
        no_more_tips.setText(tips);
    }

    public void setNoMoreTipsIcon(int topIconId) {
        // The icon goes in the top slot, and 0 clears the other three slots. The 30dp gap is
        // converted to pixels.
        no_more_tips.setCompoundDrawablesWithIntrinsicBounds(0, topIconId, 0, 0);
        no_more_tips.setCompoundDrawablePadding(DpUtils.dp2px(getContext(), 30.0F));
    }

    public void hide() {
        // GONE takes the footer out of layout, so it uses no space.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 链接重试 或重新加载View
     */
    public void showRetryView() {
        // show comes first so the footer is visible; then only the retry view stays visible. The
        // two methods below follow the same pattern for their own view.
        show();
        loading_layout.setVisibility(GONE);
        retry_layout.setVisibility(VISIBLE);
        no_more_tips.setVisibility(GONE);
    }

    /**
     * 全部加载完 没有更多Content
     */
    public void showNoMoreText() {
        show();
        loading_layout.setVisibility(GONE);
        retry_layout.setVisibility(GONE);
        no_more_tips.setVisibility(VISIBLE);
    }

    /**
     * 显示正在加载View
     */
    public void showLoading() {
        show();
        loading_layout.setVisibility(VISIBLE);
        retry_layout.setVisibility(GONE);
        no_more_tips.setVisibility(GONE);
    }
}
