/*
 * Plays one lesson video full screen in landscape, either from a remote address fetched by lesson
 * id or from a local path passed in the launching intent. Once the player is prepared, a UI
 * message that reposts itself every second keeps the seek bar, the buffer bar and the time labels
 * in step with playback until the activity is destroyed. A tap on the screen toggles the animated
 * top and bottom control bars, which hide again after a delay through a second UI message. A
 * horizontal drag previews a new position and applies it only on release. The pause and resume
 * callbacks save the playback position and restore it.
 */
package com.lorlanex.android.tiku.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.utils.AnimationUtils;
import com.sankuai.waimai.router.annotation.RouterUri;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/***
 * 播放视频
 */
@RouterUri(path = "/trialVideoPlay")
public class VideoPlayerActivity extends BaseActivity {

    /**
     * Minimum gap in milliseconds between two accepted taps. The screen tap toggle keeps its own
     * last time, while the play icon and the play button share lastClickTime and so debounce each
     * other.
     */
    private static long CLICK_INTERVAL_MS = 800;
    private VideoView videoView;
    private RelativeLayout controlContainer;
    private RelativeLayout topBar;
    private RelativeLayout bottomBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView playButton;
    private TextView currentTimeText;
    private TextView remainingTimeText;
    private SeekBar seekBar;
    private RelativeLayout durationContainer;
    private ImageView durationArrow;
    private TextView advanceTimeText;
    private TextView totalTimeText;
    private RelativeLayout loadingContainer;
    private ImageView playIcon;
    private boolean isReady = true;
    /**
     * Set once a URI has been handed to the player. While it is false the buffer bar is kept empty
     * and the secondary progress is not read from the player.
     */
    private boolean isVideoLoaded = false;
    /**
     * Flipped after each accepted play icon or play button click. While it is false, a click takes
     * the pause branch and shows the central play icon.
     */
    private boolean isPlaying = false;
    private long animationDuration = 500;
    private int lastX = 0;
    private int lastY = 0;
    /**
     * Starts true because initControls hides the control container. showControls and hideControls
     * toggle it, and the tap handler reads it to choose which of the two to run.
     */
    private boolean controlsHidden = true;
    private static final int CONTROLS_HIDE_DELAY_MS = 5000;
    /**
     * Drag kinds stored in gestureType. Only seek changes playback; brightness and volume are just
     * logged, and detectGestureType never assigns the unused kind.
     */
    private final int GESTURE_NONE = 0;
    private final int GESTURE_UNUSED = 1;
    private final int GESTURE_BRIGHTNESS = 2;
    private final int GESTURE_VOLUME = 3;
    private final int GESTURE_SEEK = 4;
    private static final int STATE_IDLE = 0;
    private static final int STATE_ACTIVE = 1;
    /**
     * What codes handled by handleUiMessage. The started message reposts itself every 1000 ms as
     * the progress refresh loop.
     */
    private static final int MSG_VIDEO_STARTED = 0;
    private static final int MSG_HIDE_CONTROLS = 1;
    private static final int MSG_VIDEO_PAUSED = 3;
    private TranslateAnimation topInAnimation, topOutAnimation;   //定义出入动画
    private TranslateAnimation bottomInAnimation, bottomOutAnimation;  //定义出入动画
    private ObjectAnimator fadeInAnimator, fadeOutAnimator;
    private ObjectAnimator slideInAnimator, slideOutAnimator;

