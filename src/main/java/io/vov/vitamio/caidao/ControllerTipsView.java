/*
 * An overlay that shows player status tips: a buffering indicator with a text line, a
 * brightness/volume/seek adjustment box, a no‑network panel whose click is passed to a retry
 * listener, a first‑load view and a short‑lived download message. Views are inflated into this
 * layout once at construction, and the show and hide methods switch their visibility and text.
 * Flags record whether a tip was shown and whether the no‑network panel is up, and these answer
 * isShowing and canShowTips for the player.
 */
package io.vov.vitamio.caidao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.vov.vitamio.utils.StringUtils;
import io.vov.vitamio.widget.IVideoTipsBehavior;

public class ControllerTipsView extends RelativeLayout implements View.OnClickListener, IVideoTipsBehavior {

    private static final String TAG = "ControllerTipsView";

    private OnNoNetClickListener noNetClickListener;

    private LinearLayout loadingLayout;
    private TextView progressText, downloadTipsText;
    private View adjustLayout;
    private ImageView adjustIcon;
    private TextView adjustText;
    private View netDisconnectView;
    private View firstLoadingView;

    /**
     * Set true by showAdjustTip, showNoNetTips and showLoadingView, and reported by isShowing.
     */
    private boolean showing;


    public ControllerTipsView(Context context) {
        super(context);
        initViews(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ControllerTipsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    protected void initViews(Context context) {
        // With attachToRoot true, inflate returns this view, so root and this find the same
        // children.
        View root = LayoutInflater.from(context).inflate(R.layout.widget_media_controller_tips, ControllerTipsView.this, true);

        loadingLayout = (LinearLayout) root.findViewById(R.id.llyt_loading);
        progressText = (TextView) root.findViewById(R.id.tv_progress);
        downloadTipsText = (TextView) root.findViewById(R.id.iv_download_tips);

        adjustLayout = root.findViewById(R.id.rlyt_adjust);
        adjustIcon = (ImageView) root.findViewById(R.id.iv_video_adjust);
        adjustText = (TextView) root.findViewById(R.id.tv_video_adjust);

        // These two lookups go through this view rather than root; both give the same result.
        netDisconnectView = findViewById(R.id.net_disconnect_view);
        firstLoadingView = findViewById(R.id.first_loading_layout_view);
        netDisconnectView.setOnClickListener(this);
    }


    /**
     * Resets the icon with resource id 0 and shows the value followed by a percent sign, for
     * example "35%".
     */
    public void showAdjustPercent(int offsetPercent) {
        adjustIcon.setImageResource(0);
        adjustText.setText(offsetPercent + "%");
    }

    /**
     * Hides the box and clears both the icon and the text, ready for the next adjustment.
     */
    public void hideAdjustTip() {
        adjustLayout.setVisibility(View.GONE);
        adjustIcon.setImageDrawable(null);
        adjustText.setText("");
    }

    public void hideDownloadTips() {
        downloadTipsText.setVisibility(View.GONE);
    }




    public void hideFirstLoading(){
        firstLoadingView.setVisibility(View.GONE);
    }

    public void showInitializing(){
        progressText.setText("初始化播放器");
    }

    /**
     * Makes the box visible; the caller fills it with showAdjustPercent, showAdjustPercentValue or
     * showProgressText.
     */
    public void showAdjustTip() {
        adjustLayout.setVisibility(View.VISIBLE);
        showing = true;
    }

    public void showFirstLoading() {
        firstLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the buffering block and clears its text.
     */
    @Override
    public void hideLoadingView() {
        loadingLayout.setVisibility(View.GONE);
        progressText.setText("");
    }

    /**
     * Shows the no‑network panel and marks the tips as showing.
     */
    public void showNoNetTips() {
        showDisconnectView();
        showing = true;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    /**
     * True only between showDisconnectView and hideTips.
     */
    @Override
    public boolean canShowTips() {
        return netDisconnectShown;
    }

    public void showDisconnectView() {
        netDisconnectView.setVisibility(View.VISIBLE);
        netDisconnectShown = true;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the no‑network panel is handled, and only when a listener is set; the tracking call
        // runs for every click.
        if (v.getId() == R.id.net_disconnect_view && noNetClickListener != null) {
            noNetClickListener.onRetryClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Time of the last accepted setLoading call, used to limit how often it updates.
     */
    private long lastSpeedUpdate = 0;


    @Override
    public void setLoading(int buffer) {
        long now = System.currentTimeMillis();

        // Calls less than 20 ms after the last accepted one are dropped; for example, after 1000,
        // a call at 1015 is ignored and one at 1025 is shown.
        if (now - lastSpeedUpdate < 20) {
            return;
        }
        lastSpeedUpdate = now;
        progressText.setText("正在缓冲... ");
    }


    @Override
    public void setNetSpeedLoading(String speed) {
        progressText.setText(speed);
    }

    @Override
    public void setOnNetDisconnectListener(OnNoNetClickListener listener) {
        noNetClickListener = listener;
    }

    @Override
    public void showLoadingView() {
        loadingLayout.setVisibility(View.VISIBLE);
        showing = true;
    }

    private boolean netDisconnectShown = false;

    @Override
    public void hideTips() {
        netDisconnectView.setVisibility(View.GONE);
        netDisconnectShown = false;
    }

    /**
     * Shows both times formatted by StringUtils.generateTime, joined as "current / target".
     */
    public void showProgressText(long progress, long seekTime) {
        adjustIcon.setImageResource(0);
        adjustText.setText(StringUtils.generateTime(progress) + " / " + StringUtils.generateTime(seekTime));
    }
    public void showAdjustPercentValue(int offset) {
        adjustIcon.setImageResource(0);
        adjustText.setText(offset + "%");
    }

    /**
     * Shows the two strings joined with no separator and hides them 2000 ms later; each call posts
     * its own hide.
     */
    public void  showDownloadTips(String downloadProgress,String speed){
        downloadTipsText.setVisibility(View.VISIBLE);
        downloadTipsText.setText(downloadProgress+speed);
        downloadTipsText.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideDownloadTips();
            }
        }, 2000);
    }

    // 提示类型
    public static final int TIP_TYPE_0 = 0;

    /**
     * Further tip codes continuing one step at a time from TIP_TYPE_0.
     */
    public static final int TIP_TYPE_1 = 1;
    public static final int TIP_TYPE_2 = 2;
    public static final int TIP_TYPE_3 = 3;
    public static final int TIP_TYPE_4 = 4;

    public static final int TIP_TYPE_5 = 5;
    public static final int TIP_TYPE_6 = 6;
    public static final int TIP_TYPE_7 = 7;




}
