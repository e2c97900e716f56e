/*
 * Plays one trial lesson in a 16:9 player at the top of a fullscreen page. onCreate reads the
 * lesson and course ids from the intent, embeds a CourseDetailMediaController in the container,
 * and wires the play-state, error and completion listeners. It then fetches the lesson detail for
 * lid on an IO thread. A successful response is wrapped as a one-entry record list and handed to
 * the controller to play. A failure or a missing network swaps the player for a loading view, and
 * tapping that view retries the request. Of the controller's click callbacks, only back and
 * homework do anything here.
 */
package com.lorlanex.android.tiku.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import base.IVideoPlayer;

import com.velrono.data.DataApiFactory;
import com.velrono.data.db.entity.DBLesson;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.models.LessonDetailModel;
import com.velrono.data.server.IServerApi;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.playercontroller.CourseDetailMediaController;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import io.vov.vitamio.widget.VideoGuideWindow;

import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试听课播放器
 */

public class TrialListenActivity extends BaseActivity{

    FrameLayout container;

    CourseDetailMediaController mediaController;

    private LoadingDataStatusView loadingView;

    private int courseType;
    /**
     * Course and lesson ids from the cid and lid extras. Both default to 0 when absent.
     */
    private int cid;
    private int lid;
    private String lessonName;
    private String url;
    private long position;

    /**
     * Both are set in setupPlayer from the screen width.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Set to true only in the notch branch of onCreate, and only on Android M or later.
     */
    protected boolean immersive = false;

    private void parseIntent() {
        Intent intent = getIntent();
        // A missing intent closes the page before any extra is read.
        if (intent == null) {
            finish();
            return;
        }

        url = intent.getStringExtra("url");
        cid = intent.getIntExtra("cid", 0);
        lid = intent.getIntExtra("lid", 0);
        lessonName = intent.getStringExtra("name");
        position = intent.getLongExtra("position", 0);
    }

    private void setRetryClickListener() {
        // Tapping the error view retries only while a network is connected. Otherwise it shows a
        // toast and stays in the error state.
        loadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (NetworkUtils.isNetworkConnected(getApplicationContext())) {
                    loadingView.showLoading();
                    requestLesson(lid);
                } else {
                    ToastUtil.showDefaultMessage(getApplicationContext(), getString(R.string.network_not_available));
                }
                // Runs after either branch, so every tap is tracked whether or not a retry starts.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void initViews() {
        container = findViewById(R.id.fl_container);
        loadingView = findViewById(R.id.loading_data_failed_view);
        //初始化媒体播放控制器
        mediaController = new CourseDetailMediaController(this);
        // Net-speed and progress messages start before the controller is attached and before any
        // lesson is set.
        mediaController.sendNetSpeedMessage();
        mediaController.showWindow();

        //加载播放进度条
        mediaController.sendProgressMessage();

        container.addView(mediaController);
        // Must follow addView, because it resizes the container and wires listeners onto the
        // controller's video view.
        setupPlayer();
    }

    private void loadLesson() {
        // Without a network the request is never sent and the error view appears at once.
        if (Network.isConnected(this)) {
            requestLesson(lid);
        } else {
            showLoadFailed();
        }
    }

