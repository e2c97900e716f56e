/*
 * Base activity for video playback screens. onCreate inflates a shared player layout, wires the
 * VideoView to its MediaController, registers for connectivity changes and picks a gravity or
 * accelerometer sensor. Orientation is driven from three places that share orientationState,
 * isLandscape, expandedByUser and sensorBaselineNeeded. Controller buttons and back presses
 * request portrait or reverse landscape, and onConfigurationChanged records the resulting mode and
 * resizes the video. onSensorChanged hands rotation back to the sensor once the device moves far
 * enough from a baseline. The playback position is kept in savedPosition so onResume and network
 * recovery can seek back to it, and subclasses add content with inflateContent and start a video
 * with startPlay.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.connetion.ConnectivityReceiver;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;
import com.lorlanex.android.tiku.utils.connetion.ReBuildObservable;
import com.lorlanex.android.tiku.utils.connetion.ReBuildObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.ref.WeakReference;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class BaseVideoPlayer extends BaseActivity implements MediaController.OnMediaControllerClickListener,
        VitamioLayout.OnSizeChangeListener, SensorEventListener, ReBuildObserver<ConnectivityReceiver.NetState> {

    /**
     * Delay between position snapshots taken while the network is down; 2 * 1000 ms is two
     * seconds.
     */
    private static int RETRY_DELAY_MS = 2 * 1000;

    private LinearLayout rootLayout;
    private ImageView videoBg;

    private VideoView videoView;
    private MediaController mediaController;

    private int savedPosition;//用以记录暂停时视频的当前播放位置.

    private CryErrorPage errorPage;//错误加载时的展示的错误页面

    private Handler handler;

    //------视频网址
    private Uri videoUri;

    //------横屏用到的页面
    private VitamioLayout videoContainer;

    //------横竖屏处理的状态值
    private static final int DEFAULT_MODE = 0;
    /**
     * Holds an ActivityInfo SCREEN_ORIENTATION_* value, set in the shown code to PORTRAIT,
     * LANDSCAPE or REVERSE_LANDSCAPE. iScreenHorizontal, back handling, completion and the lock
     * button all read it.
     */
    private int orientationState;

    //------横竖屏处理使用到的一些值
    private boolean sensorBaselineNeeded;
    /**
     * Set only by the expand button, so the next landscape configuration is recorded as reverse
     * landscape; it is cleared once that configuration arrives.
     */
    private boolean expandedByUser;
    private boolean screenLocked;
    /**
     * Sensor reading copied on the first event after sensorBaselineNeeded is set. Later readings
     * are compared with it to decide when to give rotation back to the sensor.
     */
    private float[] baselineValues;
    private float[] currentValues;
    private boolean sensorLandscape;
    /**
     * Whether the player counts as landscape for the expand button. It is set by configuration
     * changes and by onExpandOrCollapseClick, and cleared when a video is prepared.
     */
    private boolean isLandscape;

    private SensorManager sensorManager;
    private Sensor gravitySensor;
    /**
     * Looked up only when there is no gravity sensor. Registration uses gravitySensor if present
     * and this one otherwise.
     */
    private Sensor accelSensor;

    /**
     * Must run before onResume, which registers whichever sensor was found here. Orientation
     * starts as portrait to match the portrait mode onCreate sets on the container.
     */
    private void initSensors() {
        baselineValues = new float[3];
        currentValues = new float[3];
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravitySensor == null) {
            accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        //屏幕配置会发生变化，相对应的orientationState也可能会变化
        orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /**
     * Needs videoView and mediaController already found, so onCreate calls it last.
     */
    private void setPlayerListeners() {
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mediaPlayer) {
                isLandscape = false;
                mediaController.setOnPrepared();
            }
        });

        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Every info event refreshes savedPosition, so a later resume or reconnect seeks
                // close to where playback was.
                savedPosition = videoView.getCurrentPosition();
                switch (what) {
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        mediaController.showLoading();
                        break;

                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mediaController.hideLoading();
                        break;
                }
                return true;
            }
        });
        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if (videoView != null) {
                    // Any player error stops playback; returning true reports the error as
                    // handled.
                    videoView.stopPlayback();
                }
                return true;
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Leaving landscape at the end also flags a new sensor baseline, so the next
                // reading becomes the reference for later rotation.
                if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    //如果视频播放完成了，且当前屏幕处于横屏，则重置相关参数为竖屏状态
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    sensorBaselineNeeded = true;
                    orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                if (videoView != null) {
                    mediaController.pausePlayer();
                }
            }
        });
    }

    //手机常亮
    private void keepScreenOn() {
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Seeks to savedPosition, which stays zero until a pause, an info event or a network snapshot
     * sets it, then starts and shows the loading indicator until buffering ends.
     */
    private void resumePlayback() {
        if (null != videoView) {
            videoView.seekTo(savedPosition);
            videoView.start();
            if (null != mediaController) {
                mediaController.hideBtnPlayIcon();
                mediaController.showLoading();
            }
        }
    }

    //根据重力传感器的值，检查当前屏幕是否朝横向
    private void updateSensorLandscape() {
        // True whenever x is negative and y is nonzero. For example, x = -9.5 and y = 1.2 give
        // true, while x = 9.5 and y = -1.0 give false. onConfigurationChanged uses this to choose
        // reverse landscape.
        if ((currentValues[0] < 0.0f && currentValues[1] > 0.0f)
                || (currentValues[0] < 0.0f && currentValues[1] < 0.0f)) {
            sensorLandscape = true;
        }
        else {
            sensorLandscape = false;
        }
    }

    /**
     * Changes only the FLAG_FULLSCREEN bit and keeps the other window flags: OR adds the bit, and
     * AND with its complement removes it.
     */
    private void setFullscreenFlag(boolean isFullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (isFullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        getWindow().setAttributes(attrs);
    }

    @Override
    public boolean iScreenHorizontal() {
        // Counts both landscape variants as horizontal; portrait is the only other value set in
        // this class.
        return orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }

    @Override
    public void onBackClick() {
        // In landscape the button only returns to portrait and flags a new sensor baseline. In
        // portrait it stops playback before finishing.
        if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            //当前屏幕为横屏时，返回实际为切回竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            sensorBaselineNeeded = true;
            orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        else {
            videoView.stopPlayback();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors onBackClick for the system back key, but leaves the portrait case to super
        // instead of stopping playback here.
        if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            sensorBaselineNeeded = true;
            orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Landscape uses container mode 0 and video layout 3, and portrait uses mode 1 and layout
        // 1, the same values onCreate and onSizeChange pass. The expand button status is false in
        // landscape and true in portrait, and the duration container is hidden on either switch.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                videoContainer.setMode(0);
                isLandscape = true;
                updateSensorLandscape();
                // Either a user expand or a sensor reading with x negative records reverse
                // landscape. expandedByUser is consumed here, so a later sensor-driven rotation is
                // judged by the sensor alone.
                if (expandedByUser || sensorLandscape) {
                    orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    expandedByUser = false;
                }
                else {
                    orientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }

                videoView.setVideoLayout(3);
                setFullscreenFlag(true);
                mediaController.setBtnExpandCollapseStatus(false);
                if (mediaController.isDurationContainerShow()) {
                    mediaController.setDurationContainerHide();
                }
                //横屏
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                videoContainer.setMode(1);
                isLandscape = false;
                orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                videoView.setVideoLayout(1);
                setFullscreenFlag(false);
                mediaController.setBtnExpandCollapseStatus(true);
                if (mediaController.isDurationContainerShow()) {
                    mediaController.setDurationContainerHide();
                }
                //竖屏
                break;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold every id looked up below; subclass content is added later under
        // rootLayout by inflateContent.
        setContentView(R.layout.base_video_player);

        rootLayout = findViewById(R.id.llyt_root);
        videoView = (VideoView) findViewById(R.id.videoview);
        mediaController = (MediaController) findViewById(R.id.media_controller);
        videoBg = (ImageView) findViewById(R.id.video_bg);
        videoContainer = (VitamioLayout) findViewById(R.id.video_container);

        errorPage = (CryErrorPage)findViewById(R.id.rlyt_error_pager);
        errorPage.setOnBackClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Handler that references the activity weakly; update uses it to keep snapshotting the
        // position while the network is down.
        handler = new WeakHandler(this);

        videoView.setMediaController(mediaController);
        mediaController.setMcListener(this);
        videoContainer.setMode(1);
        videoContainer.setOnSizeChangeListener(this);

        // Added here and removed in onDestroy; while registered, update receives each connectivity
        // change.
        ConnectivityReceiver.instance().getObservable().addObserver(this);
        keepScreenOn();
        setFullscreenFlag(false);
        initSensors();
        setPlayerListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped only if the video is still playing when the activity is destroyed.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        // Removes the observer added in onCreate, so the receiver no longer calls update on this
        // activity.
        ConnectivityReceiver.instance().getObservable().deleteObserver(this);
    }

    @Override
    public void onExpandOrCollapseClick() {
        if (isLandscape) {
            if (videoView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                isLandscape = false;
            }
        }else {
            if (videoView != null) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                expandedByUser = true;
                isLandscape = true;
            }
        }

        sensorBaselineNeeded = true;
    }

    @Override
    public void onLockScreen(boolean isLock) {
        // Locking pins the requested orientation to orientationState and stops onSensorChanged
        // from switching to sensor mode. Unlocking hands rotation to the sensor at once.
        screenLocked = isLock;
        if (isLock) {
            setRequestedOrientation(orientationState);
        }else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is saved before the controller pauses, so onResume seeks back here.
        // Unregistering the sensor stops events while the activity is paused.
        savedPosition = videoView.getCurrentPosition();
        mediaController.pause();
        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.unregisterListener(this, gravitySensor);
            } else {
                sensorManager.unregisterListener(this, accelSensor);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumePlayback();
        if (sensorManager != null) {
            if (gravitySensor != null) {
                sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            } else {
                sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only events from the chosen sensor count. The baseline is copied once per reset, and
        // every reading overwrites currentValues for updateSensorLandscape.
        if (event.sensor == gravitySensor || event.sensor == accelSensor) {
            float[] values = event.values;
            if (sensorBaselineNeeded) {
                baselineValues[0] = values[0];
                baselineValues[1] = values[1];
                baselineValues[2] = values[2];
                sensorBaselineNeeded = false;
            }
            currentValues[0] = values[0];
            currentValues[1] = values[1];
            currentValues[2] = values[2];
            // Example: with the phone upright the baseline y is about 9.8. Turned on its side, y
            // drops near 0, a change of about 9.8, which is at least 8, so rotation follows the
            // sensor. Smaller tilts keep the orientation the user chose.
            if (!screenLocked && orientationState != ActivityInfo.SCREEN_ORIENTATION_SENSOR &&
                    (Math.abs(baselineValues[0] - values[0]) >= 8
                            || Math.abs(baselineValues[1] - values[1]) >= 8
                            || Math.abs(baselineValues[2] - values[2]) >= 8)) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSizeChange() {
        // A container size change re-applies video layout 3, the same value used in landscape.
        videoView.setVideoLayout(3);
    }

    /**
     * Shows or hides the error page that was wired in onCreate.
     */
    public void setErrorVisible(boolean isShow) {
        errorPage.show(isShow);
    }

    public void inflateContent(@LayoutRes int layoutId) {
        LayoutInflater.from(this).inflate(layoutId, rootLayout);
    }

    /**
     * Sets the error image and text on the error page and makes its header visible.
     */
    public void showErrorImage(@DrawableRes int id, String text) {
        errorPage.setImageRes(id).setErrorDest(text).showHeader(true);
    }

    /**
     * Any current playback is stopped before the new URI is set, and the placeholder background is
     * hidden. The title is applied even if the player is missing.
     */
    public void startPlay(String videoUrl, String videoTitle) {
        videoUri = Uri.parse(videoUrl);

        mediaController.setVideoTitle(videoTitle);

        if (videoUri != null && videoView != null) {
            mediaController.showLoading();
            LogUtils.w("BaseVideoPlayer", "test_6 startPlay  mRlLoadingContainer.visible");

            videoView.stopPlayback();
            videoBg.setVisibility(View.GONE);
            videoView.setVideoURI(videoUri);
        }
    }

    @Override
    public void update(ReBuildObservable o, ConnectivityReceiver.NetState arg) {
        // Losing the network during playback saves the position and starts the two-second
        // WeakHandler loop.
        if ((arg.mCurrentState.equals(NetUtils.State.DISCONNECTED) ||
                arg.mHistoryState.equals(NetUtils.State.SUSPENDED)) &&
                videoView.isPlaying()) {
            savedPosition = videoView.getCurrentPosition();
            handler.sendEmptyMessageDelayed(0, RETRY_DELAY_MS);
        }

        // On moving to connected from disconnected, suspended or connecting, a toast is shown. If
        // the player is not playing, it seeks to savedPosition and restarts with the loading
        // indicator shown.
        if ((arg.mHistoryState.equals(NetUtils.State.DISCONNECTED) ||
                arg.mHistoryState.equals(NetUtils.State.SUSPENDED) ||
                arg.mHistoryState.equals(NetUtils.State.CONNECTING)) &&
                arg.mCurrentState.equals(NetUtils.State.CONNECTED)) {
            ToastUtils.showShort(this, getResources().getString(R.string.no_net_please_check_net_connection));
            if (null != videoView && !videoView.isPlaying()) {
                videoView.seekTo(savedPosition);
                videoView.restart();
                if (null != mediaController) {
                    mediaController.hideBtnPlayIcon();
                    mediaController.showLoading();
                }
            }
        }
    }

    /**
     * A what 0 message reschedules itself every RETRY_DELAY_MS while the video plays and refreshes
     * savedPosition each time. The loop ends once playback stops or the activity is collected. The
     * weak reference keeps a pending delayed message from holding the activity.
     */
    private static class WeakHandler extends Handler {
        WeakReference<BaseVideoPlayer> activityRef;

        WeakHandler(BaseVideoPlayer activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseVideoPlayer activity = activityRef.get();
            if (activity != null &&
                    msg.what == 0 &&
                    activity.videoView.isPlaying()) {
                activity.savedPosition = activity.videoView.getCurrentPosition();
                sendEmptyMessageDelayed(0, RETRY_DELAY_MS);
            }
        }
    }
}
