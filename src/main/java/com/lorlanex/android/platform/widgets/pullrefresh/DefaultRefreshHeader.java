/*
 * Supplies a text-only pull-down header for SmartRefreshLayout: a centred title whose text follows
 * the refresh state, and a background colour drawn through the layout's RefreshKernel. The type
 * parameter T with self() lets the chained setters return the subclass type. The kernel only
 * arrives in onInitialized, so setters called earlier just store values, and onInitialized then
 * draws the stored colour. onMeasure sets vertical padding from the exact height it is given and
 * the tallest child's height, which it measures once and caches.
 */
package com.lorlanex.android.platform.widgets.pullrefresh;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.lorlanex.android.platform.R;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class DefaultRefreshHeader<T extends DefaultRefreshHeader> extends InternalAbstract {


    /**
     * 文本资源锁定,默认中文
     */
    protected String pullDownText = "下拉刷新";
    protected String releaseText = "松开刷新";
    protected String refreshingText = "正在刷新";
    protected String loadingText = "正在刷新";
    protected int finishDuration = 500;//延迟500毫秒之后再弹回

    /**
     * A null value means no colour was set explicitly. A non-null value makes setPrimaryColors
     * ignore theme colours.
     */
    protected Integer primaryColor;
    protected Integer accentColor;

    /**
     * Plain int copy of the last colour, read by onInitialized. It is 0 if no colour was ever set.
     */
    protected int primaryColorValue;
    protected int paddingTop = 20;
    protected int paddingBottom = 20;

    protected TextView titleView;
    protected RefreshKernel kernel;
    /**
     * Stays 0 until the first measure pass fills it. After that it is cached, and later child size
     * changes do not update it.
     */
    protected int contentHeight = 0;

    public DefaultRefreshHeader(Context context) {
        this(context, null);
    }

    public DefaultRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    protected DefaultRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // Inflated with a null root, so the view gets its layout params from rlp below rather than
        // from the layout file.
        View view = LayoutInflater.from(context).inflate(R.layout.platform_widget_pull_refresh_view_head, null);
        mSpinnerStyle = SpinnerStyle.Translate;
        titleView = view.findViewById(R.id.text_title);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, rlp);

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int extendHeight) {
        this.kernel = kernel;
        // Applies a colour stored before the kernel existed, for example one set by
        // setPrimaryColor right after construction.
        this.kernel.requestDrawBackgroundFor(this, primaryColorValue);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // With an exact height the padding is split evenly around the content. For example,
        // content 60 and height 40 give (40 - 60) / 2 = -10 on top and bottom, while a height of
        // 60 or more gives zero padding. On the first pass contentHeight is 0, so this always
        // takes the zero-padding branch.
        if (mode == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (height < contentHeight) {
                int padding = (height - contentHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // Without an exact height the fixed paddingTop and paddingBottom of 20 are passed to
            // setPadding as pixels.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after super.onMeasure so the children have measured heights. It keeps the largest
        // of them.
        if (contentHeight == 0) {
            //这里求取头部内容高度
            for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
                View child = getChildAt(i);
                int currentContentHeight = child.getMeasuredHeight();
                if (contentHeight < currentContentHeight) {
                    contentHeight = currentContentHeight;
                }
            }
        }

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed leave the title unchanged.
        switch (newState) {
            case PullDownToRefresh:
                titleView.setText(pullDownText);
                break;
            case ReleaseToRefresh:
                titleView.setText(releaseText);
                break;
            case Refreshing:
            case RefreshReleased:
                titleView.setText(refreshingText);
                break;
            case Loading:
                titleView.setText(loadingText);
                break;

        }
    }


    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Only the first colour is used. It is skipped when the background is a bitmap or when a
        // colour was set explicitly.
        if (colors.length > 0 && !(getBackground() instanceof BitmapDrawable) && primaryColor == null) {
            setPrimaryColor(colors[0]);
            // setPrimaryColor marks the colour as explicit. Resetting it to null lets later theme
            // colours keep applying, while primaryColorValue keeps the value for onInitialized.
            primaryColor = null;
        }
    }

    /**
     * Call to set the spinner style.
     *
     * @param mSpinnerStyle the spinner style.
     * @return this
     */
    public T setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.mSpinnerStyle = mSpinnerStyle;
        return self();
    }

    /**
     * Call to change the primary color.
     *
     * @param primaryColor the primary color.
     * @return this
     */
    public T setPrimaryColor(@ColorInt int primaryColor) {
        // Sets both the nullable marker and the int copy. The kernel call happens only after
        // onInitialized, and before that onInitialized applies the stored value.
        this.primaryColorValue = this.primaryColor = primaryColor;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, this.primaryColor);
        }
        return self();
    }

    /**
     * Override setTitleTextSize.
     * Call to change the title text size.
     *
     * @param sizePx The text view text size.
     * @return this
     */
    public T setTitleTextSize(float sizePx) {
        // The value is applied in pixels.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
        if (kernel != null) {
            // A new text size can change the header height, so the kernel is asked to measure it
            // again.
            kernel.requestRemeasureHeightFor(this);
        }
        return self();
    }


    protected T self() {
        // Unchecked cast that matches only when T is this object's runtime class or a supertype of
        // it.
        return (T) this;
    }


}