    /**
     * Filled by initScreenMetrics. The width scales horizontal drags into seek offsets and splits
     * the screen into a brightness half and a volume half.
     */
    private static int screenWidth;
    private static int screenHeight;
    private BaseActivity.UIHandler uiHandler;
    private long lastClickTime;
    private long lastSeekTime;
    private long lastTouchTime;
    private float touchDownX;
    private float touchDownY;
    /**
     * Seek bar progress at touch down. A drag offset is added to it to get seekTargetPosition, in
     * the same millisecond unit as the bar's max.
     */
    private long seekStartProgress;
    private long seekTargetPosition;
    private int touchSlop;
    private boolean isGestureActive;
    private int gestureType;
    private Uri videoUri;
    private int savedPosition;  //保存播放位置
    private int videoType;
    private String videoPath;
    private String lessonId;
    private final float scaleFactor = 2.0f;
    /**
     * Reference for the drag arrow direction. It is set to the raw down X, then to half of the
     * latest horizontal offset after each move.
     */
    float scrollDeltaX = 0;
    // 控制栏动画是否正在播放
    private boolean isAnimating = false;
    // 用户是否正在拖动进度条
    private boolean isSeekBarTracking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view work so that handleUiMessage can receive the messages posted by
        // the lifecycle callbacks and the player listeners.
        uiHandler = new BaseActivity.UIHandler(this);
        setContentView(R.layout.act_video_player);
        bindViews(getWindow().getDecorView());
        // A string extra lesson_id wins. Otherwise a non-zero int extra lid is used, and a zero
        // lid leaves lessonId null.
        lessonId = getIntent().getStringExtra("lesson_id");
        if(TextUtils.isEmpty(lessonId)){
            int classid = getIntent().getIntExtra("lid",0);
            if(classid!=0){
                lessonId = String.valueOf(classid);
            }
        }
        String videoTitle = getIntent().getStringExtra("lesson_name");
        if (TextUtils.isEmpty(videoTitle)){
            videoTitle = getIntent().getStringExtra("name");
        }
        titleText.setText(videoTitle);
        // Any type other than TYPE_REMOTE_VIDEO, for example TYPE_LOCAL_VIDEO, is parsed as a
        // local path from video_path.
        videoType = getIntent().getIntExtra("type", TYPE_REMOTE_VIDEO);
        videoPath = getIntent().getStringExtra("video_path");
        setFullscreenFlags();
        // Must run before the first touch, since seekByOffset divides by screenWidth and
        // detectGestureType compares against touchSlop.
        initScreenMetrics();
        //初始化控件
        initControls();
        // Listeners are attached before any URI is set, so the first preparation already reaches
        // onPrepared.
        initPlayerListeners();
        if(videoType == TYPE_REMOTE_VIDEO){
            loadLessonVideo();
        }else{
            //本地视频
            videoUri = Uri.parse(videoPath);
            loadVideo();
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the once-a-second refresh loop and any pending hide, which would otherwise keep
        // touching the player and the views after destruction.
        uiHandler.removeCallbacksAndMessages(null);
        if (videoView.isPlaying()){
            videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saved so that onResume can seek back to it. The queued pause message pauses the player
        // again when it is handled.
        savedPosition = videoView.getCurrentPosition();  // 获取当前播放位置
        videoView.pause();
        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
        uiHandler.sendEmptyMessage(MSG_VIDEO_PAUSED);
    }


    // 是否跳过onResume 中的快进
    private boolean skipResumeSeek = false;

    @Override
    protected void onResume() {
        // Every resume, including the first one right after onCreate (when savedPosition is 0),
        // seeks and starts playback. A set skipResumeSeek suppresses this once and is then
        // cleared.
        if(!skipResumeSeek){
            videoView.seekTo(savedPosition);  // 恢复播放位置
            videoView.start();
        }else{
            skipResumeSeek = false;
        }

        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
        if(playIcon.getVisibility() == View.VISIBLE){
            playIcon.setVisibility(View.GONE);
        }
        // Forces landscape on each resume whenever another orientation is requested.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }


    @Override
    protected void onStop() {
        // Queues a pause so that playback is halted once the message is handled.
        uiHandler.sendEmptyMessage(MSG_VIDEO_PAUSED);
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the central play icon shows, every touch is swallowed, so no tap toggles the bars
        // and no drag seeks.
        if(playIcon.getVisibility() == View.VISIBLE){
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The drag origin and the arrow reference both start at the down point, and the
                // seek base is read from the bar's current progress.
                touchDownX = scrollDeltaX = event.getX();
                touchDownY = event.getY();
                recordSeekStart();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - touchDownX;
                float dy = event.getY() - touchDownY;
                // 快进、快退
                if (dx > scrollDeltaX) {
                    durationArrow.setImageResource(R.mipmap.fullscress_duration_advance);
                } else {
                    durationArrow.setImageResource(R.mipmap.fullscress_duration_back);
                }
                scrollDeltaX = dx / 2;
                // Classification runs until a move passes the slop. After that, later moves reuse
                // the stored gestureType until resetGesture runs on release.
                if(!isGestureActive){
                    detectGestureType(dx, dy);
                }
                if(isGestureActive){
                    // Cancels the pending auto-hide while dragging. A new one is posted on
                    // release.
                    if(!controlsHidden){
                        uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    }
                    switch (gestureType){
                        case GESTURE_NONE:
                        case GESTURE_UNUSED:
                            break;
                        case GESTURE_BRIGHTNESS:
                            Log.w("test_2", "亮度调节"+String.valueOf(dy));
                            break;
                        case GESTURE_VOLUME:
                            Log.w("test_2", "声音调节"+String.valueOf(dy));
                            break;
                        case GESTURE_SEEK:
                            // Hides the buffering indicator so that the seek overlay is not
                            // covered.
                            if(loadingContainer.getVisibility() == (View.VISIBLE)){
                                loadingContainer.setVisibility(View.GONE);
                            }
                            durationContainer.setVisibility(View.VISIBLE);
                            // Only previews the target on the bar and in the overlay. The player
                            // itself is seeked on ACTION_UP.
                            seekByOffset(dx);
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:

                // A touch that never passed the slop counts as a tap. A tap within
                // CLICK_INTERVAL_MS of the previous accepted one is dropped, so a second tap 500
                // ms later does nothing.
                if(!isGestureActive){
                    final long now = System.currentTimeMillis();
                    if(now - lastTouchTime < CLICK_INTERVAL_MS){
                        break;
                    }
                    lastTouchTime = now;
                    if (controlsHidden) {
                        //播放显示动画，并定时发送隐藏消息
                        showControls();
                        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
                    } else {
                        hideControls();
                    }
                }else{
                    // Release after a drag that passed the slop.
                    switch (gestureType){
                        case GESTURE_NONE:
                            videoView.performClick();
                            break;
                        case GESTURE_UNUSED:
                            break;
                        case GESTURE_BRIGHTNESS:
                            break;
                        case GESTURE_VOLUME:
                            break;
                        case GESTURE_SEEK:
                            durationContainer.setVisibility(View.GONE);
                            // Applies the previewed target, which seekByOffset has already clamped
                            // to the range 0 to the bar's max.
                            videoView.seekTo((int) seekTargetPosition);
                            playIcon.setVisibility(View.GONE);
                            break;
                    }
                    // Restarts the auto-hide timer after every classified drag, whatever kind it
                    // was.
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
                }
                // Clears the gesture state so that the next touch is classified afresh.
                resetGesture();
                break;
        }
        return true;
    }

    private void initScreenMetrics() {
        Display display = getWindowManager().getDefaultDisplay();
        // Display size in pixels, read once at launch and stored in static fields.
        screenHeight = display.getHeight();
        screenWidth = display.getWidth();
        // Platform touch slop in pixels, scaled for this device's density.
        touchSlop = ViewConfiguration.get(VideoPlayerActivity.this).getScaledTouchSlop();
    }

    private void resetGesture() {
        isGestureActive = false;
        gestureType = GESTURE_NONE;
    }

    private void detectGestureType(float dx, float dy) {
        // A drag becomes active once its squared length passes the squared slop. With a slop of
        // 16, dx 20 and dy 5 give 425, which is more than 256.
        isGestureActive = sqrDistance(dx, dy) > (touchSlop * touchSlop);
        if (isGestureActive) {
            // Horizontal wins unless the vertical movement is at least twice the horizontal. dx 20
            // and dy 5 give seek; dx 3 and dy 30 give brightness or volume, depending on the
            // screen half where the touch began.
            if(Math.abs(dy) < Math.abs(dx) * 2){
                gestureType = GESTURE_SEEK;
            }else{
                gestureType = touchDownX < (screenWidth / 2.0) ? GESTURE_BRIGHTNESS : GESTURE_VOLUME;
            }
        }
    }

    private int sqrDistance(float dx, float dy) {
        // Truncated to int. The value is only compared against the squared slop.
        return (int) (dx * dx + dy * dy);
    }

    /**
     * 根据触摸事件实现快进和快退的逻辑
     */
    private void seekByOffset(float offset){
        // A full screen width of drag equals the whole video. With max 600000 ms and width 1920, a
        // drag of 480 px adds 150000, so a start of 60000 gives a target of 210000 (03:30).
        final long diff = (long) (seekBar.getMax() * offset / screenWidth);
        seekTargetPosition = seekStartProgress + diff;
        // Clamped so that a drag past either end lands at 0 or at the total duration.
        if(seekTargetPosition < 0){
            //快退，超过开始，以0开始
            seekTargetPosition = 0;
        }else if(seekTargetPosition > seekBar.getMax()){
            //快进，超过播放总时长，以总时长处理。
            seekTargetPosition = seekBar.getMax();
        }
        // Fills the overlay with the target time and the total time.
        updateDurationTexts((int) seekTargetPosition, seekBar.getMax());
        seekBar.setProgress((int) seekTargetPosition);
    }

    private void recordSeekStart() {
        seekStartProgress = seekBar.getProgress();
        // Cleared so that each drag computes its own target from the new start.
        seekTargetPosition = 0;
    }


    /**
     * 加载视频数据
     */
    private void loadVideo() {
        // Does nothing until videoUri is set. onCreate sets it for local files, and the callback
        // of loadLessonVideo sets it for remote ones.
        if (videoUri != null) {
            if (videoView != null){
                // Stops any earlier playback before the new URI is handed over. Preparation then
                // ends in onPrepared, which starts playback.
                videoView.stopPlayback();
                videoView.setVideoURI(videoUri);
                isVideoLoaded = true;
                // Shows the pause image until onPrepared switches it to the play image.
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
            }
        }
    }

    /**
     * 设置全屏播放
     */
    private void setFullscreenFlags() {
        // Hides the status bar and keeps the screen on while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void initPlayerListeners() {
        videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                videoView.setVideoLayout(1);
                isReady = true;
                int totalDuration = videoView.getDuration();
                // From here on the bar is measured in milliseconds, so progress, seek targets and
                // time labels all share this unit.
                seekBar.setMax(totalDuration);
                videoView.start();
                playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                // Starts the once-a-second refresh loop in handleUiMessage.
                uiHandler.sendEmptyMessage(MSG_VIDEO_STARTED);
            }
        });

        videoView.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {

            }
        });