    private void showGuideWindow() {
        // Shown at most once. The flag is stored in PrefStore.
        if (!PrefStore.getInstance().isVideoGuideShown()) {
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (Network.isConnected(TrialListenActivity.this)) {
                        new VideoGuideWindow(TrialListenActivity.this)
                                .showIfAttached(container);
                        // Marked as shown only after it was actually displayed, so a launch while
                        // offline leaves it to be tried on the next one.
                        PrefStore.getInstance().markVideoGuideShown();
                    }
                }
            }, 1000);
        }
    }

    private void showLoadFailed() {
        // INVISIBLE keeps the container's 16:9 space in the layout while the error view shows.
        container.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showError();
    }

    private void showContent() {
        container.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        loadingView.hide();
    }

    private void requestLesson(int lid) {
        IServerApi serverApi = DataApiFactory.getInstance().getServerApi();
        String auth = UserHelper.getAuthorization();
        // intValue() narrows the id to int before it is widened back to long.
        final long userId = UserHelper.getUserId().intValue();
        subscriptions.add(serverApi.getLessonDetail(auth, lid, userId, 0)
                .retry(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LessonDetailModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                        showLoadFailed();
                    }

                    @Override
                    public void onNext(LessonDetailModel lessonDetailModel) {
                        // A null model counts as a failure. A non-null model with a null lesson
                        // shows the content area, but playLesson then does nothing.
                        if (lessonDetailModel != null) {
                            showContent();
                            DBLesson lesson = lessonDetailModel.lesson;
                            playLesson(lesson);
                        } else {
                            showLoadFailed();
                        }
                    }
                }));
    }

    protected void setupPlayer() {
        screenWidth = DisplayUtils.getScreenWidth(this);
        // Height follows a 16:9 ratio with integer division. Example: width 1080 gives 1080 * 9 /
        // 16 = 607.
        screenHeight = screenWidth * 9 / 16;

        setViewSize(container, ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
        if(mediaController != null){
            mediaController.getCommonVideoView().setOnPlayStateChangeListener(playStateListener);
            mediaController.setOnCourseMediaControlClickListener(mediaControlListener);
            mediaController.getCommonVideoView().setOnErrorListener(errorListener);
            mediaController.getCommonVideoView().setOnCompletionListener(completionListener);
        }
    }

    protected void setViewSize(View view, int w, int h){
        // The cast requires the view's parent to be a RelativeLayout. Any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.height = h;
        lp.width = w;
        view.setLayoutParams(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_listen);
        // 全屏播放
        //Fullscreen
        if (!DisplayUtils.hasNotch(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

                decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(0);
                getWindow().setStatusBarColor(Color.BLACK);

                // 如果黑色透明条生效的话，则标记为 immersive
                immersive = true;
            }
        }
        // 全屏播放
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // parseIntent must run before loadLesson so lid is set. initViews must run before the
        // retry and guide setup, which use loadingView and container.
        parseIntent();
        initViews();
        setRetryClickListener();
        showGuideWindow();
        loadLesson();
    }

    private void playLesson(DBLesson lesson) {
        if(mediaController != null && lesson != null){
            // The controller's playlist holds only this lesson, built from it together with
            // courseType and cid.
            ArrayList<CourseRecordDetailBean> list = new ArrayList<>();
            CourseRecordDetailBean recordDetailBean = CourseRecordDetailBean.fromLesson(lesson, courseType, cid, "");
            list.add(recordDetailBean);
            mediaController.setCourseRecordBeansList(list);
            mediaController.setCurrentCourse(recordDetailBean, true);
            mediaController.setPlayVideoPath(true);
        }
    }

    private CourseDetailMediaController.OnCourseMediaControlClickListener mediaControlListener = new CourseDetailMediaController.OnCourseMediaControlClickListener() {
        @Override
        public void onBackClick() {
            // Back is the only controller action that closes the page. The handlers left empty
            // ignore their events.
            TrialListenActivity.this.finish();
        }

        @Override
        public void onLockToggled(boolean lock) {

        }

        @Override
        public void onNetworkReconnect() {

        }

        @Override
        public void onScreenToggle() {

        }

        @Override
        public void onSpeedChanged(int speed) {

        }

        @Override
        public void onVideoItemClick(int position) {

        }

        @Override
        public void onItemStateChanged(View view, boolean isChecked) {

        }

        @Override
        public void onHomeworkEnterClick() {
            // Homework clicks only log a statistics event.
            StatAgent.onEvent(getApplicationContext(), "RecordedCourse_clickHomework");
        }

        @Override
        public void onNextVideoSelected(int position) {

        }

        @Override
        public void onNextLessonClick() {

        }

        @Override
        public void onPlaybackError() {

        }
    };

    private IVideoPlayer.OnPlayStateChangeListener playStateListener = new IVideoPlayer.OnPlayStateChangeListener() {
        @Override
        public void onMediaPlay() {

        }

        @Override
        public void onMediaPause() {

        }

        @Override
        public void onPlayStart() {
            // Restarts progress messages each time playback starts, keeping the progress bar
            // moving after a pause.
            mediaController.setPlayStatus(true);
            mediaController.sendProgressMessage();
        }

        @Override
        public void onPause() {
            mediaController.setPlayStatus(false);
        }

        @Override
        public void onStop() {

        }

        @Override
        public void onFirstPlay() {
            // On the first frame, hides the controller's tips and shows its controls in the
            // playing state.
            if (mediaController != null) {
                mediaController.dismissTips();
                mediaController.showController();
                mediaController.setPlayStatus(true);
            }
        }

        @Override
        public void onPrepared() {

        }
    };

    private IVideoPlayer.OnCompletionListener completionListener = new IVideoPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IVideoPlayer iVideoPlayer) {
            // Completion more than 5000 ms before the end is shown as a loading error. Example:
            // with a 600000 ms duration, stopping at 590000 is below 595000 and counts as an
            // error, while 598000 shows replay. A null player also takes the replay branch.
            if (iVideoPlayer != null && iVideoPlayer.getCurrentPosition() < iVideoPlayer.getDuration() - 5000) {
                if (mediaController != null) {
                    mediaController.showLoadingError();
                }
            } else {
                if (mediaController != null) {
                    mediaController.showReplay();
                    mediaController.showSeeMoreButton();
                }
            }
        }


    };

    private IVideoPlayer.OnErrorListener errorListener = new IVideoPlayer.OnErrorListener() {
        @Override
        public boolean onError(IVideoPlayer iVideoPlayer, int what, int extra) {
            YLog.info(this, "player onError: " + what + "/" + extra);
            if (mediaController != null) {
                // Reports the play record before showing the error state.
                mediaController.reportPlayRecord();
                mediaController.showLoadingError();
            }
            // The toast includes the player's what and extra codes.
            ToastUtil.showDefaultMessage(getApplicationContext(), "播放器出错(" + what + "/" + extra + ")");
            return false;
        }
    };
}
