/*
 * Drives the on-screen controls of a course video player on top of TimeKeeperMediaController. It
 * inflates separate landscape, portrait and locked control bars into the parent's layouts, and
 * keeps the inherited seekBar pointing at the one that matches the current orientation and lock
 * state. Starting a lesson goes through setPlayVideoPath or playVideoAt: either may stop at a
 * mobile-network notice, and otherwise sets the title, start position, time keeper, URL and rate,
 * then reloads lecture text on a background thread. The course list, the current record and
 * currentCourseIndex are shared by the next-lesson, list-panel, completion-countdown and
 * definition paths, so callers should set the list and the current course before playback starts.
 * Host screens receive clicks and state changes through the listener interfaces, and play-record
 * reporting reads its values back through playRecordParamGetter.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.IVideoPlayer;

import com.bumptech.glide.Glide;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.server.entity.PlayRecord;
import com.zaltenex.ijkwrapper.IJKMediaPlayer;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.MyCountDownTimer;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.yy.yycwpack.WarePara;

import io.vov.vitamio.caidao.LectureView;
import io.vov.vitamio.caidao.TimeKeeper;
import io.vov.vitamio.caidao.TimeKeeperBean;
import io.vov.vitamio.utils.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailMediaController extends TimeKeeperMediaController
        implements View.OnClickListener {
    private static final String TAG = "CourseDetailMediaContro";
    public static final int MODE_NORMAL = 0;
    /**
     * When playMode equals this value, the title is prefixed with the playback label in
     * setPlayVideoPath and playVideoAt, and the value is also handed to the play-record delegate.
     */
    public static final int MODE_PLAYBACK = 1;
    /**
     * Set through setPlayParams and returned to the play-record delegate. It also serves as the
     * key under which the QR code show count is stored in getVideoPosition.
     */
    private int standardDefinitionValue;
    private int highDefinitionValue;
    private Context context;
    private BaseVideoPlaySpeedView speedListView;
    private CourseVideoDefinitionView definitionListView;

    private LectureView lectureView;
    private CheckBox lockCheckBox;
    private String lectureContent;
    private TextView watchLectureButton;
    private TextView speedView;
    private TextView definitionView;
    private View videosView;
    private View backView;
    private ImageView shareView;
    private ImageView giftShareView;
    private ImageView feedbackView;
    private ImageView settingView;
    private ImageView moreView;
    private View toggleScreenView;
    private SeekBar horizontalSeekBar;
    private SeekBar portraitSeekBar;

    /**
     * The lesson list shared by next-lesson, the landscape list panel and the completion
     * countdown. currentCourseIndex indexes into it, and currentRecord is normally one of its
     * elements.
     */
    private List<CourseRecordDetailBean> courseRecords;
    private CourseRecordDetailBean currentRecord;
    private HorizontalVideosListAdapter videosAdapter;
    private TextView titleView;
    private TextView horizontalCurrentTimeView;
    private TextView horizontalTotalTimeView;
    private TextView portraitCurrentTimeView;
    private TextView portraitTotalTimeView;
    private ImageView horizontalPlayButton;
    private ImageView portraitPlayButton;
    private ImageView nextLessonButton;
    private View castView;
    private ImageView portraitReplayView;
    private ImageView horizontalReplayView;

    private int playMode;
    private Button seeMoreButton;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    private ImageView qrCodeImageView;
    private String qrCodeUrl;
    private View speedLayout;
    private View definitionLayout;
    private View videosLayout;
    private View completionView;
    private View lockedBottomView;
    private TextView nextLessonNameView;
    private View homeworkEnterLayout;
    private TextView nextLessonEnterView;
    private CheckBox nextSelectCheckBox;
    private View homeworkEnterView;
    private View loadingErrorView;
    private SeekBar verticalSeekBar;
    private SeekBar lockedSeekBar;
    private View horizontalBottomLayout;
    private View verticalBottomLayout;
    private View mobileNetNoticeView;
    /**
     * The rate applied after every setVideoPath call, because loading a new source would otherwise
     * leave the player at its default speed. It is seeded from preferences in initPlaySpeed and
     * replaced in onSpeedSelected.
     */
    private float playRate;
    private RelativeLayout bottomLayout2;
    private LinearLayout topLayout2;
    private RelativeLayout lockedBottomLayout;
    private RelativeLayout contentLayout2;
    private RelativeLayout lockedRightLayout2;
    private RelativeLayout rightLayout;
    private RelativeLayout verticalControlLayout;
    private CommonVideoView videoView2;
    private IVideoPlayRecordDelegate playRecordDelegate;
    private long userId;
    private long startPlayTime;
    /**
     * A five-second countdown shown on the completion overlay that ticks once a second. When it
     * finishes it starts the next lesson and clears every overlay, the same as tapping the
     * next-lesson entry.
     */
    private MyCountDownTimer completionTimer = new MyCountDownTimer(5 * 1000, 1000) {
        @Override
        public void onFinish() {
            playNextVideo();
            setContentViewVisible(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so a tick at 4000 ms shows 4 and one at 3999 ms
            // shows 3.
            nextLessonEnterView.setText("播放下一节 (" + millisUntilFinished / 1000 + "s )");
        }
    };

    /**
     * A one-shot timer that hides the QR code image once it finishes. It is replaced each time the
     * image is shown, so only one runs at a time.
     */
    private CountDownTimer qrCodeTimer;
    /**
     * Becomes true once the QR timer has run out. setRightViewVisible checks it so that closing a
     * side panel does not bring back a QR code whose display time has already passed.
     */
    private boolean qrCodeTimerFinished;
    /**
     * Armed by setQrCodeImageUrl and cleared the first time the QR code is shown, which limits the
     * image to one appearance per URL assignment.
     */
    private boolean needRecordQrCode;
    /**
     * Playback second at which getVideoPosition shows the QR code. It is compared to whole
     * seconds, so it matches any position from 25000 to 25999 ms.
     */
    private static final int QR_SHOW_SECONDS = 25;
    private static final long QR_COUNTDOWN_MS = 20001L;
    public OnCourseMediaControlClickListener mediaControlListener;
    /**
     * Index of the playing lesson in courseRecords. It is kept in step by playNextVideo,
     * setPlayVideoByPos and setCurrentCourse.
     */
    private int currentCourseIndex;
    private boolean seeMoreVisible = false;
    private OnShareImageClickListener shareImageListener;
    private OnCastViewClickListener castListener;
    private OnTopToolbarClickListener topToolbarListener;
    private OnPlayNextCheckListener playNextCheckListener;
    private View.OnClickListener seeMoreListener;
    /**
     * Sets the see-more button to GONE only after the slide-out has finished, so the button stays
     * visible while it animates away.
     */
    private Animation.AnimationListener slideOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            seeMoreButton.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    public CourseDetailMediaController(Context context) {
        this(context, null);
    }

    /**
     * The order here matters. The container layouts have to be found before initViews inflates
     * into them, and initPlaySpeed and initDefinition write into speedView and definitionView,
     * which initViews creates. initAnimations copies the durations of the inherited top show/hide
     * animations. playRecordParamGetter is a field initializer, so it already exists when it is
     * passed to the delegate on the last line.
     */
    public CourseDetailMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        topLayout2 = this.findViewById(R.id.common_controller_top_layout);
        bottomLayout2 = this.findViewById(R.id.common_controller_bottom_layout);
        lockedBottomLayout = this.findViewById(R.id.common_controller_locked_bottom_layout);
        contentLayout2 = this.findViewById(R.id.common_controller_content_layout);
        lockedRightLayout2 = this.findViewById(R.id.common_controller_locked_right_layout);
        rightLayout = this.findViewById(R.id.common_controller_right_layout);
        qrCodeImageView = this.findViewById(R.id.common_iv_qrcode);
        verticalControlLayout = this.findViewById(R.id.common_controller_vertical_bottom_layout);
        // Keeps a typed reference to the parent's video view. Rate, position, duration and source
        // calls below go through it.
        videoView2 = (CommonVideoView) super.getCommonVideoView();
        seeMoreButton = this.findViewById(R.id.btn_see_more);
        seeMoreButton.setOnClickListener(this);

        initViews();
        initPlaySpeed();
        initDefinition();
        initAnimations();
        userId = ServiceFactory.getAccountService().getUid();
        playRecordDelegate = new CourseVideoPlayRecordDelegate(context, playRecordParamGetter);
    }
    /**
     * Created lazily the first time the user switches from portrait to landscape. Toggling it
     * notifies the host and swaps in the locked bottom bar and seek bar, or back.
     */
    private void initLockCheckBox() {
        lockCheckBox = new CheckBox(context);
        lockCheckBox.setChecked(false);
        lockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mediaControlListener != null) {
                    mediaControlListener.onLockToggled(isChecked);
                }
                CourseDetailMediaController.this.setBottomLayoutByLockState(isChecked);
            }
        });
        lockCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Paints the checkbox's state images as its background, because the button drawable is set
        // to transparent on the line above.
        lockCheckBox.setBackground(context.getResources().getDrawable(R.drawable.video_lock_state_selector));
        lockedRightLayout2.addView(lockCheckBox);
        // After addView the checkbox carries layout params produced by its RelativeLayout parent,
        // so the cast holds. The rule centres it vertically with a 25dp right margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lockCheckBox.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.rightMargin = DisplayUtils.dip2px(context, 25);
        lockCheckBox.setLayoutParams(params);
    }
    /**
     * Hides the QR image with a fade-out. It returns at once when the image is already GONE or
     * INVISIBLE, so hiding twice does not replay the animation.
     */
    private void hideQrCode() {
        // 已隐藏时不处理
        if (qrCodeImageView.getVisibility() == GONE || qrCodeImageView.getVisibility() == INVISIBLE) {
            return;
        }
        // 动画
        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        qrCodeImageView.setAnimation(fadeOut);
        fadeOut.start();
        qrCodeImageView.setVisibility(GONE);
    }

    private void showQrCode() {
        // 动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        qrCodeImageView.setAnimation(animation);
        animation.start();
        qrCodeImageView.setVisibility(VISIBLE);
    }
    /**
     * Stops the next-lesson countdown (completionTimer) unless it is already cancelled. Both
     * playback entry points call it first so the countdown cannot switch lessons after a new
     * source has loaded.
     */
    private void cancelQrCodeTimer() {
        if (completionTimer != null && !completionTimer.isTimerCancelled()) {
            completionTimer.cancel();
        }
    }

    /**
     * Finds the speed index by matching the player's current rate exactly against speedValues. For
     * example, a rate of 1.5 that sits at position 4 returns 4. When there is no player or no
     * exact match, it falls back to the speed index saved in preferences.
     */
    private int getCurrentPlaySpeed() {
        if (videoView2 != null) {
            float playRate = videoView2.getCurrentPlayRate();
            for (int i = 0; i < BaseVideoPlaySpeedView.speedValues.length; i++) {
                if (BaseVideoPlaySpeedView.speedValues[i] == playRate) {
                    return i;
                }
            }
        }
        return PrefUtils.getMediaPlaySpeed(context);
    }
    private void initAnimations() {
        // Initialize slide in/out animations
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_in_left);
        // Both slide animations take the durations of the inherited top-bar animations, so the
        // see-more button moves in step with the controller bars.
        slideInAnimation.setDuration(topShowAnimation.getDuration());
        slideOutAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.slide_out_right);
        slideOutAnimation.setAnimationListener(slideOutListener);
        slideOutAnimation.setDuration(topHideAnimation.getDuration());
    }

    private void initDefinition() {
        int videoDefinition = PrefUtils.getVideoDefinition(context);
        setCurrentPlayDefinitionViewText(videoDefinition);
    }

    /**
     * Maps the saved speed index 0 to 5 onto the matching rate and label. Any other stored value
     * keeps the index-1 defaults set just above. The result is applied to the player at once and
     * shown on the speed button.
     */
    private void initPlaySpeed() {
        int mediaPlaySpeed = PrefUtils.getMediaPlaySpeed(context);
        String speedText = BaseVideoPlaySpeedView.speedLabels[1];
        playRate = BaseVideoPlaySpeedView.speedValues[1];

        switch (mediaPlaySpeed) {
            case 0:
                playRate = BaseVideoPlaySpeedView.speedValues[0];
                speedText = BaseVideoPlaySpeedView.speedLabels[0];
                break;
            case 1:
                playRate = BaseVideoPlaySpeedView.speedValues[1];
                speedText = BaseVideoPlaySpeedView.speedLabels[1];
                break;
            case 2:
                playRate = BaseVideoPlaySpeedView.speedValues[2];
                speedText = BaseVideoPlaySpeedView.speedLabels[2];
                break;
            case 3:
                playRate = BaseVideoPlaySpeedView.speedValues[3];
                speedText = BaseVideoPlaySpeedView.speedLabels[3];
                break;
            case 4:
                playRate = BaseVideoPlaySpeedView.speedValues[4];
                speedText = BaseVideoPlaySpeedView.speedLabels[4];
                break;
            case 5:
                playRate = BaseVideoPlaySpeedView.speedValues[5];
                speedText = BaseVideoPlaySpeedView.speedLabels[5];
                break;
        }

        videoView2.setRate(playRate);
        speedView.setText(speedText);
    }

    private void initViews() {
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_top_layout, topLayout2, true);
        // The horizontal layout is inflated first and the vertical one second. The child-count
        // check further down depends on this order to tell them apart by index 0 and 1.
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_bottom_horizontal_layout, bottomLayout2, true);
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_bottom_vertial_layout, bottomLayout2, true);
        LayoutInflater.from(context).inflate(R.layout.pc_locked_seekbar_layout, lockedBottomLayout, true);
        LayoutInflater.from(context).inflate(R.layout.pc_bottom_seekbar_layout, verticalControlLayout, true);
        verticalSeekBar = verticalControlLayout.findViewById(R.id.lock_sbar_controller);
        verticalSeekBar.setPadding(0, 0, 0, 0);
        lockedBottomView = lockedBottomLayout.getChildAt(0);
        lockedSeekBar = lockedBottomLayout.findViewById(R.id.lock_sbar_controller);
        lockedSeekBar.setPadding(0, 0, 0, 0);
        // All three seek bars share the inherited seekBarListener, so dragging any of them seeks
        // the same player.
        lockedSeekBar.setOnSeekBarChangeListener(seekBarListener);
        if (bottomLayout2.getChildCount() == 2) {
            horizontalBottomLayout = bottomLayout2.getChildAt(0);
            verticalBottomLayout = bottomLayout2.getChildAt(1);
        }
        backView = findViewById(R.id.icon_video_controller_back_img);
        titleView = findViewById(R.id.icon_video_controller_title_view);
        shareView = findViewById(R.id.icon_portrait_controller_share);
        giftShareView = findViewById(R.id.icon_portrait_controller_gift_share);
        castView = findViewById(R.id.icon_portrait_controller_cast);
        toggleScreenView = findViewById(R.id.btn_toggle_screen);
        horizontalSeekBar = findViewById(R.id.sbar_controller);
        horizontalSeekBar.setPadding(0, 0, 0, 0);
        horizontalSeekBar.setOnSeekBarChangeListener(seekBarListener);
        portraitSeekBar = findViewById(R.id.sbar_portrait_controller);
        portraitSeekBar.setPadding(0, 0, 0, 0);
        portraitSeekBar.setOnSeekBarChangeListener(seekBarListener);
        horizontalCurrentTimeView = findViewById(R.id.tv_horizontal_controller_current_time);
        horizontalTotalTimeView = findViewById(R.id.tv_horizontal_controller_total_time);
        portraitCurrentTimeView = findViewById(R.id.tv_portrait_controller_current_time);
        portraitTotalTimeView = findViewById(R.id.tv_portrait_controller_total_time);
        speedView = findViewById(R.id.tv_horizontal_controller_speed);
        definitionView = findViewById(R.id.tv_horizontal_controller_definition);
        videosView = findViewById(R.id.chk_horizontal_controller_videos);
        horizontalPlayButton = findViewById(R.id.chk_horizontal_controller_start);
        portraitPlayButton = findViewById(R.id.icon_portrait_pause_btn);
        nextLessonButton = findViewById(R.id.chk_horizontal_controller_next_lesson);
        portraitReplayView = findViewById(R.id.portrait_controller_replay_view);
        horizontalReplayView = findViewById(R.id.horizontal_controller_replay_view);
        lockedSeekBar = lockedBottomView.findViewById(R.id.lock_sbar_controller);

        // Sets which bottom bar is visible and which seek bar is active for the starting
        // orientation before the click listeners are attached.
        updateLayoutForOrientation();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            seekBar = horizontalSeekBar;
        } else {
            seekBar = portraitSeekBar;
        }

        feedbackView = findViewById(R.id.icon_portrait_controller_feedback);
        settingView = findViewById(R.id.icon_portrait_controller_setting);
        moreView = findViewById(R.id.icon_portrait_controller_more);
        watchLectureButton = (TextView) findViewById(R.id.tv_horizontal_controller_watchTxt);

        watchLectureButton.setOnClickListener(this);
        toggleScreenView.setOnClickListener(this);
        speedView.setOnClickListener(this);
        definitionView.setOnClickListener(this);
        videosView.setOnClickListener(this);
        horizontalPlayButton.setOnClickListener(this);
        portraitPlayButton.setOnClickListener(this);
        nextLessonButton.setOnClickListener(this);
        backView.setOnClickListener(this);
        portraitReplayView.setOnClickListener(this);
        horizontalReplayView.setOnClickListener(this);

        // Both controller bars start hidden. onClick relies on this, because it ignores taps while
        // bottomLayout2 is GONE.
        topLayout2.setVisibility(View.GONE);
        bottomLayout2.setVisibility(View.GONE);

        shareView.setOnClickListener(this);
        castView.setOnClickListener(this);
        feedbackView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        giftShareView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        verticalControlLayout.setVisibility(View.GONE);
    }

    // 是否有浮层显示
    private boolean isAnyOverlayVisible() {
        // Covers only the completion, loading-error and mobile-network overlays, not the lecture
        // view. performClick and togglePlayPause use it so that taps and play/pause do nothing
        // while one of these is on screen.
        return (completionView != null && completionView.getVisibility() == View.VISIBLE) ||
                (loadingErrorView != null && loadingErrorView.getVisibility() == View.VISIBLE) ||
                (mobileNetNoticeView != null && mobileNetNoticeView.getVisibility() == View.VISIBLE);
    }

    /**
     * Shows the homework entry only when the current record lists at least one paragraph homework
     * id. The entry is inflated once, pinned to the bottom-right corner 55dp up and 15dp in, and
     * reused afterwards. When there is no homework, the whole content layout is hidden.
     */
    private void updateHomeworkEnter() {
        if (currentRecord.paragraphHomeworkIds != null && currentRecord.paragraphHomeworkIds.size() > 0) {
            if (homeworkEnterView == null) {
                LayoutInflater.from(context).inflate(R.layout.pc_course_video_play_homework_enter_layout,
                        contentLayout2, true);
                homeworkEnterView = contentLayout2.findViewById(R.id.course_video_play_homework_enter_view);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeworkEnterView.getLayoutParams();
                params.bottomMargin = DisplayUtils.dip2px(context, 55);
                params.rightMargin = DisplayUtils.dip2px(context, 15);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                homeworkEnterView.setLayoutParams(params);

                homeworkEnterView.setOnClickListener(this);
            }
            homeworkEnterView.setVisibility(VISIBLE);

            setContentViewVisible(true);
        } else {
            setContentViewVisible(false);
        }
    }

    /**
     * Looks up the latest saved play record for the signed-in user and this lesson and seeks to
     * its stored position, or to 0 when there is none. When the record is missing or its lessonId
     * is not positive, nothing is changed and the previous start position stays.
     */
    private void restoreStartPosition() {
        if (currentRecord != null && currentRecord.lessonId > 0) {
            DbStore store = DbStore.getInstance();
            PlayRecord record = store.getPlayRecordStorage().getLatestByLesson(ServiceFactory.getAccountService().getUid() + "",
                    currentRecord.lessonId);
            if (record != null) {
                // Narrows the stored long position to int before passing it on.
                int pos = (int) record.getPosition();
                setStartPosition(pos);
            } else {
                setStartPosition(0);
            }
        }
    }

    /**
     * The lecture view is created once and added to the content layout. Taps on it are sent to
     * performClick, so tapping the lecture toggles the controller the same way tapping the video
     * does.
     */
    private void showLecture() {
        if (lectureView == null) {
            lectureView = new LectureView(context);
            contentLayout2.addView(lectureView);
            lectureView.setLactureOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    performClick();
                }
            });
        }
        // Local sources are loaded as plain HTML, which is selected by the flag passed here.
        boolean isHtmlPlain = videoView2.isLocalSource();
        this.lectureView.loadHtmlPlain(this.lectureContent, isHtmlPlain);
        this.lectureView.setVisibility(VISIBLE);
        contentLayout2.setVisibility(VISIBLE);
    }

    /**
     * Clears the previous drawable first so an old image is not shown while Glide loads the new
     * URL. It then restarts the hide timer, resetting qrCodeTimerFinished so side panels may bring
     * the image back until the timer ends.
     */
    private void showQrCodeImage() {
        qrCodeImageView.setImageDrawable(null);
        qrCodeImageView.setVisibility(VISIBLE);
        Glide.with(getContext()).load(qrCodeUrl).into(qrCodeImageView);
        if (qrCodeTimer != null) {
            qrCodeTimer.cancel();
            qrCodeTimer = null;
        }
        qrCodeTimer = new CountDownTimer(QR_COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                qrCodeTimerFinished = true;
                hideQrCode();
            }
        };
        qrCodeTimerFinished = false;
        qrCodeTimer.start();
    }

    /**
     * Locking turns off gestures, routes progress to the locked seek bar, hides the full
     * controller and leaves only the thin locked bar. Unlocking restores the landscape seek bar
     * and hides the locked bar. The lock box exists only in landscape, so the horizontal bar is
     * the right one to return to.
     */
    private void setBottomLayoutByLockState(boolean isChecked) {
        if (isChecked) {
            gesturesDisabled = true;
            this.seekBar = lockedSeekBar;
            hideController();
            lockedBottomView.setVisibility(VISIBLE);
        } else {
            gesturesDisabled = false;
            this.seekBar = horizontalSeekBar;
            this.lockedBottomView.setVisibility(INVISIBLE);
            this.hideControllerWithAnimation();
        }
    }

    /**
     * Swaps play buttons and replay icons together in both orientations. The horizontal bar uses
     * INVISIBLE so its layout keeps its space, while the portrait bar uses GONE.
     */
    private void setReplayViewVisible(boolean isReplay) {
        if (isReplay) {
            horizontalReplayView.setVisibility(VISIBLE);
            horizontalPlayButton.setVisibility(INVISIBLE);
            portraitReplayView.setVisibility(VISIBLE);
            portraitPlayButton.setVisibility(GONE);
        } else {
            horizontalPlayButton.setVisibility(VISIBLE);
            horizontalReplayView.setVisibility(INVISIBLE);
            portraitPlayButton.setVisibility(VISIBLE);
            portraitReplayView.setVisibility(GONE);
        }
    }

    private void setVideoLockState(boolean isLocked) {
        if (lockCheckBox != null) {
            lockCheckBox.setChecked(isLocked);
        }
    }

    public void dismissWindow() {
        definitionView.setVisibility(GONE);
    }

    /**
     * Acts only when the lecture is on screen. It hides the lecture and every overlay, toggles
     * playback (the lecture was opened with the video paused) and resets the lecture button label.
     */
    public void updateNetSpeed() {
        if (lectureView != null && lectureView.getVisibility() == VISIBLE) {
            setContentViewVisible(false);
            this.togglePlayPauseAndHideController();
            watchLectureButton.setText("看讲义");
        }
    }

    /**
     * Cancels the QR hide timer and hides the image at once. qrCodeTimerFinished keeps its current
     * value.
     */
    public void showWindow() {
        if (this.qrCodeTimer != null) {
            this.qrCodeTimer.cancel();
            this.qrCodeTimer = null;
        }
        qrCodeImageView.setVisibility(GONE);
    }

    /**
     * Clears the see-more flag and slides the button out if it is showing. slideOutListener sets
     * it to GONE when the slide ends.
     */
    public void sendProgressMessage() {
        seeMoreVisible = false;

        if (seeMoreButton.getVisibility() == View.VISIBLE) {
            seeMoreButton.startAnimation(slideOutAnimation);
        }
    }

    public void sendNetSpeedMessage() {
        videosView.setVisibility(View.GONE);
    }

    public boolean isVideoPlaying() {
        return this.videoView2 != null && this.videoView2.isPlaying();
    }

    public boolean isVideoLocked() {
        return lockCheckBox != null && lockCheckBox.isChecked();
    }

    /**
     * Resumes the next-lesson countdown only when the completion overlay is on screen and the
     * timer is paused.
     */
    public void resumeCompletionTimer() {
        if (completionView != null && completionView.getVisibility() == VISIBLE
                && completionTimer.isTimerPaused()) {
            completionTimer.resume();
        }
    }

    /**
     * Shows the replay icons, releases any screen lock so the controls can be reached, and keeps
     * the controller on screen instead of letting it auto-hide.
     */
    public void showReplay() {
        setReplayViewVisible(true);
        setVideoLockState(false);
        showControllerPersistent();
    }

    /**
     * Acts only while playing, so repeated calls never resume by accident. The icons are refreshed
     * from the player state after the toggle.
     */
    public void pausePlayback() {
        if (videoView2 != null && videoView2.isPlaying()) {
            this.togglePlayPauseAndHideController();
            setPlayStatus(videoView2.isPlaying());
        }
    }

    /**
     * Moves to the next lesson when one exists. For a list of 3 at index 1 it plays index 2, and
     * at index 2 it shows the last-lesson toast. The index is advanced before the URL check, and
     * the host is notified before currentRecord changes and playback restarts with autoplay.
     */
    public void playNextVideo() {
        if (courseRecords != null && courseRecords.size() > 0) {
            if (courseRecords.size() > currentCourseIndex + 1) {
                currentCourseIndex++;
                if (!courseRecords.get(currentCourseIndex).hasAnyUrl()) {
                    ToastUtil.showMessage(getContext(), "下一讲视频资源异常！");
                    return;
                }
                if (mediaControlListener != null) {
                    mediaControlListener.onNextVideoSelected(currentCourseIndex);
                }
                currentRecord = courseRecords.get(currentCourseIndex);
                setPlayVideoPath(true);
            } else {
                ToastUtil.showMessage(getContext(), "当前已是最后一讲！");
            }
        }
    }

    /**
     * The mirror of pausePlayback: it acts only while paused and then syncs the play/pause icons.
     */
    public void resumePlayback() {
        if (videoView2 != null && !videoView2.isPlaying()) {
            this.togglePlayPauseAndHideController();
            setPlayStatus(videoView2.isPlaying());
        }
    }

    /**
     * The delegate reads duration, position and lesson details back through playRecordParamGetter,
     * so this must run while currentRecord still points at the lesson being reported.
     */
    public void reportPlayRecord() {
        if (currentRecord == null) {
            return;
        }
        playRecordDelegate.onPlayRecordUpdate();
    }

    /**
     * Hides the lecture button and clears the text, then checks on an IO thread whether the
     * current local file has courseware text at the current position. The button becomes visible
     * again on the main thread only when text was found. lectureContent is written from the
     * background thread.
     */
    public void loadLectureContent() {
        this.watchLectureButton.setVisibility(INVISIBLE);
        this.lectureContent = "";
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                if (videoView2.isLocalSource()) {
                    String ijkMediaFileLectureContent = getIJKMediaFileLectureContent();
                    if (!TextUtils.isEmpty(ijkMediaFileLectureContent)) {
                        lectureContent = ijkMediaFileLectureContent;
                    }
                }
                // A network record carries no lecture text, so only local files show a lecture.
                if (!TextUtils.isEmpty(lectureContent)) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                YLog.error(this, e);
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    watchLectureButton.setVisibility(VISIBLE);
                }
            }
        });
    }

    /**
     * In landscape the locked or normal bottom bar is picked according to the lock state. In
     * portrait the lock is released, side panels and the lock button are hidden, and the thin
     * vertical bar appears only while the full controller is hidden. In both cases the active seek
     * bar's visibility is then refreshed.
     */
    public void updateLayoutForOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isVideoLocked()) {
                seekBar = lockedSeekBar;
                lockedBottomView.setVisibility(View.VISIBLE);
            } else {
                seekBar = horizontalSeekBar;
                horizontalBottomLayout.setVisibility(View.VISIBLE);
            }
            verticalBottomLayout.setVisibility(View.GONE);
            if (nextLessonNameView != null && completionView.getVisibility() == View.VISIBLE) {
                updateCompletionLayoutWidth(true);
            }
            updateCompletionLayoutWidth(true);
            setLockedRightLayoutVisible(true);
            if (verticalControlLayout != null) {
                verticalControlLayout.setVisibility(View.GONE);
            }
        } else {
            seekBar = portraitSeekBar;
            verticalBottomLayout.setVisibility(View.VISIBLE);
            horizontalBottomLayout.setVisibility(View.GONE);
            lockedBottomView.setVisibility(View.GONE);
            setRightViewVisible(false);
            if (nextLessonNameView != null && completionView.getVisibility() == View.VISIBLE) {
                updateCompletionLayoutWidth(false);
            }
            setVideoLockState(false);
            setLockedRightLayoutVisible(false);
            if (verticalControlLayout != null) {
                // The thin vertical bar and the full portrait controller are not shown together.
                // hideControllerWithAnimation and showControllerWithAnimation swap them later.
                if (!controllerVisible) {
                    verticalControlLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        updateSeekBarVisibility();
    }

    /**
     * The seek bar in use shows only while the video can be sought.
     */
    private void updateSeekBarVisibility() {
        if (seekBar != null) {
            // Uses INVISIBLE rather than GONE so the bar keeps its space in the layout when the
            // video cannot be sought.
            seekBar.setVisibility(seekable ? VISIBLE : INVISIBLE);
        }
    }


    public void showCastAndMore() {
        castView.setVisibility(VISIBLE);
        moreView.setVisibility(VISIBLE);
    }

    /**
     * Inflates the completion overlay and wires its handlers the first time, then reuses it. The
     * countdown starts only when a next lesson exists: for a list of 4 at index 2, 2 < 3 so it
     * runs, while at index 3 the next-lesson entry is hidden. courseRecords must be set before
     * this is called.
     */
    public void showCompletionView() {
        if (completionView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_play_completion_layout,
                    contentLayout2, true);
            completionView = contentLayout2.findViewById(R.id.course_video_completion_root_view);
            nextLessonNameView = contentLayout2.findViewById(R.id.course_video_completion_next_lesson_name_view);
            homeworkEnterLayout = contentLayout2.findViewById(R.id.course_video_completion_homework_enter_view);
            nextLessonEnterView = contentLayout2.findViewById(R.id.course_video_completion_next_lesson_enter_view);
            nextSelectCheckBox = contentLayout2.findViewById(R.id.course_record_play_next_select_cbx);

            completionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 空方法，消费掉事件
                }
            });

            // Entering homework stops the countdown so the player does not move to the next lesson
            // in the background.
            homeworkEnterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (completionTimer != null) {
                        completionTimer.cancel();
                    }
                    if (mediaControlListener != null) {
                        mediaControlListener.onHomeworkEnterClick();
                    }
                }
            });

            nextLessonEnterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playNextVideo();
                    setContentViewVisible(false);
                }
            });

            // Only forwards the checkbox state to the host. This class does not store it.
            nextSelectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (playNextCheckListener != null) {
                        playNextCheckListener.onPlayNextChecked(isChecked);
                    }
                }
            });
        } else {
            completionView.setVisibility(VISIBLE);
        }
        // The first call inflates the overlay through the branch above, which does not set it
        // VISIBLE. It shows because setContentViewVisible(true) at the end reveals the content
        // layout.
        if (currentCourseIndex < courseRecords.size() - 1) {
            nextLessonEnterView.setVisibility(VISIBLE);
            completionTimer.start();
        } else {
            nextLessonEnterView.setVisibility(GONE);
        }

        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateCompletionLayoutWidth(isLandscape);

        setContentViewVisible(true);
    }

    public void showGiftShare() {
        giftShareView.setVisibility(VISIBLE);
    }

    /**
     * Pauses first so playback does not continue over the mobile network while the notice is on
     * screen. The notice's root consumes taps through an empty listener.
     */
    public void showMobileNetNotice() {
        pausePlayback();
        hideController();

        if (mobileNetNoticeView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_mobile_net_notice_layout,
                    contentLayout2, true);
            mobileNetNoticeView = contentLayout2.findViewById(R.id.course_video_mobile_net_notice_root_view);
            mobileNetNoticeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Saves the mobile-network allowance before restarting, so the check in
            // setPlayVideoPath passes and the notice does not come back at once.
            contentLayout2.findViewById(R.id.course_video_mobile_net_continue_view).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 设置免提醒
                    ServiceFactory.getAppService().setMobileNetPlayAllowed(context, true);
                    if (currentRecord != null) {
                        setPlayVideoPath(true);
                    }
                }
            });
        }
        mobileNetNoticeView.setVisibility(VISIBLE);
        setContentViewVisible(true);
    }

    /**
     * Retry restarts the current lesson only when the network is available and a current record
     * exists. Otherwise it shows a toast and leaves the error overlay in place.
     */
    public void showLoadingError() {
        this.hideController();
        if (loadingErrorView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_loading_error_layout,
                    contentLayout2, true);
            loadingErrorView = contentLayout2.findViewById(R.id.course_video_loading_error_root_view);
            contentLayout2.findViewById(R.id.course_video_loading_error_retry_view)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (NetworkUtils.isNetworkAvailable(getContext())) {
                                if (currentRecord != null) {
                                    setPlayVideoPath(true);
                                }
                            } else {
                                ToastUtil.showMessage(getContext(), "当前无网络！");
                            }
                        }
                    });
        } else {
            loadingErrorView.setVisibility(VISIBLE);
        }

        setContentViewVisible(true);
    }

    public void showSeeMoreButton() {
        seeMoreVisible = true;
        seeMoreButton.startAnimation(slideInAnimation);
        seeMoreButton.setVisibility(View.VISIBLE);
    }

    public void showShareIcon() {
        shareView.setVisibility(VISIBLE);
    }

    /**
     * Schedules message 6 after 300000 ms (five minutes) while the network is up. The hasMessages
     * check stops a second chain from starting when one is already pending.
     */
    public void scheduleNetworkCheck() {
        if (this.handler != null && !this.handler.hasMessages(6) && NetworkUtils.isNetworkAvailable(this.context)) {
            this.handler.sendCountedDelayed(this.handler.obtainMessage(6), 300000L);
        }
    }

    public int getCurrentCourseIndex() {
        return currentCourseIndex;
    }

    public CourseRecordDetailBean getCurrentCourseRecordDetailBean() {
        return currentRecord;
    }

    public long getCurrentPosition() {
        if (videoView2 != null) {
            return videoView2.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Converts milliseconds to whole seconds by integer division, so 125900 ms gives 125.
     */
    public long getCurrentVideoSecondsLength() {
        if (videoView2 != null) {
            return videoView2.getDuration() / 1000;
        }
        return 0;
    }

    public long getDuration() {
        if (videoView2 != null) {
            return videoView2.getDuration();
        }
        return 0;
    }

    /**
     * Returns the courseware text for the first entry whose timestamp, in seconds, is later than
     * the current position. At 75 s with entries at 60 and 120 it returns the 120 entry's data. It
     * returns null when there is no player, no entry list, no later entry or no data. Bytes are
     * decoded with the platform default charset.
     */
    public String getIJKMediaFileLectureContent() {
        IJKMediaPlayer mediaPlayer = (IJKMediaPlayer) videoView2.getMediaPlayer();
        if (mediaPlayer == null) {
            return null;
        }
        List<WarePara> coursewareParas = mediaPlayer.getCoursewareParas();
        if (coursewareParas == null) {
            return null;
        }
        long currentTime = mediaPlayer.getCurrentPosition() / 1000;
        WarePara findWarePara = null;
        for (int i = 0; i < coursewareParas.size(); i++) {
            WarePara warePara = coursewareParas.get(i);
            if (warePara != null && currentTime < warePara.timestamp) {
                findWarePara = warePara;
                break;
            }
        }
        if (findWarePara == null) {
            return null;
        }
        if (findWarePara.dataLength > 0) {
            return new String(findWarePara.data, 0, findWarePara.dataLength);
        }
        return null;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    public IVideoPlayer getVideoPlayer() {
        return videoView2 != null ? videoView2.getMediaPlayer() : null;
    }

    /**
     * After the controller hides in portrait, the thin vertical progress bar takes its place. In
     * landscape it stays hidden.
     */
    @Override
    protected void hideControllerWithAnimation() {
        super.hideControllerWithAnimation();
        if (verticalControlLayout != null) {
            // 非横屏才能显示
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (!landscape) {
                verticalControlLayout.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Taps are ignored while the bottom controller is GONE. The side-panel branches first call
     * setRightViewVisible(false) to close every panel and restore the QR state, then open the
     * container and the one panel that was tapped. Each panel is built the first time it is used.
     */
    @Override
    public void onClick(View v) {
        if (bottomLayout2.getVisibility() == View.GONE) {
            return;
        }

        int id = v.getId();
        // Toggles between lecture and video. Opening the lecture pauses and hides the controller,
        // and closing it resumes playback and clears the content layout.
        if (id == R.id.tv_horizontal_controller_watchTxt) {
            if (lectureView != null && lectureView.getVisibility() == VISIBLE) {
                this.togglePlayPauseAndHideController();
                setContentViewVisible(false);
                watchLectureButton.setText("看讲义");
            } else {
                watchLectureButton.setText("看视频");
                showLecture();
                pauseAndHide();
            }
        } else if (id == R.id.btn_toggle_screen) {
            // Leaving landscape closes any open lecture and releases the lock. Going to landscape
            // for the first time creates the lock checkbox before the host rotates the screen.
            boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (isHorizontal) {
                updateNetSpeed();
                setVideoLockState(false);
            } else if (lockCheckBox == null) {
                initLockCheckBox();
            }

            if (mediaControlListener != null) {
                mediaControlListener.onScreenToggle();
            }
        } else if (id == R.id.tv_horizontal_controller_definition) {
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            if (definitionLayout == null) {
                definitionListView = new CourseVideoDefinitionView(context);
                rightLayout.addView(definitionListView);
                definitionListView.setOnCourseVideoDefinitionClickListener(new CourseVideoDefinitionView.OnCourseVideoDefinitionClickListener() {
                    @Override
                    public void onDefinitionSelected(int definition) {
                        CourseDetailMediaController.this.onDefinitionSelected(definition);
                    }
                });
                definitionLayout = rightLayout.findViewById(R.id.course_horizontal_definition_root_view);
            }
            // The panel is refreshed each time it opens with the current record's three URLs and
            // the saved definition.
            if (definitionListView != null && currentRecord != null) {
                definitionListView.setDefinitionOptions(currentRecord.highUrl, currentRecord.middleUrl,
                        currentRecord.standUrl, PrefUtils.getVideoDefinition(context));
            }
            definitionLayout.setVisibility(VISIBLE);
        } else if (id == R.id.tv_horizontal_controller_speed) {
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            if (speedLayout == null) {
                speedListView = new BaseVideoPlaySpeedView(context);
                rightLayout.addView(speedListView);
                speedListView.setOnCourseVideoSpeedItemClickListener((speed, text) -> onSpeedSelected(speed, text));
                speedListView.setCurrentSelectedView(getCurrentPlaySpeed());

                speedLayout = rightLayout.findViewById(R.id.course_horizontal_video_speed_root_view);
            }
            if (speedListView != null) {
                speedListView.setCurrentSelectedView(getCurrentPlaySpeed());
            }
            speedLayout.setVisibility(VISIBLE);
        } else if (id == R.id.chk_horizontal_controller_videos) {
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            if (videosLayout == null) {
                LayoutInflater.from(context).inflate(R.layout.pc_course_horizontal_videos_list_layout,
                        rightLayout, true);
                videosLayout = rightLayout.findViewById(R.id.course_horizontal_videos_list_root_view);
                // The list highlights by lessonId, not by position, so the highlight stays correct
                // if the list is replaced.
                RecyclerView recyclerView = rightLayout.findViewById(R.id.course_horizontal_videos_recycler_view);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(manager);
                videosAdapter = new HorizontalVideosListAdapter(context);
                videosAdapter.setData(this.courseRecords);
                recyclerView.setAdapter(videosAdapter);
                videosAdapter.setOnItemVideoClickListener(new HorizontalVideosListAdapter.OnHorizontalItemVideoClickListener() {
                    @Override
                    public void onItemVideoClick(int position) {
                        setPlayVideoByPos(position);
                        if (mediaControlListener != null) {
                            mediaControlListener.onVideoItemClick(position);
                        }
                    }
                });
                if (currentRecord != null) {
                    videosAdapter.setSelectedPosition(currentRecord.lessonId);
                }
            } else {
                if (videosAdapter != null && currentRecord != null) {
                    videosAdapter.setSelectedPosition(currentRecord.lessonId);
                    videosAdapter.notifyDataSetChanged();
                }
            }
            videosLayout.setVisibility(VISIBLE);
        } else if (id == R.id.chk_horizontal_controller_start) {
            this.togglePlayPauseAndHideController();
        } else if (id == R.id.icon_portrait_pause_btn) {
            this.togglePlayPauseAndHideController();
        } else if (id == R.id.chk_horizontal_controller_next_lesson) {
            playNextVideo();
        } else if (id == R.id.icon_video_controller_back_img) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateNetSpeed();
            }
            if (mediaControlListener != null) {
                mediaControlListener.onBackClick();
            }
        } else if (id == R.id.course_video_play_homework_enter_view) {
            if (mediaControlListener != null) {
                mediaControlListener.onHomeworkEnterClick();
            }
        } else if (id == R.id.portrait_controller_replay_view || id == R.id.horizontal_controller_replay_view) {
            if (completionTimer != null) {
                completionTimer.cancel();
            }
            setPlayVideoPath(true);
        } else if (id == R.id.icon_portrait_controller_share) {
            if (shareImageListener != null) {
                shareImageListener.onShareImageClick();
            }
        } else if (id == R.id.btn_see_more) {
            if (seeMoreListener != null) {
                seeMoreListener.onClick(v);
            }
        } else if (id == R.id.icon_portrait_controller_cast) {
            if (castListener != null) {
                castListener.onCastClick(v);
            }
        } else if (id == R.id.icon_portrait_controller_feedback) {
            if (topToolbarListener != null) {
                topToolbarListener.onFeedbackClick(v);
            }
        } else if (id == R.id.icon_portrait_controller_setting) {
            if (topToolbarListener != null) {
                topToolbarListener.onSettingClick(v);
            }
        } else if (id == R.id.icon_portrait_controller_more) {
            if (topToolbarListener != null) {
                topToolbarListener.onSettingClick(v);
            }
        } else if (id == R.id.icon_portrait_controller_gift_share) {
            if (topToolbarListener != null) {
                topToolbarListener.onGiftShareClick(v);
            }
        }
    }

    /**
     * While a blocking overlay shows, the tap is dropped. While a side panel is open, the tap only
     * closes it. Only otherwise does the parent's tap handling, such as showing or hiding the
     * controller, run.
     */
    @Override
    public boolean performClick() {
        // 浮层显示时屏蔽点击
        if (isAnyOverlayVisible()) {
            return false;
        }
        if (rightLayout.getVisibility() == View.VISIBLE) {
            setRightViewVisible(false);
            return false;
        }
        return super.performClick();
    }

    /**
     * Hooks the periodic position read. When the position reaches second 25 and a QR URL is armed,
     * it increments the stored show count and displays the image once. It also feeds the portrait
     * thin seek bar.
     */
    @Override
    protected long getVideoPosition() {
        long position = super.getVideoPosition();
        long playDuration = position / 1000;
        if (playDuration == QR_SHOW_SECONDS && needRecordQrCode && !TextUtils.isEmpty(qrCodeUrl)) {
            int count = PrefUtils.getQrcodeShowCount(context, standardDefinitionValue);
            PrefUtils.setQrcodeShowCount(context, standardDefinitionValue, count + 1);
            showQrCodeImage();
            needRecordQrCode = false;
        }
        updateSeekBarProgress(position);

        return position;
    }

    /**
     * Showing only reveals the container, so callers set the specific overlay visible themselves.
     * Hiding also sets every overlay child to GONE so that no stale overlay comes back the next
     * time the container is shown.
     */
    protected void setContentViewVisible(boolean visible) {
        if (visible) {
            contentLayout2.setVisibility(VISIBLE);
        } else {
            contentLayout2.setVisibility(GONE);
            if (lectureView != null) {
                lectureView.setVisibility(GONE);
            }
            if (completionView != null) {
                completionView.setVisibility(GONE);
            }
            if (loadingErrorView != null) {
                loadingErrorView.setVisibility(GONE);
            }
            if (mobileNetNoticeView != null) {
                mobileNetNoticeView.setVisibility(GONE);
            }
        }
    }

    /**
     * Also refreshes the list panel's adapter if it already exists. Otherwise the panel picks up
     * the list when it is first built.
     */
    public void setCourseRecordBeansList(List<CourseRecordDetailBean> courseRecordBeans) {
        this.courseRecords = courseRecordBeans;

        if (videosAdapter != null) {
            videosAdapter.setData(courseRecordBeans);
            videosAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Codes 1, 2 and 3 map to the three definition labels. Any other value leaves the current text
     * as it is.
     */
    public void setCurrentPlayDefinitionViewText(int definition) {
        switch (definition) {
            case 1:
                definitionView.setText("超清");
                break;
            case 2:
                definitionView.setText("高清");
                break;
            case 3:
                definitionView.setText("标清");
                break;
        }
    }

    public void setLockedRightLayoutVisible(boolean visible) {
        if (visible) {
            lockedRightLayout2.setVisibility(VISIBLE);
        } else {
            lockedRightLayout2.setVisibility(INVISIBLE);
        }
    }

    public void setOnCastViewClickListener(OnCastViewClickListener listener) {
        this.castListener = listener;
    }

    public void setOnCourseMediaControlClickListener(OnCourseMediaControlClickListener listener) {
        this.mediaControlListener = listener;
    }

    public void setOnPlayNextCheckListener(OnPlayNextCheckListener playNextChecked) {
        this.playNextCheckListener = playNextChecked;
    }

    public void setOnShareImageClickListener(OnShareImageClickListener listener) {
        this.shareImageListener = listener;
    }

    public void setOnTopToolbarClickListener(OnTopToolbarClickListener listener) {
        this.topToolbarListener = listener;
    }

    /**
     * Chooses the icon pair from the playing flag so both orientations always show the same state.
     */
    public void setPlayStatus(boolean playing) {
        if (playing) {
            horizontalPlayButton.setImageResource(R.mipmap.pc_horizontal_media_controller_play_icon);
            portraitPlayButton.setImageResource(R.mipmap.pc_vertical_media_controller_play_icon);
        } else {
            horizontalPlayButton.setImageResource(R.mipmap.pc_horizontal_media_controller_pause_icon);
            portraitPlayButton.setImageResource(R.mipmap.pc_vertical_media_controller_pause_icon);
        }
    }

    /**
     * Shows the chosen lesson's name and moves the index. Playback restarts only when the lessonId
     * differs, and the old lesson is reported before currentRecord is replaced. Choosing the
     * playing lesson just updates the highlight and closes the panel.
     */
    public void setPlayVideoByPos(int position) {
        if (currentRecord == null) return;
        ToastUtil.showMessage(getContext(), courseRecords.get(position).videoName);
        currentCourseIndex = position;
        int lastId = currentRecord.lessonId;
        CourseRecordDetailBean record = courseRecords.get(position);
        if (lastId != record.lessonId) {
            reportPlayRecord();
            currentRecord = record;
            setPlayVideoPath(true);
        }
        if (videosAdapter != null) {
            videosAdapter.setSelectedPosition(currentRecord.lessonId);
            videosAdapter.notifyDataSetChanged();
        }
        setRightViewVisible(false);
    }

    /**
     * Stops the countdown and clears overlays. When on a mobile network with a non-local URL and
     * no allowance, it shows the notice and returns before anything else changes. Otherwise it
     * resets the replay icons, see-more button, title and start time, seeks to the saved position,
     * gives the time keeper a fresh bean for this lesson, loads the URL, reapplies the rate and
     * reloads lecture text.
     */
    public void setPlayVideoPath(boolean autoplay) {
        cancelQrCodeTimer();

        if (contentLayout2 != null) {
            setContentViewVisible(false);
            if (NetworkUtils.isMobileNetwork(context)
                    && (getPlayType(currentRecord.getPlayUrl()) != 1)
                    && !ServiceFactory.getAppService().isMobileNetPlayAllowed(context)) {
                showMobileNetNotice();
                return;
            }
        }

        setReplayViewVisible(false);
        sendProgressMessage();
        if (playMode == MODE_PLAYBACK) {
            titleView.setText("回放：" + currentRecord.videoName);
        } else {
            titleView.setText(currentRecord.videoName);
        }
        startPlayTime = System.currentTimeMillis();
        restoreStartPosition();
        TimeKeeper timeKeeper = getTimeKeeper();
        if (timeKeeper == null) {
            this.setTimeKeeper(new TimeKeeper(this.createTimeKeeperBean(currentRecord.lessonId)));
        } else {
            timeKeeper.reset();
            timeKeeper.setBean(createTimeKeeperBean(currentRecord.lessonId));
        }

        onAutoHide();

        videoView2.setVideoPath(currentRecord.getPlayUrl());

        // The rate is set after setVideoPath because a new source would not keep the earlier rate.
        videoView2.setRate(playRate);
        if (autoplay) {
            hideTipsOverlay();
        }

        loadLectureContent();
    }

    /**
     * Arms a single QR display. getVideoPosition shows the image at second 25 and then clears the
     * flag.
     */
    public void setQrCodeImageUrl(String s) {
        qrCodeUrl = s;
        needRecordQrCode = true;
    }

    /**
     * Opening the side panel hides the QR code so the two do not overlap. Closing it hides all
     * three sub-panels and brings the QR code back unless its timer has already finished.
     */
    protected void setRightViewVisible(boolean visible) {
        if (visible) {
            rightLayout.setVisibility(View.VISIBLE);
            hideQrCode();
        } else {
            rightLayout.setVisibility(GONE);
            if (speedLayout != null) {
                speedLayout.setVisibility(GONE);
            }
            if (definitionLayout != null) {
                definitionLayout.setVisibility(GONE);
            }
            if (videosLayout != null) {
                videosLayout.setVisibility(GONE);
            }

            // 计时器没有结束可以显示，结束了也不显示
            if (!qrCodeTimerFinished) {
                showQrCode();
            }
        }
    }

    public void setSeeMoreClickListener(View.OnClickListener seeMoreClickListener) {
        this.seeMoreListener = seeMoreClickListener;
    }

    /**
     * Stores the position on both the player and the current record, so the record knows where
     * this play started.
     */
    public void setStartPosition(long position) {
        if (videoView2 != null) {
            videoView2.setPosition(position);
        }
        if (currentRecord != null) {
            currentRecord.startPlayPosition = position;
        }
    }

    /**
     * Resets widths for the current orientation, restores the play buttons and hides the QR code.
     */
    protected void resetControllerViews() {
        boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateCompletionLayoutWidth(isHorizontal);

        setReplayViewVisible(false);

        hideQrCode();
    }

    @Override
    protected void onProgressTick(long position) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.horizontalCurrentTimeView.setText(StringUtils.generateTime(position));
        } else {
            this.portraitCurrentTimeView.setText(StringUtils.generateTime(position));
            if (verticalSeekBar != null) {
                // The cast applies before the division, so the position is narrowed to int and
                // then turned into whole seconds. 83500 ms becomes 83.
                verticalSeekBar.setProgress((int) position / 1000);
            }
        }
    }

    @Override
    protected void onDurationChanged(long duration) {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.horizontalTotalTimeView.setText(StringUtils.generateTime(duration));
        } else {
            this.portraitTotalTimeView.setText(StringUtils.generateTime(duration));
            if (verticalSeekBar != null) {
                verticalSeekBar.setMax((int) duration / 1000);
            }
        }
    }

    /**
     * Also drops every pending handler message, which ends the five-minute network-check chain,
     * and stops the next-lesson countdown.
     */
    @Override
    public void restoreBrightness() {
        super.restoreBrightness();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (completionTimer != null) {
            completionTimer.cancel();
        }
    }

    /**
     * Blocked while a completion, error or mobile-network overlay shows. Otherwise it syncs the
     * icons with the player's new state.
     */
    @Override
    protected void togglePlayPause() {
        if (!isAnyOverlayVisible()) {
            super.togglePlayPause();
            setPlayStatus(videoView2.isPlaying());
        }
    }

    @Override
    public void hideController() {
        super.hideController();
    }

    /**
     * The opposite of hideControllerWithAnimation. In portrait the thin vertical bar is hidden
     * while the full controller shows.
     */
    @Override
    protected void showControllerWithAnimation() {
        super.showControllerWithAnimation();
        if (verticalControlLayout != null) {
            boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (!landscape) {
                verticalControlLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds a zeroed bean so each lesson's watch time starts from nothing instead of carrying
     * over from the previous lesson.
     */
    private TimeKeeperBean createTimeKeeperBean(int liveId) {
        TimeKeeperBean bean = new TimeKeeperBean();
        bean.setPlayPosition(0L);
        bean.setWatchedDuration(0L);
        bean.setVideoId(liveId);
        return bean;
    }

    /**
     * The two definition values are not used for playback here. They are returned to the
     * play-record delegate, and the standard value keys the QR show count.
     */
    public void setPlayParams(int mode, int highDefinition, int standardDefinition) {
        playMode = mode;
        highDefinitionValue = highDefinition;
        standardDefinitionValue = standardDefinition;
    }

    /**
     * Updates only the portrait thin bar, and only while the full controller is hidden. The
     * maximum is refreshed from the player's duration in whole seconds on every call.
     */
    private void updateSeekBarProgress(long position) {
        boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isHorizontal || controllerVisible) {
            return;
        }

        if (verticalSeekBar != null) {
            verticalSeekBar.setProgress((int) position / 1000);
            if (videoView2 != null) {
                duration = videoView2.getDuration();
                verticalSeekBar.setMax((int) (duration / 1000f));
            }
        }
    }

    /**
     * Always stores the record. The index is searched only when the flag is true and the list is
     * non-empty. It matches by lessonId, and when nothing matches, the previous index stays.
     */
    public void setCurrentCourse(CourseRecordDetailBean currentRecord, boolean listBeansNullCheck) {
        this.currentRecord = currentRecord;
        if (!listBeansNullCheck
                || courseRecords == null
                || courseRecords.size() <= 0) {
            return;
        }
        for (int i = 0; i < courseRecords.size(); i++) {
            if (this.currentRecord.lessonId == courseRecords.get(i).lessonId) {
                this.currentCourseIndex = i;
                return;
            }
        }
    }

    // 1: 本地文件，2: 网络地址
    private int getPlayType(String url) {
        // An empty URL or one starting with "http" (which includes "https") counts as network (2).
        // Any other string, such as a file path, counts as local (1).
        return TextUtils.isEmpty(url) || url.startsWith("http") ? 2 : 1;
    }

    /**
     * Follows the same sequence as setPlayVideoPath, except that the start position is the given
     * value instead of the one looked up from saved play records.
     */
    public void playVideoAt(boolean autoplay, long position) {
        cancelQrCodeTimer();

        if (contentLayout2 != null) {
            setContentViewVisible(false);
            if (NetworkUtils.isMobileNetwork(context)
                    && (getPlayType(currentRecord.getPlayUrl()) != 1)
                    && !ServiceFactory.getAppService().isMobileNetPlayAllowed(context)) {
                showMobileNetNotice();
                return;
            }
        }

        setReplayViewVisible(false);
        sendProgressMessage();
        if (playMode == MODE_PLAYBACK) {
            titleView.setText("回放：" + currentRecord.videoName);
        } else {
            titleView.setText(currentRecord.videoName);
        }
        startPlayTime = System.currentTimeMillis();
        setStartPosition(position);

        TimeKeeper timeKeeper = getTimeKeeper();
        if (timeKeeper == null) {
            this.setTimeKeeper(new TimeKeeper(this.createTimeKeeperBean(currentRecord.lessonId)));
        } else {
            timeKeeper.reset();
            timeKeeper.setBean(createTimeKeeperBean(currentRecord.lessonId));
        }

        onAutoHide();

        videoView2.setVideoPath(currentRecord.getPlayUrl());

        videoView2.setRate(playRate);
        if (autoplay) {
            hideTipsOverlay();
        }

        loadLectureContent();
    }

    /**
     * Reports the change from the old rate to the new one, sends a per-label event for the six
     * known labels and none for any other, then applies the rate and label and closes the panel.
     */
    public void onSpeedSelected(float v, String s) {
        reportStatEventText("播放速度切换", String.valueOf(videoView2.getCurrentPlayRate()), String.valueOf(v));
        switch (s) {
            case "0.8X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click0.8x");
                break;
            case "1.0X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.0x");
                break;
            case "1.2X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.2x");
                break;
            case "1.3X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.3x");
                break;
            case "1.5X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.5x");
                break;
            case "2.0X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click2.0x");
                break;
        }
        playRate = v;

        videoView2.setRate(playRate);
        speedView.setText(s);

        setRightViewVisible(false);
    }

    /**
     * Reads the old definition before overwriting the preference so the change can be reported.
     * The chosen URL is copied into videoUrl, the current play is recorded, and the lesson is
     * reloaded with autoplay false.
     */
    public void onDefinitionSelected(int definition) {
        if (currentRecord == null) {
            return;
        }
        int oldDefinition = PrefUtils.getVideoDefinition(context);
        setCurrentPlayDefinitionViewText(definition);
        PrefUtils.setVideoDefinition(context, definition);
        switch (definition) {
            case 1:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickUltra");
                currentRecord.videoUrl = currentRecord.highUrl;
                break;
            case 2:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickHD");
                currentRecord.videoUrl = currentRecord.middleUrl;
                break;
            case 3:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickSD");
                currentRecord.videoUrl = currentRecord.standUrl;
                break;
        }
        reportStatEventText("清晰度切换", getDefinitionName(oldDefinition), getDefinitionName(definition));

        reportPlayRecord();

        setPlayVideoPath(false);
        setRightViewVisible(false);
    }

    /**
     * Acts only while the completion overlay is visible. In landscape the next-lesson name takes
     * half the screen width, so 1080 px gives 540. In portrait it takes the full width minus 20dp,
     * which at density 3 is 1080 - 60 = 1020.
     */
    private void updateCompletionLayoutWidth(boolean isHorizontal) {
        if (completionView != null && completionView.getVisibility() == VISIBLE) {
            if (isHorizontal) {
                ViewGroup.LayoutParams params = nextLessonNameView.getLayoutParams();
                params.width = DisplayUtils.getScreenWidth(context) / 2;
                nextLessonNameView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = nextLessonNameView.getLayoutParams();
                params.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 20);
                nextLessonNameView.setLayoutParams(params);
            }
        }
    }

    /**
     * Treats any non-empty string that does not start with "http" as local. An empty path is not
     * local here, while getPlayType counts it as network.
     */
    public boolean isLocalVideoPath(String videoPath) {
        return !TextUtils.isEmpty(videoPath) && !videoPath.startsWith("http");
    }

    /**
     * 根据视频类型加载讲义内容
     */
    private void updateLectureContent(String videoPath, boolean localSource) {
        // Needs lectureView to exist already. Local sources read courseware text at the current
        // position, and others use the cached lectureContent.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        if (localSource) {
            lectureView.loadHtmlWithBaseUrl(getIJKMediaFileLectureContent(), "");
        } else {
            lectureView.setContentHtml(lectureContent);
        }
    }

    /**
     * The parent handles each message first. Message 6 re-posts itself every five minutes only
     * while the network is up and a listener is set, so the chain ends otherwise. Message 8 is
     * passed to the host as a playback error.
     */
    @Override
    protected void handleControllerMessage(CommonVideoController videoController, Message msg) {
        super.handleControllerMessage(videoController, msg);
        switch (msg.what) {
            case 6:
                // 网络检测
                if (NetworkUtils.isNetworkAvailable(context) && mediaControlListener != null) {
                    mediaControlListener.onNetworkReconnect();
                    handler.sendCountedDelayed(handler.obtainMessage(6), 300_000L);
                }
                break;

            case 8:
                if (mediaControlListener != null) {
                    mediaControlListener.onPlaybackError();
                }
                break;
        }
    }

    /**
     * Codes 1 and 3 have their own names, and every other code, including 2, falls to the default
     * name.
     */
    private String getDefinitionName(int definition) {
        switch (definition) {
            case 1:
                return "超清";
            default:
                return "高清";
            case 3:
                return "标准";
        }
    }

    public interface OnCastViewClickListener {
        void onCastClick(View v);
    }

    /**
     * Callbacks that the host screen implements to react to navigation, homework, lock, lesson
     * changes, network and errors raised by this controller.
     */
    public interface OnCourseMediaControlClickListener {
        void onBackClick();

        void onHomeworkEnterClick();

        void onItemStateChanged(View v, boolean selected);

        void onLockToggled(boolean isChecked);

        void onNextLessonClick();

        void onNextVideoSelected(int index);

        void onNetworkReconnect();

        void onPlaybackError();

        void onScreenToggle();

        void onSpeedChanged(int selectedPos);

        void onVideoItemClick(int position);
    }

    public interface OnPlayNextCheckListener {
        void onPlayNextChecked(boolean isChecked);
    }

    public interface OnShareImageClickListener {
        void onShareImageClick();
    }

    public interface OnTopToolbarClickListener {
        void onGiftShareClick(View v);

        void onFeedbackClick(View v);

        void onSettingClick(View v);
    }

    /**
     * Gives the play-record delegate live values on demand. Lesson fields fall back to 0 or null
     * while no current record is set, so reporting before playback does not dereference a null
     * record.
     */
    CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter playRecordParamGetter =
            new CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter() {
        @Override
        public long getVideoDuration() {
            return getDuration();
        }

        @Override
        public long getVideoCurrentPosition() {
            return getCurrentPosition();
        }

        @Override
        public int getGoodsId() {
            return currentRecord != null ? currentRecord.goodsId : 0;
        }

        @Override
        public String getVideoName() {
            return currentRecord != null ? currentRecord.videoName : null;
        }

        @Override
        public int getVideoId() {
            return currentRecord != null ? currentRecord.lessonId : 0;
        }

        @Override
        public int getStandardDefinitionValue() {
            return standardDefinitionValue;
        }

        @Override
        public int getHighDefinitionValue() {
            return highDefinitionValue;
        }

        @Override
        public String getCourseName() {
            return currentRecord != null ? currentRecord.className : null;
        }

        @Override
        public int getCourseId() {
            return currentRecord != null ? currentRecord.courseId : 0;
        }

        @Override
        public String getChapterName() {
            return currentRecord != null ? currentRecord.categoryName : null;
        }

        @Override
        public int getPlayMode() {
            return playMode;
        }
    };
}
