/*
 * A frame layout that inflates one child holding a progress bar and the empty, network and error
 * texts, and setState picks which of them is visible. The constants 1 to 4 name those states, and
 * a new layout starts in the loading state. XML attributes can preset the empty and network texts
 * and their top icons, and setEmptyContent, setEmptyText and setErrorText change them at runtime.
 * If a retry listener is set, tapping the network or error text switches back to loading and calls
 * onRetry, so the owner can reload and then set a new state.
 */
package com.lorlanex.android.tiku.offlinecourse;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingLayout extends FrameLayout implements View.OnClickListener {
    /**加载中状态*/
    public static final int STATE_LOADING = 1;
    /**网络不给力状态*/
    public static final int STATE_NETWORK_ERROR = 2;
    /**无数据状态*/
    public static final int STATE_EMPTY = 3;
    /**发生异常状态*/
    public static final int STATE_ERROR = 4;

    private OnLoadingLayoutListener mLoadingLayoutListener;

    private ProgressBar mProgressBar;
    private TextView mEmptyText;
    private TextView mNetworkText;
    private TextView mErrorText;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, with null attributes and style 0. The child fills
     * the frame, and the views looked up by id afterwards come from it.
     */
    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(LayoutInflater.from(context).inflate(R.layout.edu_loading_layout, null), new LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgressBar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        mEmptyText = (TextView) findViewById(R.id.loading_empty_text);
        mNetworkText = (TextView) findViewById(R.id.loading_network_text);
        mNetworkText.setOnClickListener(this);
        mErrorText = (TextView) findViewById(R.id.tv_error_page_desc);
        mErrorText.setOnClickListener(this);

        // Attributes are read by their index in the LoadingLayout styleable. Index 0 sets the
        // empty text's top drawable and index 1 its text; index 2 sets the network text's top
        // drawable and index 3 its text. Other indices are ignored, and a null drawable keeps the
        // current icon.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i ++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                Drawable topDrawable = a.getDrawable(attr);
                if (topDrawable != null) {
                    mEmptyText.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                }
            } else if (attr == 1) {
                mEmptyText.setText(a.getString(attr));
            } else if (attr == 2) {
                Drawable topDrawable = a.getDrawable(attr);
                if (topDrawable != null) {
                    mNetworkText.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
                }
            } else if (attr == 3) {
                mNetworkText.setText(a.getString(attr));
            }
        }
        // Recycling returns the TypedArray to the system pool, so it must come after the loop has
        // read every value.
        a.recycle();
        // A new instance begins with only the progress bar visible.
        setState(STATE_LOADING);
    }

    /**
     * 设置无数据时的icon及文字
     * @param imgResId
     * @param stringResId
     */
    public void setEmptyContent(int imgResId, int stringResId) {
        // The drawable is drawn above the text at its intrinsic size and replaces any icon set
        // from XML.
        if (mEmptyText != null) {
            Drawable topDrawable = getResources().getDrawable(imgResId);
            mEmptyText.setCompoundDrawablesWithIntrinsicBounds(null, topDrawable, null, null);
            mEmptyText.setText(getResources().getString(stringResId));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        // A retry happens only from these two views and only when a listener is set; otherwise the
        // tap changes nothing besides the tracking call.
        if (vId == R.id.loading_network_text || vId == R.id.tv_error_page_desc) {
            if (mLoadingLayoutListener != null) {
                // Switching to loading before the callback means the owner's retry starts from the
                // spinner, and the owner must call setState again when it finishes.
                setState(STATE_LOADING);
                mLoadingLayoutListener.onRetry(this);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnLoadingLayoutListener {
        void onRetry(LoadingLayout loadingLayout);
    }

    public void setEmptyText(String text) {
        if (mEmptyText != null) {
            mEmptyText.setText(text);
        }
    }

    public void setErrorText(String text) {
        if (mErrorText != null) {
            mErrorText.setText(text);
        }
    }

    public void setLoadingLayoutListener(OnLoadingLayoutListener listener) {
        mLoadingLayoutListener = listener;
    }

    /**
     * Each case sets the visibility of the four children, so that state's view shows and the
     * others hide.
     */
    public void setState(@StateMode int state) {
        switch (state) {
            case STATE_LOADING:
                mProgressBar.setVisibility(VISIBLE);
                mNetworkText.setVisibility(GONE);
                mErrorText.setVisibility(GONE);
                mEmptyText.setVisibility(GONE);
                break;
            case STATE_NETWORK_ERROR:
                mProgressBar.setVisibility(GONE);
                mNetworkText.setVisibility(VISIBLE);
                mErrorText.setVisibility(GONE);
                mEmptyText.setVisibility(GONE);
                break;
            case STATE_EMPTY:
                mProgressBar.setVisibility(GONE);
                mNetworkText.setVisibility(GONE);
                mErrorText.setVisibility(GONE);
                mEmptyText.setVisibility(VISIBLE);
                break;
            case STATE_ERROR:
                mErrorText.setVisibility(VISIBLE);
                mProgressBar.setVisibility(GONE);
                mNetworkText.setVisibility(GONE);
                mEmptyText.setVisibility(GONE);
                break;
            default:
                mProgressBar.setVisibility(VISIBLE);
                mNetworkText.setVisibility(GONE);
                mEmptyText.setVisibility(GONE);
                break;
        }
    }

    /**
     * Source-retention marker placed on setState's parameter; it declares no allowed values of its
     * own.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StateMode {}
}