        videoView.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
            }
        });


        videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                switch (what) {
                    // While buffering, the loading indicator shows. When buffering ends it is
                    // hidden and playback is restarted if it stopped.
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                        loadingContainer.setVisibility(View.VISIBLE);
                        break;
                    case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                        loadingContainer.setVisibility(View.GONE);
                        playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                        if(!videoView.isPlaying()){
                            videoView.start();
                        }
                        break;
                }
                return true;
            }
        });

        videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                if (videoView != null){
                    // Stops playback on any error. Returning true reports the error as handled.
                    videoView.stopPlayback();// 播放出错直接停止
                }
                return true;
            }
        });

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // Both branches finish the activity and stop playback. If a URI was set, the end
                // of the video always closes the screen.
                if (videoUri != null){
                    if (isVideoLoaded){
                        //播放完毕，关闭当前页面
                        if (videoView != null){
                            finish();
                            videoView.stopPlayback();
                        }
                        isVideoLoaded = false;
                    }else{
                        //播放完毕，关闭当前页面
                        if (videoView != null){
                            finish();
                            videoView.stopPlayback();
                        }
                        isVideoLoaded = false;
                    }
                }
            }
        });
    }


    private void initControls() {
        // Bars start hidden, and the seek bar is disabled so that it cannot be dragged while it is
        // invisible.
        controlContainer.setVisibility(View.GONE);
        seekBar.setEnabled(false);
        //初始化动画
        topInAnimation = AnimationUtils.getTopInAnimation(animationDuration);
        topOutAnimation = AnimationUtils.getTopOutAnimation(animationDuration);
        bottomInAnimation = AnimationUtils.getBottomInAnimation(animationDuration);
        bottomOutAnimation = AnimationUtils.getBottomOutAnimation(animationDuration);

        //设置动画监听
        topInAnimation.setAnimationListener(animationListener);
        topOutAnimation.setAnimationListener(animationListener);
        playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounced against lastClickTime, which the play button shares, so the two
                // controls cannot both fire within 800 ms.
                final long now = System.currentTimeMillis();
                if(now - lastClickTime < CLICK_INTERVAL_MS){
                    return;
                }
                lastClickTime = now;
                // The resume branch hides the icon and restarts the auto-hide timer. The pause
                // branch shows the icon and cancels the timer, so the bars stay up while paused.
                if(isPlaying){
                    videoView.start();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                    playIcon.setVisibility(View.GONE);
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
                }else{
                    videoView.pause();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                    playIcon.setVisibility(View.VISIBLE);
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                }
                isPlaying = !isPlaying;
            }
        });
        // Same toggle and debounce as the central play icon, sharing both isPlaying and
        // lastClickTime.
        playButton.setOnClickListener(new View.OnClickListener() {   // 播放、暂停
            @Override
            public void onClick(View view) {
                final long now = System.currentTimeMillis();
                if(now - lastClickTime < CLICK_INTERVAL_MS){
                    return;
                }
                lastClickTime = now;
                if (isPlaying) {
                    videoView.start();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_play));
                    playIcon.setVisibility(View.GONE);
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                    uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
                } else {
                    videoView.pause();
                    playButton.setImageDrawable(getResources().getDrawable(R.drawable.selector_controller_pause));
                    playIcon.setVisibility(View.VISIBLE);
                    uiHandler.removeMessages(MSG_HIDE_CONTROLS);
                }
                isPlaying = !isPlaying;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops playback before closing the screen.
                videoView.stopPlayback();
                finish();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, including the refresh loop's setProgress and the
                // drag preview, so the labels always follow the bar.
                if (loadingContainer.getVisibility() == (View.VISIBLE)) {
                    loadingContainer.setVisibility(View.GONE);
                }
                updateProgressTexts(progress, seekBar.getMax());

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While tracking, the refresh loop leaves the thumb alone and no auto-hide is
                // pending.
                isSeekBarTracking = true;
                uiHandler.removeMessages(MSG_HIDE_CONTROLS);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isSeekBarTracking = false;
                // Seeks to the released thumb position, in milliseconds like the bar's max.
                videoView.seekTo(VideoPlayerActivity.this.seekBar.getProgress());
                playIcon.setVisibility(View.GONE);
                uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
            }
        });

    }


    // 定义动画监听器
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {  //动画播放时执行
            // isAnimating blocks showControls and hideControls from starting new animations while
            // the top bar is still moving.
            if (animation.equals(topInAnimation) || animation.equals(topOutAnimation)) {
                isAnimating = true;
            }
        }

        @Override
        public void onAnimationEnd(Animation animation) {  //动画完成时执行
            if (animation.equals(topInAnimation) || animation.equals(topOutAnimation)) {
                isAnimating = false;
                // Only after the hide animation finishes is the container removed and the seek bar
                // disabled.
                if (animation.equals(topOutAnimation)) {  //如果是隐藏动画，将工具条和控制栏都隐藏
                    controlContainer.setVisibility(View.GONE);
                    seekBar.setEnabled(false);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    // 显示进度条和其他控制
    private void showControls() {
        // While an animation is still running, nothing new starts, yet controlsHidden still
        // becomes false, so the next tap takes the hide path.
        if (!isAnimating) {  //如果没有动画，开始显示动画
            controlContainer.setVisibility(View.VISIBLE);
            topBar.startAnimation(topInAnimation);
            bottomBar.startAnimation(bottomInAnimation);
            seekBar.setEnabled(true);
        }
        controlsHidden = false;
    }

    // 隐藏进度条和其他控制
    private void hideControls() {
        // Drops any pending hide so that the message cannot run hideControls a second time.
        uiHandler.removeMessages(MSG_HIDE_CONTROLS);  //移除消息
        if (!isAnimating) {  //如果没有动画，开始隐藏动画
            topBar.startAnimation(topOutAnimation);
            bottomBar.startAnimation(bottomOutAnimation);
        }
        controlsHidden = true;
    }

    private void scheduleHideControls() {
        uiHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, CONTROLS_HIDE_DELAY_MS);
    }

    private void updateProgressTexts(int currentPosition, int totalDuration) {
        // Minutes are not wrapped into hours: 125000 ms gives 02:05, and 3725000 ms gives 62:05.
        // The second label shows the total duration, not the time left.
        int currentMinute = currentPosition / 60000;
        int currentSecond = currentPosition / 1000 % 60;
        int remainingMinute = totalDuration / 60000;
        int remainingSecond = totalDuration / 1000 % 60;
        String currentString = String.format("%02d:%02d", currentMinute, currentSecond);
        String remainingString = String.format("%02d:%02d", remainingMinute, remainingSecond);
        currentTimeText.setText(currentString);
        remainingTimeText.setText(remainingString);
    }

    @Override
    protected void handleUiMessage(Activity activity, Message msg) {
        super.handleUiMessage(activity, msg);
        switch (msg.what) {
            case MSG_VIDEO_STARTED:
                // Refresh step: moves the thumb, updates the buffer bar and the labels, then
                // reposts itself.
                int currentPosition = videoView.getCurrentPosition();
                int totalDuration = videoView.getDuration();
                int bufferPercentage;
                int progress;
                // Skipped while the user drags the thumb, so the drag is not overwritten.
                if (!isSeekBarTracking) {
                    seekBar.setProgress(currentPosition);
                }
                if (isVideoLoaded){
                    bufferPercentage = videoView.getBufferPercentage();
                    // Buffer percentage mapped onto the bar's range. With max 600000 and 40
                    // percent, the secondary progress is 240000.
                    progress = seekBar.getMax() * bufferPercentage / 100;
                    seekBar.setSecondaryProgress(progress);
                }else{
                    seekBar.setSecondaryProgress(0);   //进到页面，不能看到缓冲的背景条度
                }

                updateProgressTexts(currentPosition, totalDuration);
                // Reposts the refresh every 1000 ms. Only onDestroy removes it.
                uiHandler.sendEmptyMessageDelayed(MSG_VIDEO_STARTED, 1000);
                break;
            case MSG_HIDE_CONTROLS:
                // Sent 5000 ms after the bars are shown, or after a tap, a drag or a thumb
                // release.
                hideControls();
                break;
            case MSG_VIDEO_PAUSED:
                // Handled for the messages queued by onPause and onStop.
                if (videoView != null) {
                    videoView.pause();
                }
                break;
        }
    }

    private void updateDurationTexts(int currentPosition, int totalDuration) {
        // Same minute and second formatting as updateProgressTexts, but written to the seek
        // overlay, with a slash before the total.
        int currentMinute = currentPosition / 60000;
        int currentSecond = currentPosition / 1000 % 60;
        int remainingMinute = totalDuration / 60000;
        int remainingSecond = totalDuration / 1000 % 60;
        String currentString = String.format("%02d:%02d", currentMinute, currentSecond);
        String remainingString = String.format("%02d:%02d", remainingMinute, remainingSecond);
        advanceTimeText.setText(currentString);
        totalTimeText.setText("/"+remainingString);
    }

    public void loadLessonVideo(){
        // The loading indicator stays visible until the request calls back.
        loadingContainer.setVisibility(View.VISIBLE);
        CommonDataLoader.getInstance().getHotVideoLesson(this,this,lessonId,new IBaseLoadHandler() {
            @Override
            public void onDataBack(Object object) {
                TempLesson tempLesson = (TempLesson) object;
                // A missing lesson or url returns early, leaving the loading indicator shown and
                // nothing played.
                if(tempLesson == null || tempLesson.url == null ){
                    return ;
                }
                videoUri = Uri.parse(tempLesson.url);
                loadVideo();
                loadingContainer.setVisibility(View.GONE);
            }

            @Override
            public void onDataFail(DataFailType type) {
                // On failure only the indicator is hidden, and no video is loaded.
                loadingContainer.setVisibility(View.GONE);

            }
        });
    }

    private void bindViews(View parent) {
        // Binds every view used by the other methods; it must run before any of them touches these
        // fields.
        videoView = parent.findViewById(R.id.vv_videoview);
        controlContainer = parent.findViewById(R.id.rl_container);
        topBar = parent.findViewById(R.id.rl_top);
        bottomBar = parent.findViewById(R.id.rl_bottom);
        backButton = parent.findViewById(R.id.iv_back);
        titleText = parent.findViewById(R.id.tv_title);
        playButton = parent.findViewById(R.id.iv_play);
        currentTimeText = parent.findViewById(R.id.tv_current_time);
        remainingTimeText = parent.findViewById(R.id.tv_surplus_time);
        seekBar = parent.findViewById(R.id.sb_seekbar);
        durationContainer = parent.findViewById(R.id.rl_duration_container);
        durationArrow = parent.findViewById(R.id.iv_duration_arrow);
        advanceTimeText = parent.findViewById(R.id.tv_advanve_time);
        totalTimeText = parent.findViewById(R.id.tv_total_time);
        loadingContainer = parent.findViewById(R.id.rl_loading_container);
        playIcon = parent.findViewById(R.id.iv_play_icon);
    }

    /**
     * Values of the type intent extra. An absent extra defaults to TYPE_REMOTE_VIDEO.
     */
    public static final int TYPE_REMOTE_VIDEO = 2; //网络视频
    public static final int TYPE_LOCAL_VIDEO = 1;  //本地视频

}
