/*
 * A placeholder layer for an app area. It inflates a background, an image, a loading spinner with
 * text and a retry panel, and switches which of them are visible. The loading flag decides whether
 * show() brings up the spinner, so callers call setLoading(false) once content is ready.
 * showFailView swaps the spinner for the retry panel, whose click handler comes from
 * setRetryClick.
 */
package com.zaltenex.edu.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.third.avi.AVLoadingIndicatorView;
import com.lorlanex.android.platform.utils.DisplayUtils;

public class AppHolder extends LinearLayout {
    private static final String TAG = "LC:AppHolder";

    /**
     * Starts true, so the first show() displays the spinner until setLoading(false) is called.
     */
    private boolean loading = true;
    private ImageView image;
    private View background;
    private AVLoadingIndicatorView loadingView;
    private TextView loadingText;
    private LinearLayout failView;
    private TextView retryView;

    public AppHolder(Context context) {
        super(context);
        initView(context);
    }

    public AppHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void hideLoadingIndicator() {
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        loadingView.hide();
    }

    private void showLoadingIndicator() {
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        loadingView.show();
    }

    /**
     * The image view keeps its visibility, and the loading flag is kept too, so a later show()
     * brings the spinner back while still loading.
     */
    public void hide() {
        CLog.logVerbose(TAG, "hide");
        background.setVisibility(View.GONE);
        failView.setVisibility(View.GONE);
        hideLoadingIndicator();
    }

    public void initView(Context context) {
        CLog.logVerbose(TAG, "initView");

        // Every constructor funnels here. Inflating with this holder as root and attach set to
        // true returns the holder itself, so the lookups search its own children.
        View contentView = LayoutInflater.from(context).inflate(R.layout.lc_view_app_holder, this, true);
        background = contentView.findViewById(R.id.lc_app_holder_background);
        image = (ImageView) contentView.findViewById(R.id.lc_app_holder_image);
        loadingView = (AVLoadingIndicatorView) contentView.findViewById(R.id.avi);
        failView = (LinearLayout) contentView.findViewById(R.id.lc_fail_view);
        retryView = (TextView) contentView.findViewById(R.id.lc_retry_view);
        loadingText = (TextView) contentView.findViewById(R.id.loadingTv);
    }

    public void show() {
        CLog.logVerbose(TAG, "show");
        background.setVisibility(View.VISIBLE);
        // The fail panel is not hidden here, so a holder shown after showFailView keeps the retry
        // panel until hide() runs.
        if (loading) {
            showLoadingIndicator();
        }
    }

    /**
     * The loading flag is not reset, so a later setLoading(true) can bring the spinner back over
     * the fail panel.
     */
    public void showFailView() {
        background.setVisibility(View.VISIBLE);
        failView.setVisibility(View.VISIBLE);
        hideLoadingIndicator();
    }

    public void showImage(int localResId) {
        setImage(localResId);
        show();
    }

    public void setImage(int localResId) {
        image.setImageResource(localResId);
    }

    public void setLoading(boolean loading) {
        // Acts only on a change, so repeated calls do not re-run the spinner's show or hide.
        if (this.loading != loading) {
            this.loading = loading;
            if (!loading) {
                hideLoadingIndicator();
            } else {
                showLoadingIndicator();
            }
        }
    }

    public void setLoadingMsg(String msg) {
        loadingText.setText(msg);
    }

    public void setProgressBarSize(boolean lecture) {
        ViewGroup.LayoutParams layoutParams = loadingView.getLayoutParams();

        // Lecture areas get a 48dp spinner with 12sp text, others a 28dp spinner with 9sp text;
        // setTextSize(int) counts in scaled pixels.
        if (lecture) {
            layoutParams.width = DisplayUtils.dpToPx(getContext(), 48.0f);
            layoutParams.height = DisplayUtils.dpToPx(getContext(), 48.0f);
            loadingText.setTextSize(12);
        } else {
            layoutParams.width = DisplayUtils.dpToPx(getContext(), 28.0f);
            layoutParams.height = DisplayUtils.dpToPx(getContext(), 28.0f);
            loadingText.setTextSize(9);
        }

        // Reassigning the params makes the spinner request a new layout with the changed size.
        loadingView.setLayoutParams(layoutParams);
    }

    public void setRetryClick(OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }
}
