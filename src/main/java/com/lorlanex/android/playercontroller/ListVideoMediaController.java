/*
 * Controls one video view inside a RelativeLayout for list playback. initView inflates the
 * controller layout, finds the content layout and video view, adds a centred tips view on top, and
 * creates a handler for repeated network-speed updates. Callers load a play list through
 * setPlayList and then call setPlayVideoPath, which asks the video service for its quality and
 * passes the matching URL to the video view. Buffering callbacks show the loading tip and start a
 * speed refresh loop every 1500 ms, which ends when buffering ends or the controller is locked.
 * showLoadError lazily adds a retry view.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import base.BasePlayListItem;
import base.IBaseVideoView;
import base.IVideoPlayer;
import base.ListVideoPlayItem;
import base.PlayListController;

import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.vov.vitamio.caidao.ControllerTipsView;
import io.vov.vitamio.widget.IVideoTipsBehavior;

import java.util.ArrayList;

/**
 * list video player
 */

public class ListVideoMediaController extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "ListVideoMediaController";
    /**
     * Found in the inflated layout by id, so that layout must contain a view with this id that
     * implements IBaseVideoView.
     */
    private IBaseVideoView videoView;
    private Context context;
    /**
     * Comes from the constructor or, when null there, is a new ControllerTipsView. initView adds
     * it as a child through a cast, so it must also be a RelativeLayout, and it is non-null after
     * construction.
     */
    private IVideoTipsBehavior tipsBehavior;
    private PlayListController<ListVideoPlayItem> playListController;
    private RelativeLayout contentLayout;
    private View loadingErrorView;
    private View loadingView;
    public OnEventListener eventListener;
    /**
     * Once true, the handler drops every message, which ends the speed refresh loop; nothing in
     * this class sets it back to false.
     */
    private boolean controllerLocked = false;

    public ListVideoMediaController(Context context) {
        this(context, null);
    }

    public ListVideoMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ListVideoMediaController(Context context, IVideoTipsBehavior videoTips, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.tipsBehavior = videoTips;
        initView();
    }

    public void onReset() {
    }

    public long getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }

        return 0;
    }

    public long getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    public boolean isPlaying() {
        if (videoView != null) {
            return videoView.isPlaying();
        }

        return false;
    }

    public boolean isLocalPath(String videoPath) {
        return !TextUtils.isEmpty(videoPath) && !videoPath.startsWith("http");
    }

    public IBaseVideoView getCommonVideoView() {
        return videoView;
    }

    public BasePlayListItem getCurrentPlayListItem() {
        return playListController.getCurrent();
    }

    public IVideoPlayer getVideoPlayer() {
        if (videoView != null) {
            return videoView.getMediaPlayer();
        }
        return null;
    }

    public void setPlayVideoPath(boolean showLoadingTips) {
        // Returns early when the play list has no current item or that item has no URL for the
        // service's current quality, so no loading tip appears in those cases.
        BasePlayListItem currentPlayListItem = playListController.getCurrent();
        if (currentPlayListItem == null) {
            return;
        }

        String videoPath = currentPlayListItem.getPlayUrl(ServiceFactory.getVideoService().getVideoQuality());
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        videoView.setVideoPath(videoPath);

        if (showLoadingTips) {
            // A ControllerTipsView shows its first-load indicator; other tips views go through
            // showLoading, which also hides any other tips.
            if (tipsBehavior instanceof ControllerTipsView) {
                ((ControllerTipsView) tipsBehavior).showFirstLoading();
            } else {
                showLoading();
            }
        }
    }

    public void setStartPosition(long time) {
        if (videoView != null) {
            // Stores the start position on the video view before a path is loaded;
            // ListVideoItemView calls this ahead of setPlayVideoPath.
            videoView.setPosition(time);
        }
    }

    public void setVolume(float left, float right) {
        if (videoView != null) {
            videoView.setVolume(left, right);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.eventListener = onEventListener;
    }

    public void setPlayList(ArrayList<ListVideoPlayItem> videoPlayItems) {
        playListController.setItems(videoPlayItems);
    }

    public void hideLoading() {
        if (tipsBehavior == null) {
            return;
        }

        if (tipsBehavior instanceof ControllerTipsView) {
            ((ControllerTipsView) tipsBehavior).hideFirstLoading();
        } else {
            tipsBehavior.hideLoadingView();
        }
    }

    public void showLoading() {
        if (tipsBehavior == null) {
            return;
        }

        tipsBehavior.hideTips();
        tipsBehavior.showLoadingView();
    }

    private void updateNetSpeed() {
        // Formats the player's current network speed for the loading tip, returning early while no
        // player exists yet.
        if (videoView.getMediaPlayer() == null) return;
        String speed = StringUtils.formatSpeed(videoView.getMediaPlayer().getNetSpeed());
        tipsBehavior.setNetSpeedLoading(speed);
    }

    private int getSourceType(String videoPath) {
        // Local paths map to 1 and remote or empty paths map to 2, using the same test as
        // isLocalPath.
        if (!TextUtils.isEmpty(videoPath) && !videoPath.startsWith("http")) {
            return 1;
        } else {
            return 2;
        }

    }

    public void showLoadError() {
        hideLoading();
        // On the first call the error layout is inflated into contentLayout and its retry listener
        // attached; later calls only make the stored root visible again.
        if (loadingErrorView == null) {
            LayoutInflater.from(this.context).inflate(R.layout.pc_course_video_loading_error_layout, contentLayout, true);
            loadingErrorView = contentLayout.findViewById(R.id.course_video_loading_error_root_view);
            View retryBtn = contentLayout.findViewById(R.id.course_video_loading_error_retry_view);
            retryBtn.setOnClickListener(new OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Retry hides the whole content layer and reloads the current item with the
                    // loading tip; without a network it only shows a no-network toast.
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        setContentViewVisible(false);
                        setPlayVideoPath(true);
                    } else {
                        Context context = getContext();
                        ToastUtil.showDefaultMessage(context, "当前无网络！");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        } else {
            loadingErrorView.setVisibility(View.VISIBLE);
        }
        setContentViewVisible(true);
    }

    protected void setContentViewVisible(boolean visible) {
        // Showing only reveals the container and keeps each child's own visibility. Hiding also
        // sets the error and loading children to GONE, so they start hidden next time.
        if (visible) {
            contentLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.GONE);
            if (loadingErrorView != null) {
                loadingErrorView.setVisibility(View.GONE);
            }
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
        }
    }

    private IVideoPlayer.OnBufferingUpdateListener bufferingListener = new IVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingStart() {
            // Each buffering start shows the loading tip and queues one speed update, which the
            // handler then keeps rescheduling.
            showLoading();
            scheduleNetSpeedUpdate();
        }

        @Override
        public void onBufferingUpdate(IVideoPlayer mp, int percent) {
            if (tipsBehavior == null) {
                return;
            }
            showLoading();
            String msg = StringUtils.formatSpeed(mp.getNetSpeed());
            tipsBehavior.setNetSpeedLoading(msg);
        }

        @Override
        public void onBufferingEnd() {
            // Hides the loading view and removes pending speed messages, which ends the refresh
            // loop until the next buffering start.
            showLoading();
            tipsBehavior.hideLoadingView();
            if (delayedHandler.hasMessages(MSG_UPDATE_NET_SPEED))
                delayedHandler.removeMessages(MSG_UPDATE_NET_SPEED);
        }
    };
    /**
     * Created in initView; the buffering listener reads it only when a callback fires, so the
     * field order in this class does not matter.
     */
    protected SignalCommonControllerDelayedHandler delayedHandler;

    public static final int MSG_UPDATE_NET_SPEED = 7;

    private void scheduleNetSpeedUpdate() {
        delayedHandler.sendCounted(delayedHandler.obtainMessage(MSG_UPDATE_NET_SPEED));
    }

    private void initView() {
        // Runs from the constructor, so getControllerLayoutId is called before any subclass fields
        // are initialised; an override must not depend on them.
        LayoutInflater.from(context).inflate(getControllerLayoutId(), this, true);

        playListController = new PlayListController<>();
        contentLayout = (RelativeLayout) findViewById(R.id.common_controller_content_layout);
        videoView = (IBaseVideoView) findViewById(R.id.common_surface_videoView);
        videoView.setOnBufferingUpdateListener(bufferingListener);

        delayedHandler = new SignalCommonControllerDelayedHandler(this);

        if (tipsBehavior == null) {
            tipsBehavior = new ControllerTipsView(context);
        }

        // The tips view is wrapped to its content size and centred over the video.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);

        addView((RelativeLayout) tipsBehavior, params);
    }

    /**
     * 定义播放控制器的样式布局
     */
    protected int getControllerLayoutId() {
        return R.layout.base_common_list_video_controller_layout;
    }

    public void lockController() {
        controllerLocked = true;
    }

    protected static class SignalCommonControllerDelayedHandler extends
            SignalHandler<ListVideoMediaController> {

        public SignalCommonControllerDelayedHandler(ListVideoMediaController owner) {
            super(owner);
        }

        @Override
        protected void onTargetMessage(ListVideoMediaController owner, Message msg) {
            // A locked controller drops the message without queuing another, so the refresh loop
            // stops at its next message.
            if (owner != null && owner.controllerLocked) {
                return;
            }

            // Each speed message refreshes the text and queues the next one 1500 ms later, giving
            // roughly one update every one and a half seconds while buffering lasts.
            if (msg.what == MSG_UPDATE_NET_SPEED && owner != null) {
                owner.updateNetSpeed();
                sendCountedDelayed(obtainMessage(MSG_UPDATE_NET_SPEED), 1500);
            }
        }
    }

    public interface OnEventListener {
        void onEvent();

        void onBackClick();
    }
}
