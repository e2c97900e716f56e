/*
 * Runs a video playback overlay: it inflates top and bottom bars, a seek bar, speed and definition
 * pickers, a slide-in video list, a lecture panel and popup tips, and passes user actions to host
 * listeners. One SignalDelayedHandler drives all timed work: hiding the bars four seconds after
 * the last input, a progress tick that reschedules itself, dismissing popups, and a repeating
 * network check. Shared flags (controlsShowing, controlsAnimating, videoListAnimating,
 * lectureAnimating, seeking) gate clicks, so a toggle is ignored while its animation runs.
 * initControls runs in every constructor; onFinishInflate then finds the views, builds the list
 * and lecture animators and binds listeners, so view fields stay null until it has run.
 * restoreBrightness clears the handler and sets released, which ends the progress tick.
 */
package io.vov.vitamio.caidao;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import base.IVideoPlayer;

import com.velrono.data.server.entity.Paragraph;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.player.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.vov.vitamio.utils.AnimationUtils;
import io.vov.vitamio.utils.StringUtils;
import io.vov.vitamio.widget.BatteryView;
import io.vov.vitamio.widget.HomeworkTipsWindow;
import io.vov.vitamio.widget.IVideoTipsBehavior;
import io.vov.vitamio.widget.SeekBarWindow;
import io.vov.vitamio.widget.VideoPauseTipsWindow;
import io.vov.vitamio.widget.VideoView;

import java.util.Calendar;
import java.util.List;

public class MediaController extends BaseMediaController implements IVideoPlayer.OnPreparedListener,
    IVideoPlayer.OnBufferingUpdateListener {
  public static final int STATE_ERROR = -1;
  public static final int STATE_IDLE = 0;
  public static final int STATE_PREPARING = 1;
  public static final int STATE_PREPARED = 2;
  public static final int STATE_PLAYING = 3;
  public static final int STATE_PAUSED = 4;
  public static final int DOWNLOAD_UNKNOWN = -1;
  public static final int DOWNLOAD_NONE = 0;
  /**
   * Parallel arrays: index i of SPEED_VALUES matches index i of SPEED_LABELS, and
   * speedClickListener maps play_speed_1..play_speed_6 to indexes 0..5. Index 1 (1.0) is the
   * default chosen in onFinishInflate and restored by resetPlayer.
   */
  public static float[] SPEED_VALUES = { 0.8F, 1.0F, 1.2F, 1.3F, 1.5F, 2.0F };
  public static String[] SPEED_LABELS = { "0.8X", "1.0X", "1.2X", "1.3X", "1.5X", "2.0X" };
  private static final String TAG = "MediaController";
  /**
   * Delay resetHideTimer uses before MSG_HIDE_CONTROLS hides the bars.
   */
  private static final int HIDE_DELAY_MS = 4000;
  /**
   * Message codes handled in SignalDelayedHandler.onTargetMessage.
   */
  private static final int MSG_HIDE_SEEK_WINDOW = 0;
  public static final int MSG_HIDE_CONTROLS = 1;
  private static final int MSG_UPDATE_PROGRESS = 2;
  private static final int MSG_HIDE_LOADING_TIPS = 3;
  private static final int MSG_HIDE_HOMEWORK_TIPS = 4;
  private static final int MSG_HIDE_PAUSE_TIPS = 5;
  private static final int MSG_NETWORK_CHECK = 6;
  /**
   * Used both for the first network check and for each repeat the handler schedules.
   */
  private static final int NETWORK_CHECK_DELAY_MS = 300000;//5 分钟
  /**
   * Bar and video list animations use 500 ms; the lecture animators use twice this, 1000 ms.
   */
  private static final long ANIM_DURATION_MS = 500;
  /**
   * Tween animations for the bars. Only the top pair gets controlsAnimListener, so
   * controlsAnimating follows the top bar; the bottom bar runs the same duration alongside it.
   */
  private TranslateAnimation showTopAnim;
  private TranslateAnimation hideTopAnim;
  private TranslateAnimation showBottomAnim;
  private TranslateAnimation hideBottomAnim;
  /**
   * Property animators built in onFinishInflate; all four share videoListAnimListener, which tells
   * them apart by identity.
   */
  private ObjectAnimator showVideoListAnim;
  private ObjectAnimator hideVideoListAnim;
  private ObjectAnimator showLectureAnim;
  private ObjectAnimator hideLectureAnim;
  private View rootView;
  private RelativeLayout topBar;
  private ImageView backButton;
  private ImageView downloadButton;
  private TextView feedbackButton;
  private TextView titleView;
  private TextView timeView;
  private BatteryView batteryView;
  /**
   * Package-private; getVideoTipsView returns it to callers.
   */
  FrameLayout videoTipsView;
  private RelativeLayout bottomBar;
  private Button speedButton1;
  private Button speedButton2;
  private Button speedButton3;
  private Button speedButton4;
  private Button speedButton5;
  private Button speedButton6;
  private ImageView playButton;
  private ImageView nextButton;
  private TextView currentTimeView;
  private TextView totalTimeView;
  private LinearLayout goodsLayout;
  private TextView watchTxtView;
  private TextView askQuestionView;
  private CheckedTextView videosCheck;
  private View divider1;
  private View divider2;
  private View divider3;
  private View divider4;
  private View keyPointsView;
  private ListView videoListView;
  private LectureView lectureView;
  private SeekBarWindow seekBarWindow;
  private VideoView mediaPlayer;
  /**
   * Created in initControls, before onFinishInflate binds any listener that uses it.
   */
  private SignalDelayedHandler handler;
  private View speedPanel;
  private Button speedToggleButton;
  private View speedLine;
  /**
   * One listener dispatching on view id for back, download, lecture, video list, next, ask, key
   * points, feedback and definition. Early returns call trackViewOnClick themselves, so each click
   * is tracked once.
   */
  private View.OnClickListener controlsClickListener = new View.OnClickListener() {
    @SensorsDataInstrumented
    @Override public void onClick(View view) {
      int id = view.getId();
      if (id == R.id.iv_controller_back) {
        if (clickListener != null) {
          clickListener.onBackClick(backButton);
        }
      } else if (id == R.id.iv_controller_download) {
        if (clickListener != null) {
          // The host reports a state that setCenterDownload maps to a tip; values outside 0–4 show
          // no tip.
          int state = clickListener.getDownloadState(downloadButton);
          setCenterDownload(state);
          resetHideTimer();
        }
      } else if (id == R.id.tv_controller_watchTxt) {
        // Clicks during a lecture animation are dropped before lectureToggled flips, so the flag
        // stays in step with the panel.
        if (lectureAnimating) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        // The flag flips even without a clickListener, but the panel only moves when one is set.
        lectureToggled = !lectureToggled;
        if (clickListener != null) {
          clickListener.onWatchToggle(watchTxtView, lectureToggled);
          if (lectureToggled) {
            showLecture();
          } else {
            hideLecture();
          }
        }
      } else if (id == R.id.chk_controller_videos) {
        // Clicks while the list is sliding are dropped.
        if (videoListAnimating) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        // Not checked means the list is closed, so this branch opens it; opening is also refused
        // while the bars animate.
        if (!videosCheck.isChecked()) {
          if (controlsAnimating) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
          }
          // Made visible first because the hide animator's end sets the list GONE.
          videoListView.setVisibility(View.VISIBLE);
          showVideoListAnim.start();
          // Cancelling the pending auto-hide keeps the bars up while the list is open; the
          // definition panel is closed so both never overlap.
          if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
            handler.removeMessages(MSG_HIDE_CONTROLS);
          }
          definitionView.hide();
        } else {
          //hide
          hideVideoListAnim.start();
          // Closing the list restarts the four-second hide countdown.
          resetHideTimer();
        }
        // The checked state flips only after the animation has started, so the isChecked test
        // above still saw the old state.
        videosCheck.setChecked(!videosCheck.isChecked());
      } else if (id == R.id.iv_controller_next) {
        if (clickListener != null) {
          clickListener.onNextClick(nextButton);
          resetHideTimer();
        }
      } else if (id == R.id.tv_controller_ask_question) {
        // Playback pauses before the host is told a question is being asked.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
          mediaPlayer.pause();
          updatePlayIcon(false);
        }
        if (paragraphListener != null) {
          paragraphListener.onAskQuestion();
        }
      } else if (id == R.id.tv_key_points) {
        if (clickListener != null) {
          clickListener.onKeyPointsClick(view);
        }
      } else if (id == R.id.feedback_btn) {
        if (clickListener != null) {
          clickListener.onFeedbackClick();
          resetHideTimer();
        }
      } else if (id == R.id.tv_controller_definition) {
        // Refused while the bars animate, as the definition panel sits on them.
        if (controlsAnimating) {
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
          return;
        }
        definitionView.toggle(definitionButton);
        // An open video list is hidden at once; the slide-out still runs, so videoListAnimating is
        // set and cleared as usual.
        if (videosCheck.isChecked()) {
          videosCheck.setChecked(!videosCheck.isChecked());
          videoListView.setVisibility(View.GONE);
          hideVideoListAnim.start();
        }
        // The hide countdown restarts only when the panel ends up open.
        if (definitionView.getVisibility() == View.VISIBLE) {
          resetHideTimer();
        }
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  };
  private TextView definitionButton;
  private DefinitionView definitionView;
  /**
   * Button currently highlighted in the speed panel; starts as speedButton2 (1.0X).
   */
  private Button selectedSpeedButton;
  /**
   * 显示 控制栏标志（顶部和底部）
   */
  private boolean controlsShowing;
  /**
   * 顶部部控制栏是否在动画中
   */
  private boolean controlsAnimating;
  /**
   * True from start to end of either video list animator; used to drop video list clicks.
   */
  private boolean videoListAnimating;
  /**
   * Last state requested through the lecture button, while lectureShowing changes only when
   * showLecture or hideLecture actually act.
   */
  private boolean lectureToggled;
  private boolean lectureShowing = false;
  private boolean lectureAnimating;
  /**
   * True while the user drags the seek bar; getPlayPosition returns 0 and the progress tick skips
   * reading the position meanwhile.
   */
  private boolean seeking;
  private VideoPauseTipsViewEvent pauseTipsEvent;
  /**
   * Tapping play or pause also restarts the hide countdown, so the bars stay four seconds after
   * the tap.
   */
  private View.OnClickListener playClickListener = new View.OnClickListener() {
    @SensorsDataInstrumented
    @Override public void onClick(View view) {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
      } else {
        mediaPlayer.start();
      }
      resetHideTimer();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  };
  /**
   * Duration in milliseconds from updateDuration; the seek bar's max is this in whole seconds.
   */
  private long duration;
  /**
   * Progress is in seconds and the seek target is duration * progress / max, e.g. duration 120000
   * ms, max 120, progress 30 gives 30000 ms.
   */
  private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Ignores progress set by code, such as setSeekBarProgress during the tick.
      if (!fromUser) {
        return;
      }

      // In instant mode every drag step seeks the player.
      if (instantSeeking && mediaPlayer != null) {
        mediaPlayer.seekTo((long) (duration * (progress * 1.0 / seekBar.getMax())));
      }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {
      seeking = true;
      // Instant mode mutes the music stream so the many seeks during a drag are not heard.
      if (instantSeeking) {
        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
      }
      // Cancels auto-hide so the bars cannot slide away under the user's finger.
      if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
        handler.removeMessages(MSG_HIDE_CONTROLS);
      }
    }

    @SensorsDataInstrumented
    @Override public void onStopTrackingTouch(SeekBar seekBar) {
      // Without instant seeking there is one seek on release, and paused playback resumes.
      if (!instantSeeking && mediaPlayer != null) {
        mediaPlayer.seekTo((long) (duration * (seekBar.getProgress() * 1.0 / seekBar.getMax())));
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
          mediaPlayer.start();
          updatePlayIcon(true);
          resetHideTimer();
        }
      }
      // seeking is cleared before the tick is queued so the next tick reads the position again.
      seeking = false;
      sendProgressMessage();
      resetHideTimer();
      SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }
  };
  private SeekBar seekBar;
  /**
   * Acts only on the top bar's animations; the bottom bar's animations carry no listener.
   */
  private Animation.AnimationListener controlsAnimListener = new Animation.AnimationListener() {
    @Override public void onAnimationStart(Animation animation) {
      if (animation.equals(showTopAnim) || animation.equals(hideTopAnim)) {
        controlsAnimating = true;
      }
    }

    @Override public void onAnimationEnd(Animation animation) {
      if (animation.equals(showTopAnim) || animation.equals(hideTopAnim)) {
        // The listener removes itself at the end, so showControls and hideControls attach it again
        // before each start.
        animation.setAnimationListener(null);
        controlsAnimating = false;
        if (animation.equals(hideTopAnim)) {
          // clearAnimation runs before GONE so the finished tween no longer applies to the hidden
          // bars.
          bottomBar.clearAnimation();
          bottomBar.setVisibility(View.GONE);
          topBar.clearAnimation();
          topBar.setVisibility(View.GONE);
          // From Android 12 the status and navigation bars are hidden once the controls slide out;
          // the visibility listener in initControls brings the controls back when the system bars
          // return.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ((Activity) getContext()).getWindow()
                .getDecorView()
                .setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
          }
        }
      }
    }

    @Override public void onAnimationRepeat(Animation animation) {
    }
  };
  /**
   * Shared by the video list and lecture animators; the identity checks pick which flags change.
   */
  private Animator.AnimatorListener videoListAnimListener = new Animator.AnimatorListener() {
    @Override public void onAnimationStart(Animator animator) {
      if (animator.equals(showVideoListAnim) || animator.equals(hideVideoListAnim)) {
        videoListAnimating = true;
      } else if (animator.equals(showLectureAnim) || animator.equals(hideLectureAnim)) {
        // The lecture view is made visible at the start of either lecture animation so the slide
        // itself can be seen.
        lectureView.setVisibility(View.VISIBLE);
        lectureAnimating = true;
      }
    }

    @Override public void onAnimationEnd(Animator animator) {
      if (animator.equals(showVideoListAnim) || animator.equals(hideVideoListAnim)) {
        videoListAnimating = false;
        if (animator.equals(hideVideoListAnim)) {
          videoListView.setVisibility(View.GONE);
        }
      } else if (animator.equals(showLectureAnim)) {
        // Once the lecture has slid in the bars are hidden; hideControls returns early if they
        // already are.
        hideControls();
        lectureAnimating = false;
      } else if (animator.equals(hideLectureAnim)) {
        lectureAnimating = false;
        // GONE after the slide-out, so the visibility checks in showLecture and hideLecture see
        // the panel as closed.
        lectureView.setVisibility(View.GONE);
      }
    }

    @Override public void onAnimationCancel(Animator animator) {

    }

    @Override public void onAnimationRepeat(Animator animator) {
    }
  };

  private ControllerTipsView tipsView;
  /**
   * Set by setInstantSeeking; false by default, which means one seek on release.
   */
  private boolean instantSeeking;
  private AudioManager audioManager;
  //切换播放器速度
  private View.OnClickListener speedClickListener = new View.OnClickListener() {
    @SensorsDataInstrumented
    @Override public void onClick(View view) {
      view.setSelected(true);
      selectedSpeedButton.setSelected(false);
      selectedSpeedButton = (Button) view;
      int id = view.getId();
      float speed = SPEED_VALUES[1];
      String label = SPEED_LABELS[1];
      if (id == R.id.play_speed_1) {
        speed = SPEED_VALUES[0];
        label = SPEED_LABELS[0];
      } else if (id == R.id.play_speed_2) {
        speed = SPEED_VALUES[1];
        label = SPEED_LABELS[1];
      } else if (id == R.id.play_speed_3) {
        speed = SPEED_VALUES[2];
        label = SPEED_LABELS[2];
      } else if (id == R.id.play_speed_4) {
        speed = SPEED_VALUES[3];
        label = SPEED_LABELS[3];
      } else if (id == R.id.play_speed_5) {
        speed = SPEED_VALUES[4];
        label = SPEED_LABELS[4];
      } else if (id == R.id.play_speed_6) {
        speed = SPEED_VALUES[5];
        label = SPEED_LABELS[5];
      }

      // The speed applies to the player at once; the toggle button shows the chosen label and the
      // panel stays open.
      mediaPlayer.setPlaybackSpeed(speed);
      speedToggleButton.setText(label);
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  };
  /**
   * The toggle button's selected state records whether the panel is open, as showSpeedPanel and
   * hideSpeedPanel set it.
   */
  private View.OnClickListener speedToggleListener = new View.OnClickListener() {
    @SensorsDataInstrumented
    @Override public void onClick(View view) {
      resetHideTimer();
      if (speedToggleButton.isSelected()) {
        hideSpeedPanel();
      } else {
        showSpeedPanel();
      }
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  };
  /**
   * Without a clickListener the choice is dropped and the button text keeps its old label.
   */
  private DefinitionView.OnDefinitionClickListener definitionListener =
      new DefinitionView.OnDefinitionClickListener() {
        @Override public void onDefinitionSelected(int definition) {
          if (clickListener == null) return;
          clickListener.onDefinitionChanged(definition);
          setDefBtnText(definition);
        }
      };
  private ParagraphHomeworkListener paragraphListener;
  private RelativeLayout homeworkPointsLayout;
  //作业知识点按钮点击提示框
  private HomeworkTipsWindow homeworkTipsWindow;
  //视频暂停提示
  private VideoPauseTipsWindow pauseTipsWindow;
  /**
   * Host callbacks for bar buttons; most branches check it for null before calling.
   */
  private OnClickListener clickListener;
  /**
   * Read once in initControls and used as the full width when placing homework markers.
   */
  private int screenWidth;
  private LectureCallback lectureCallback = null;
  /**
   * The paragraph comes from the popup content view's tag, which a marker's click handler in
   * showHomeworkPoints sets before showing the popup.
   */
  private View.OnClickListener homeworkClickListener = new View.OnClickListener() {
    @SensorsDataInstrumented
    @Override public void onClick(View view) {
      Paragraph paragraph =
          (Paragraph) (homeworkTipsWindow.getContentView().getTag());
      if (paragraphListener != null) {
        paragraphListener.onHomeworkPointClick(paragraph);
      }
      dismissHomeworkTips();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
  };
  /**
   * Set by restoreBrightness; makes the progress tick stop rescheduling itself.
   */
  private boolean released = false;
  /**
   * -1 means none; while paused getPlayPosition reports this value instead of the player's, and
   * resetPlayer sets it back to -1.
   */
  private long forcedPosition = -1;
  /**
   * Stored by initControls and used later by the animators in onFinishInflate, the network checks
   * and volume.
   */
  private Context context;

  /**
   * Each constructor runs initControls after super, so the handler, popups and tween animations
   * exist before inflation finishes.
   */
  public MediaController(Context context) {
    super(context);
    initControls(context);
  }

  public MediaController(Context context, AttributeSet attrs) {
    super(context, attrs);
    initControls(context);
  }

  public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initControls(context);
  }

  /**
   * 重置 控制栏隐藏 计时器
   */
  private void resetHideTimer() {
    // 如果 消息队列 中已存在 隐藏控制栏 的 消息，就 清除消息队列中原有 的消息。
    if (handler.hasMessages(MSG_HIDE_CONTROLS)) {
      // Removing first keeps one pending hide, so each interaction pushes hiding to four seconds
      // after the latest one.
      handler.removeMessages(MSG_HIDE_CONTROLS);
    }
    Message hideMsg = handler.obtainMessage(MSG_HIDE_CONTROLS);
    handler.sendMessageDelayed(hideMsg, HIDE_DELAY_MS);
  }

  /**
   * Runs at the end of onFinishInflate, once every view it uses has been found.
   */
  private void bindListeners() {
    keyPointsView.setOnClickListener(controlsClickListener);
    backButton.setOnClickListener(controlsClickListener);
    downloadButton.setOnClickListener(controlsClickListener);
    feedbackButton.setOnClickListener(controlsClickListener);
    playButton.setOnClickListener(playClickListener);
    nextButton.setOnClickListener(controlsClickListener);
    askQuestionView.setOnClickListener(controlsClickListener);
    watchTxtView.setOnClickListener(controlsClickListener);
    videosCheck.setOnClickListener(controlsClickListener);
    definitionButton.setOnClickListener(controlsClickListener);

    seekBar.setOnSeekBarChangeListener(seekBarListener);

    // Tapping the lecture content toggles the bars as a tap on the controller would.
    lectureView.setLactureOnClickListener(new View.OnClickListener() {
      @SensorsDataInstrumented
      @Override public void onClick(View view) {
        performClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
      }
    });

    speedButton1.setOnClickListener(speedClickListener);
    speedButton2.setOnClickListener(speedClickListener);
    speedButton3.setOnClickListener(speedClickListener);
    speedButton4.setOnClickListener(speedClickListener);
    speedButton5.setOnClickListener(speedClickListener);
    speedButton6.setOnClickListener(speedClickListener);
    speedToggleButton.setOnClickListener(speedToggleListener);

    definitionView.setOnDefinitionClickListener(definitionListener);
  }

  private void showSpeedToggle() {
    speedToggleButton.setVisibility(View.VISIBLE);
    speedToggleButton.setSelected(false);
  }

  /**
   * 显示音量/亮度调节窗口
   */
  private void showSeekBarWindow() {
    // Shown centred over the controller, with a hide message queued one second later; each volume
    // or brightness change shows it again and queues another.
    seekBarWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
    // 发送隐藏调节窗口延时消息
    handler.sendCountedDelayed(handler.obtainMessage(MSG_HIDE_SEEK_WINDOW), 1000);
  }

  /**
   * The panel takes the seek bar's place; INVISIBLE keeps the bar's space so the layout does not
   * shift.
   */
  private void showSpeedPanel() {
    speedToggleButton.setSelected(true);
    speedPanel.setVisibility(View.VISIBLE);
    speedLine.setVisibility(View.VISIBLE);
    seekBar.setVisibility(View.INVISIBLE);
  }

  /**
   * Without a window token the view is not attached, so the popup is neither shown nor scheduled
   * to hide; otherwise it hides after two seconds.
   */
  private void showPauseTips() {
    // window入口不为空
    if (getWindowToken() != null) {
      pauseTipsWindow.showAtXOffset(rootView, 0);
      handler.sendCountedDelayed(handler.obtainMessage(MSG_HIDE_PAUSE_TIPS), 2000);
    }
  }

  //发送播放进度消息
  private void sendProgressMessage() {
    // Queues an immediate tick; the handler then reschedules ticks itself until released.
    Message msg = handler.obtainMessage(MSG_UPDATE_PROGRESS);
    handler.sendCounted(msg);
  }

  /**
   * Writes a 24-hour clock with minutes zero-padded and the hour not padded, e.g. 9:05.
   */
  private void getTime() {
    Calendar cl = Calendar.getInstance();
    int hour = cl.get(Calendar.HOUR_OF_DAY);
    int min = cl.get(Calendar.MINUTE);
    String minStr = min >= 10 ? min + "" : "0" + min;
    timeView.setText(hour + ":" + minStr);
  }

  /**
   * States 0–4 from the host's getDownloadState each pick a headline and a resource string; other
   * values show nothing.
   */
  private void setCenterDownload(int state) {
    switch (state) {
      case 0:
        tipsView.showDownloadTips("成功加入下载队列\n",
            getResources().getString(R.string.downlaod_tips2));
        break;
      case 1:
        tipsView.showDownloadTips("视频正在下载中\n",
            getResources().getString(R.string.downlaod_tips1));
        break;
      case 2:
        tipsView.showDownloadTips("视频已下载完毕\n",
            getResources().getString(R.string.downlaod_tips2));
        break;
      case 3:
        tipsView.showDownloadTips("无法进行下载\n",
            getResources().getString(R.string.trying_player_lesson_download_notice));
        break;
      case 4:
        tipsView.showDownloadTips("无法进行下载\n",
            getResources().getString(R.string.lesson_permission_insufficient_download_notice));
        break;
    }
  }

  /**
   * 控制栏显示时更新进度条
   */
  private void setSeekBarProgress(long currentProgress) {
    // Updates only while the bars are visible.
    if (!controlsShowing) {
      return;
    }
    // Milliseconds become seconds to match the seek bar's max, e.g. 65400 ms gives 65.
    int pro = (int) currentProgress / 1000;
    seekBar.setProgress(pro);
  }

  /**
   * 根据清晰度设置按钮文字
   */
  private void setDefBtnText(int definition) {
    // Values other than 1, 2 and 3 leave the button text unchanged.
    switch (definition) {
      //lsit.get  1 超清   2 高清   3 标准
      case 1:
        definitionButton.setText(getContext().getString(R.string.definition_ultra_clear));
        break;
      case 2:
        definitionButton.setText(getContext().getString(R.string.definition_high));
        break;
      case 3:
        definitionButton.setText(getContext().getString(R.string.definition_standard));
        break;
    }
  }

  /**
   * Returns 0 until a player is set.
   */
  @Override protected long getCurrentProgress() {
    if (mediaPlayer == null) return 0;
    return mediaPlayer.getCurrentPosition();
  }

  /**
   * Truncated to whole seconds, e.g. 90500 ms gives 90.
   */
  public long getCurrentVideoSecondsLength() {
    return duration / 1000;
  }

  public ListView getLv() {
    return videoListView;
  }

  public ControllerTipsView getTipsView() {
    return tipsView;
  }

  public FrameLayout getVideoTipsView() {
    return videoTipsView;
  }

  /**
   * Finds every view, builds the list and lecture animators and sets the default speed before
   * binding listeners; nothing here runs until the layout is inflated.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    topBar = (RelativeLayout) findViewById(R.id.rlyt_controller_top);

    backButton = (ImageView) findViewById(R.id.iv_controller_back);
    downloadButton = (ImageView) findViewById(R.id.iv_controller_download);
    feedbackButton = (TextView) findViewById(R.id.feedback_btn);
    titleView = (TextView) findViewById(R.id.tv_controller_tittle);
    batteryView = (BatteryView) findViewById(R.id.iv_battery_view);
    timeView = (TextView) findViewById(R.id.tv_controller_time);

    // android 12 及以上隐藏电池和时间
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      batteryView.setVisibility(INVISIBLE);
      timeView.setVisibility(INVISIBLE);
    }

    videoTipsView = (FrameLayout) findViewById(R.id.video_tips_view);

    bottomBar = (RelativeLayout) findViewById(R.id.rlyt_controller_bottom);

    seekBar = (SeekBar) findViewById(R.id.sbar_controller);
    // Removes the seek bar's default padding so its track fills its width.
    seekBar.setPadding(0, 0, 0, 0);
    playButton = (ImageView) findViewById(R.id.chk_controller_start);
    nextButton = (ImageView) findViewById(R.id.iv_controller_next);
    currentTimeView = (TextView) findViewById(R.id.tv_controller_current_time);
    totalTimeView = (TextView) findViewById(R.id.tv_controller_total_time);

    goodsLayout = (LinearLayout) findViewById(R.id.llyt_mode_goods);
    watchTxtView = (TextView) findViewById(R.id.tv_controller_watchTxt);
    askQuestionView = (TextView) findViewById(R.id.tv_controller_ask_question);
    videosCheck = (CheckedTextView) findViewById(R.id.chk_controller_videos);
    divider1 = findViewById(R.id.toolbar_divider1);
    divider2 = findViewById(R.id.toolbar_divider2);
    divider3 = findViewById(R.id.toolbar_divider3);
    divider4 = findViewById(R.id.toolbar_divider4);//知识点分隔符
    keyPointsView = findViewById(R.id.tv_key_points);

    videoListView = (ListView) findViewById(R.id.lv_controller_videos);
    tipsView = (ControllerTipsView) findViewById(R.id.rlyt_tips_view);
    lectureView = (LectureView) findViewById(R.id.rlyt_lacture_view);

    // Uses the context field, which initControls set before inflation.
    showVideoListAnim = AnimationUtils.slideInFromRight(context, videoListView, ANIM_DURATION_MS);
    hideVideoListAnim = AnimationUtils.slideOutToRight(context, videoListView, ANIM_DURATION_MS);
    showVideoListAnim.addListener(videoListAnimListener);
    hideVideoListAnim.addListener(videoListAnimListener);

    // The lecture slides in from the screen's right edge and out to the left, twice as slow as the
    // list.
    showLectureAnim =
        AnimationUtils.slideInFromScreenRight(context, lectureView, ANIM_DURATION_MS * 2);
    hideLectureAnim = AnimationUtils.slideOutToLeft(context, lectureView, ANIM_DURATION_MS * 2);
    showLectureAnim.addListener(videoListAnimListener);
    hideLectureAnim.addListener(videoListAnimListener);

    seekBar.setProgress(0);

    speedToggleButton = (Button) findViewById(R.id.revise_play_speed);
    speedLine = findViewById(R.id.space_line);
    speedPanel = findViewById(R.id.play_speed_view);
    speedButton1 = (Button) findViewById(R.id.play_speed_1);
    speedButton2 = (Button) findViewById(R.id.play_speed_2);
    speedButton3 = (Button) findViewById(R.id.play_speed_3);
    speedButton4 = (Button) findViewById(R.id.play_speed_4);
    speedButton5 = (Button) findViewById(R.id.play_speed_5);
    speedButton6 = (Button) findViewById(R.id.play_speed_6);
    speedButton1.setText(SPEED_LABELS[0]);
    speedButton2.setText(SPEED_LABELS[1]);
    speedButton3.setText(SPEED_LABELS[2]);
    speedButton4.setText(SPEED_LABELS[3]);
    speedButton5.setText(SPEED_LABELS[4]);
    speedButton6.setText(SPEED_LABELS[5]);
    // 1.0X is selected by default, matching SPEED_LABELS[1] on the toggle button.
    speedButton2.setSelected(true);
    selectedSpeedButton = speedButton2;
    speedToggleButton.setText(SPEED_LABELS[1]);
    speedToggleButton.setSelected(false);

    definitionView = (DefinitionView) findViewById(R.id.llyt_definition);
    definitionButton = (TextView) findViewById(R.id.tv_controller_definition);

    //作业知识点布局
    homeworkPointsLayout = (RelativeLayout) findViewById(R.id.homework_point_view);

    bindListeners();
  }

  /**
   * Toggles the bars and always reports the click handled; both paths ignore the call while a bar
   * animation runs.
   */
  @Override public boolean performClick() {
    if (controlsShowing) {
      hideControls();
    } else {
      showControls();
    }
    return true;
  }

  public void onWindowFocus(boolean hasWindowFocus) {
  }

  /**
   * The null check covers calls made before onFinishInflate has found the speed views.
   */
  public void setChangePlaySpeedAvailable(boolean isAvailable) {
    if (speedToggleButton == null) return;
    if (isAvailable) {
      showSpeedToggle();
    } else {
      hideSpeedToggle();
    }
  }

  /**
   * While paused, getPlayPosition reports this position; pass -1 to go back to the player's own
   * position.
   */
  public void setForceShowPosition(long position) {
    this.forcedPosition = position;
  }

  public void setInstantSeeking(boolean isIntant) {
    instantSeeking = isIntant;
  }

  /**
   * Passes HTML to lectureView; resetPlayer calls it with an empty string to clear the lecture.
   */
  public void setLecture(String text) {
    if (lectureView == null) return;
    lectureView.setContentHtml(text);
  }

  public void setLectureCallback(LectureCallback callback) {
    lectureCallback = callback;
  }

  public void setMCOnClickListener(OnClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * Needed before play, seek or speed actions, several of which call the player without a null
   * check.
   */
  public void setMediaPlayer(io.vov.vitamio.widget.VideoView videoView) {
    mediaPlayer = videoView;
  }

  public void setParagraphHomeworkListener(ParagraphHomeworkListener homeworkListener) {
    this.paragraphListener = homeworkListener;
  }

  public void setPower(int power) {
    batteryView.setPower(power);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }

  public void setTipsNoNetListener(IVideoTipsBehavior.OnNoNetClickListener noNetListener) {
    tipsView.setOnNetDisconnectListener(noNetListener);
  }

  public void setVideoPauseTipsViewEvent(VideoPauseTipsViewEvent event) {
    pauseTipsEvent = event;
  }

  /**
   * Dismisses only while attached to a window.
   */
  private void dismissSeekBarWindow() {
    //如果有 window 和 屏幕入口
    if (getWindowToken() != null) {
      seekBarWindow.dismiss();  //隐藏 声音面板
    }
  }

  /**
   * Hiding the toggle also closes the speed panel and brings the seek bar back.
   */
  private void hideSpeedToggle() {
    speedToggleButton.setVisibility(View.GONE);
    hideSpeedPanel();
  }

  /**
   * 隐藏速度控制面板
   */
  private void hideSpeedPanel() {
    speedToggleButton.setSelected(false);
    speedPanel.setVisibility(View.GONE);
    speedLine.setVisibility(View.GONE);
    seekBar.setVisibility(View.VISIBLE);
  }

  /**
   * 隐藏各类tips并显示加载
   */
  public void resetTipsView() {
    // Removing pending MSG_HIDE_LOADING_TIPS keeps an earlier queued message from hiding the
    // loading view shown here; the percent starts again at 0.
    if (tipsView == null) {
      return;
    }
    tipsView.hideAdjustTip();
    tipsView.hideDownloadTips();
    tipsView.hideTips();
    handler.removeMessages(MSG_HIDE_LOADING_TIPS);
    tipsView.showLoadingView();
    tipsView.setLoading(0);
  }

  public void hideTips() {
    tipsView.showNoNetTips();
  }

  /**
   * Sets duration, total time text and seek bar max in seconds, e.g. 125800 ms gives a max of 125.
   * Without a player the old duration is still passed to super.setTotalTime.
   */
  protected void updateDuration() {
    if (mediaPlayer != null) {
      duration = mediaPlayer.getDuration();
      totalTimeView.setText(StringUtils.generateTime(duration));
      float time = duration / 1000.0f; // 秒
      seekBar.setMax((int) time);
    }
    super.setTotalTime(duration);
  }

  /**
   * Sends MSG_HIDE_LOADING_TIPS at once, so the handler hides the loading, download and adjust
   * tips if tipsView is showing.
   */
  public void showLoadingTips() {
    if (tipsView == null) return;
    handler.sendEmptyMessage(MSG_HIDE_LOADING_TIPS);
  }

  /**
   * Pending hide messages are removed first so the initializing view stays up.
   */
  public void startTipsLoading() {
    if (tipsView == null) return;
    handler.removeMessages(MSG_HIDE_LOADING_TIPS);
    tipsView.showLoadingView();
    tipsView.showInitializing();
  }

  /**
   * controlsShowing is set at once, not when the animation ends, so a repeat call returns early;
   * the progress tick and hide countdown then start.
   */
  public void showControls() {
    //控制栏已经显示 或 控制动画中 直接返回
    if (controlsShowing || controlsAnimating) {
      return;
    }
    topBar.setVisibility(View.VISIBLE);
    bottomBar.setVisibility(View.VISIBLE);
    // 播放控制栏 显示动画
    showTopAnim.setAnimationListener(controlsAnimListener);
    topBar.startAnimation(showTopAnim);
    bottomBar.startAnimation(showBottomAnim);

    seekBar.setEnabled(true);
    getTime();
    controlsShowing = true;
    sendProgressMessage();
    resetHideTimer();
  }

  public void showKeyPoints() {
    keyPointsView.setVisibility(View.VISIBLE);
    divider4.setVisibility(VISIBLE);
  }

  /**
   * Does nothing without a lectureCallback; otherwise it refuses with a toast while content is
   * loading or missing, returns if the panel is already open, and pauses playback as the panel
   * slides in.
   */
  public void showLecture() {
    if (lectureCallback != null) {
      // Content is null while it is still loading, unless the player plays a local file. An
      // empty string means the video has no lecture.
      if (lectureCallback.getLectureContent() == null && !mediaPlayer.isLocalSource()) {
        ToastUtil.showDefaultMessage(getContext(), "亲，讲义正在加载中，请稍候");
        return;
      }
      if (TextUtils.isEmpty(lectureCallback.getLectureContent())) {
        ToastUtil.showDefaultMessage(getContext(), "亲，本视频暂无讲义哦");
        return;
      }
      if (lectureView.getVisibility() == View.VISIBLE) {
        return;
      }

      lectureShowing = true;

      // The host is told before the slide-in starts.
      lectureCallback.onLectureOpened();

      watchTxtView.setText("看视频");

      showLectureAnim.start();

      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        updatePlayIcon(false);
      }
    }
  }

  public void showNextButton() {
    nextButton.setVisibility(View.VISIBLE);
  }

  public void showVideoToggle() {
    divider3.setVisibility(View.VISIBLE);
    videosCheck.setVisibility(View.VISIBLE);
  }

  public void showAskQuestion() {
    divider1.setVisibility(View.VISIBLE);
    askQuestionView.setVisibility(View.VISIBLE);
  }

  public void showWatchButton() {
    watchTxtView.setVisibility(View.VISIBLE);
    divider2.setVisibility(View.VISIBLE);
  }

  /**
   * Skips when the handler does not exist yet, a check is already pending, or there is no network.
   * The handler repeats the check every five minutes only while connected, so after a loss of
   * network the loop stops until this is called again.
   */
  public void scheduleNetworkCheck() {
    if (handler == null
        || handler.hasMessages(MSG_NETWORK_CHECK)
        || !NetworkUtils.isNetworkConnected(context)) {
      return;
    }
    handler.sendCountedDelayed(
        handler.obtainMessage(MSG_NETWORK_CHECK),
        NETWORK_CHECK_DELAY_MS
    );
  }

  /**
   * Returns 0 with no player or while dragging. Playing uses the player's position; paused uses
   * forcedPosition if set. Each call also updates the seek bar, current time text and duration.
   */
  public long getPlayPosition() {
    if (mediaPlayer == null || seeking) return 0;

    long pos;

    if (mediaPlayer.isPlaying()) {
      pos = mediaPlayer.getCurrentPosition();
    } else {
      if (forcedPosition != -1) {
        pos = forcedPosition;
      } else {
        pos = mediaPlayer.getCurrentPosition();
      }
    }
    if (seekBar != null) {
      setSeekBarProgress(pos);
    }
    currentTimeView.setText(StringUtils.generateTime(pos));
    updateDuration();
    return pos;
  }

  /**
   * After the base restore, marks the controller released and removes every queued message, which
   * ends the progress tick and network checks, then releases the lecture WebView.
   */
  @Override public void restoreBrightness() {
    super.restoreBrightness();
    released = true;
    handler.removeCallbacksAndMessages(null);
    if (lectureView != null) lectureView.releaseWebView();
  }

  /**
   * Toggles the player first, then lets the base class do its part of the toggle.
   */
  @Override protected void togglePlayPause() {
    if (mediaPlayer.isPlaying()) {
      mediaPlayer.pause();
    } else {
      mediaPlayer.start();
    }

    super.togglePlayPause();
  }

  //防止拖动到视频结尾进度卡住不动
  public void seekToEnd() {
    // Sets the seek bar to its max so the bar shows the end.
    if (seekBar != null) seekBar.setProgress(seekBar.getMax());
  }

  /**
   * Shows the bars at once with no slide-in: running hide animations are cancelled first, then the
   * tick and hide countdown restart as in showControls.
   */
  public void restoreControls() {
    hideTopAnim.cancel();
    hideBottomAnim.cancel();
    topBar.setVisibility(View.VISIBLE);
    bottomBar.setVisibility(View.VISIBLE);
    seekBar.setEnabled(true);
    getTime();
    controlsShowing = true;
    sendProgressMessage();
    resetHideTimer();
  }

  public void clearHomeworkPoints() {
    homeworkPointsLayout.removeAllViews();
  }

  /**
   * Dismisses only while attached to a window, as with the other popups.
   */
  public void dismissHomeworkTips() {
    if (getWindowToken() != null) {
      homeworkTipsWindow.dismiss();
    }
  }

  public void dismissPauseTips() {
    pauseTipsWindow.dismiss();
  }

  //隐藏控制栏
  public void hideControls() {
    // Returns while hidden or mid-animation, so overlapping hides and shows cannot start.
    if (!controlsShowing || controlsAnimating) return;

    // From Android 12 this replaces the one-off listener set in initControls. The system bars are
    // then hidden by controlsAnimListener when the hide ends.
    hideTopAnim.setAnimationListener(controlsAnimListener);

    // The bars become GONE only when hideTopAnim ends, in controlsAnimListener.
    topBar.startAnimation(hideTopAnim);
    bottomBar.startAnimation(hideBottomAnim);

    // An open video list, definition panel and speed panel are closed along with the bars.
    if (videosCheck.isChecked()) {
      videosCheck.setChecked(false);
      hideVideoListAnim.start();
    }

    // Cleared at once, so setSeekBarProgress stops updating and the tick stops reading positions.
    controlsShowing = false;
    if (definitionView.getVisibility() == View.VISIBLE) {
      definitionView.toggle(definitionButton);
    }
    hideSpeedPanel();
  }

  public void hideDownloadButton() {
    downloadButton.setVisibility(View.GONE);
  }

  public void hideKeyPoints() {
    keyPointsView.setVisibility(View.GONE);
    divider4.setVisibility(GONE);
  }

  /**
   * Acts only while the lecture is visible; playback resumes 500 ms later, about halfway through
   * the 1000 ms slide-out.
   */
  public void hideLecture() {
    if (lectureView.getVisibility() == View.VISIBLE) {
      lectureShowing = false;

      watchTxtView.setText("看讲义");

      hideLectureAnim.start();

      resetHideTimer();

      // The runnable checks the player when it runs, so playback that has already resumed is left
      // alone.
      lectureView.postDelayed(new Runnable() {
        @Override public void run() {
          if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            updatePlayIcon(true);
          }
        }
      }, 500);
    }
  }

  public void hideGoods() {
    goodsLayout.setVisibility(View.GONE);
  }

  public void hideTipsLoading() {
    if (tipsView == null) return;
    tipsView.hideLoadingView();
  }

  //隐藏下一节按钮
  public void hideNextButton() {
    nextButton.setVisibility(View.GONE);
  }

  public void hideVideoToggle() {
    divider3.setVisibility(View.GONE);
    videosCheck.setVisibility(View.GONE);
  }

  public void hideAskQuestion() {
    divider1.setVisibility(View.GONE);
    askQuestionView.setVisibility(View.GONE);
  }

  public void hideWatchButton() {
    watchTxtView.setVisibility(View.GONE);
    divider2.setVisibility(View.GONE);
  }

  public boolean isControlsShowing() {
    return controlsShowing;
  }

  //讲义正在显示
  public boolean isLectureShowing() {
    return lectureShowing;
  }

  /**
   * 重置播放器，速度设置为1.0X
   */
  public void resetPlayer() {
    // Resets the UI for a new video: bars hidden, play icon, zero progress, no forced position,
    // empty lecture and the 1.0X button selected again.
    hideControls();
    updatePlayIcon(false);
    seekBar.setProgress(0);//进度条
    forcedPosition = -1L;//播放进度
    setLecture("");
    //变速组件
    selectedSpeedButton.setSelected(false);
    speedToggleButton.setSelected(false);
    speedToggleButton.setText("1.0X");
    selectedSpeedButton = speedButton2;
    selectedSpeedButton.setSelected(true);
  }

  /**
   * Queues one tick, which restarts the progress loop.
   */
  public void restartProgressTimer() {
    sendProgressMessage();
  }

  /**
   * 显示暂停提示窗
   */
  public void showErrorTips(String message, String tips) {
    // Mode picks the pauseTipsEvent callback fired on dismiss (1 secondary, 2 primary, 3
    // tertiary), including the timed dismiss two seconds after showing.
    pauseTipsWindow.setMode(1);

    pauseTipsWindow.setTipsText(message);
    pauseTipsWindow.setTipsSubText(tips);

    showPauseTips();
  }

  public void showNetworkTips(String message, String tips) {
    pauseTipsWindow.setMode(3);

    pauseTipsWindow.setTipsText(message);
    pauseTipsWindow.setTipsSubText(tips);

    showPauseTips();
  }

  public void showPrimaryTips(String message, String tips) {
    pauseTipsWindow.setMode(2);

    pauseTipsWindow.setTipsText(message);
    pauseTipsWindow.setTipsSubText(tips);

    showPauseTips();
  }

  /**
   * Hides the loading, download and adjust tips 500 ms later through the handler.
   */
  @Override protected void refreshProgress() {
    handler.sendEmptyMessageDelayed(MSG_HIDE_LOADING_TIPS, 500);
  }

  /**
   * 视频的播放与暂停 按钮状态的控制
   */
  public void updatePlayIcon(boolean playing) {
    // Returns if called before the play button is found.
    if (playButton == null) return;//播放按钮为空
    if (playing) {
      playButton.setImageResource(R.drawable.selector_controller_pause);
    } else {
      playButton.setImageResource(R.drawable.selector_controller_play);
    }
  }

  /**
   * 初始化 控制栏
   */
  protected void initControls(Context context) {
    // With attachToRoot true the layout's children are added to this view and inflate returns this
    // view, so rootView is the controller itself.
    rootView = LayoutInflater.from(context).inflate(R.layout.widget_media_controller, this, true);
    showTopAnim = AnimationUtils.createSlideFromTopAnimation(ANIM_DURATION_MS);
    hideTopAnim = AnimationUtils.createSlideOutUpAnimation(ANIM_DURATION_MS);
    showBottomAnim = AnimationUtils.createSlideFromBottomAnimation(ANIM_DURATION_MS);
    hideBottomAnim = AnimationUtils.createSlideDownAnimation(ANIM_DURATION_MS);
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    this.context = context;

    // The controller must sit in an Activity; any other Context fails this cast.
    final Activity activity = (Activity) getContext();
    // From Android 12 the bars are translucent. A system UI visibility of 0 means the system bars
    // came back, so the controls are shown. The one-off listener on hideTopAnim hides the system
    // bars until hideControls replaces it with controlsAnimListener.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      Window window = activity.getWindow();
      //translucent status bar and navigation bar
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
          WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.getDecorView()
          .setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override public void onSystemUiVisibilityChange(int visibility) {
              if (visibility == 0) {
                showControls();
              }
            }
          });
      hideTopAnim.setAnimationListener(new Animation.AnimationListener() {
        @Override public void onAnimationStart(Animation animation) {

        }

        @Override public void onAnimationEnd(Animation animation) {
          activity.getWindow()
              .getDecorView()
              .setSystemUiVisibility(
                  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }

        @Override public void onAnimationRepeat(Animation animation) {

        }
      });
    } else {
      // Before Android 12 the window is simply made fullscreen.
      activity.getWindow()
          .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //声音、光亮
    seekBarWindow = new SeekBarWindow(context);
    // Handler through which every delayed message in this class passes.
    handler = new SignalDelayedHandler(this);
    screenWidth = DisplayUtils.getScreenWidth(context);//屏宽
    //作业知识点暂停tips
    homeworkTipsWindow = new HomeworkTipsWindow(context);
    homeworkTipsWindow.setClickListener(homeworkClickListener);
    //暂停tips
    pauseTipsWindow = new VideoPauseTipsWindow(context);
    // Fires on any dismiss, whether by the user or the two-second timer, and reports the popup's
    // current mode to pauseTipsEvent.
    pauseTipsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override public void onDismiss() {
        if (pauseTipsEvent == null) return;
        if (pauseTipsWindow.getMode() == 1) {
          pauseTipsEvent.onSecondaryClick();
        } else if (pauseTipsWindow.getMode() == 2) {
          pauseTipsEvent.onPrimaryClick();
        } else if (pauseTipsWindow.getMode() == 3) {
          pauseTipsEvent.onTertiaryClick();
        }
      }
    });
  }

  /**
   * Hides the loading view and queues a tick so the progress catches up after buffering.
   */
  @Override public void onBufferingEnd() {
    if (tipsView == null) return;
    tipsView.hideLoadingView();
    sendProgressMessage();
  }

  /**
   * Shows the change as a percent of maxBrightness, e.g. a delta of half the max gives 50; nothing
   * is shown until tipsView exists.
   */
  @Override protected void applyBrightness(float deltaBrightness) {
    if (tipsView == null) return;
    int value = Math.round(deltaBrightness / BrightnessManager.maxBrightness * 100);
    value = Math.round(value);
    seekBarWindow.setIconResource(R.drawable.icon_bright);
    seekBarWindow.setTitle("亮度");
    seekBarWindow.setProgressValue(value);
    showSeekBarWindow();
  }

  @Override protected void applyVolume(float deltaVolume) {
    if (tipsView == null) return;
    // Percent of the max volume, e.g. a delta of 3 with a max of 15 gives 20; a result of 0 shows
    // the silence icon.
    int value = Math.round(deltaVolume / VolumeManager.getInstance(context).getMaxVolume() * 100);
    if (value == 0) {
      seekBarWindow.setIconResource(R.drawable.icon_silence);
    } else {
      seekBarWindow.setIconResource(R.drawable.icon_voice);
    }
    seekBarWindow.setTitle("音量");
    seekBarWindow.setProgressValue(value);
    //控制滑动时的图标显示
    showSeekBarWindow();
  }

  /**
   * Buffering start resets every tip and shows loading at 0 percent.
   */
  @Override public void onBufferingStart() {
    resetTipsView();
  }

  /**
   * Ignored until a player is set.
   */
  @Override protected void seekTo(long skipTo) {
    if (mediaPlayer != null) mediaPlayer.seekTo(skipTo);
  }

  /**
   * Reads the duration, resets progress and sets the play icon from the player's state. The tick
   * starts only if playing with bars visible; the speed toggle shows 1.0X.
   */
  @Override public void onPrepared(IVideoPlayer mp) {
    updateDuration();
    seekBar.setProgress(0);//进度条置0
    updatePlayIcon(mp.isPlaying());
    if (mp.isPlaying()) {
      if (controlsShowing) {
        sendProgressMessage();
      }
    }
    if (speedToggleButton != null) {
      speedToggleButton.setText("1.0X");
    }
  }

  /**
   * Percent loaded so far, passed straight to the loading view.
   */
  @Override public void onBufferingUpdate(IVideoPlayer mp, int percent) {
    //percent 加载的百分比
    if (tipsView == null) return;
    tipsView.setLoading(percent);
  }

  /**
   * Clamps the target to [0, duration], e.g. -2000 gives 0 and duration+5000 gives duration. The
   * adjust tip always shows the target; only with refreshProgress true does it seek and queue
   * hiding the tips 500 ms later.
   */
  @Override protected void seekToSmooth(long position, boolean refreshProgress) {
    long desPosition = position;
    if (mediaPlayer == null) return;
    if (position > mediaPlayer.getDuration()) {
      desPosition = mediaPlayer.getDuration();
    }
    if (position < 0) {
      desPosition = 0;
    }
    //显示seekbar弹框
    if (tipsView == null) return;
    tipsView.showAdjustTip();
    tipsView.showProgressText(desPosition, mediaPlayer.getDuration());

    if (refreshProgress) {
      setSeekBarProgress(desPosition);
      seekTo(desPosition);//视频快进、回退
      refreshProgress();
    }
  }

  //作业点击
  public interface ParagraphHomeworkListener {

    //做题
    void onHomeworkPointClick(Paragraph paragraph);

    //提问
    void onAskQuestion();

    /**
     * Called on each progress tick until the controller is released.
     */
    void onProgressTick();
  }

  /**
   * Inside this class, unqualified OnClickListener means this interface; view listeners are
   * written View.OnClickListener.
   */
  public interface OnClickListener {
    void onBackClick(View backButton);

    void onFeedbackClick();

    void onNextClick(View view);

    void onWatchToggle(View lectureView, boolean showLecture);

    void onKeyPointsClick(View view);

    void onNetworkCheck();

    void onHomeworkClick(View bottomBar);

    /**
     * Should return 0–4, the states setCenterDownload shows tips for.
     */
    int getDownloadState(View downloadButton);

    void onDefinitionChanged(int state);

    int getDefinitionState(View clDefinition);
  }

  /**
   * Callbacks fired when the pause tips popup is dismissed, picked by its mode: 2 primary, 1
   * secondary, 3 tertiary.
   */
  public interface VideoPauseTipsViewEvent {
    void onPrimaryClick();

    void onSecondaryClick();

    void onTertiaryClick();
  }

  /**
   * Runs every timed action; the cases use the outer controller's fields directly rather than
   * realOwner.
   */
  private class SignalDelayedHandler extends SignalHandler<MediaController> {

    public SignalDelayedHandler(MediaController realOwner) {
      super(realOwner);
    }

    @Override
    protected void onTargetMessage(MediaController realOwner, Message msg) {
      switch (msg.what) {
        case MSG_HIDE_SEEK_WINDOW:
          dismissSeekBarWindow();
          break;
        case MSG_HIDE_CONTROLS:
          hideControls();
          break;
        case MSG_UPDATE_PROGRESS:
          // Returning here without rescheduling is what stops the tick loop after release.
          if (released) return;
          if (paragraphListener != null) {
            paragraphListener.onProgressTick();
          }
          // With bars hidden or while dragging, 100 gives a delay of max(800, 900) = 900 ms.
          long pos = 100;
          if (controlsShowing && !seeking) {
            pos = getPlayPosition();
          }
          msg = obtainMessage(MSG_UPDATE_PROGRESS);
          // Aims the next tick at the next whole second of playback, kept between 800 and 1000 ms:
          // position 12300 gives max(800, 700) = 800, 12050 gives 950, and 12000 gives 1000.
          long delay = Math.max(800, 1000 - pos % 1000);//MSG_UPDATE_PROGRESS递归消息
          sendCountedDelayed(msg, Math.min(delay, 1000));

          break;
        case MSG_HIDE_LOADING_TIPS:
          // Hides these tips only when tipsView reports it is showing.
          if (tipsView != null && tipsView.isShowing()) {
            tipsView.hideLoadingView();
            tipsView.hideDownloadTips();
            tipsView.hideAdjustTip();
          }
          break;
        case MSG_HIDE_HOMEWORK_TIPS:
          dismissHomeworkTips();
          break;
        case MSG_HIDE_PAUSE_TIPS:
          dismissPauseTips();
          break;
        case MSG_NETWORK_CHECK:
          // Reschedules only while connected with a listener set; otherwise the loop ends here.
          if (clickListener != null && NetworkUtils.isNetworkConnected(context)) {
            clickListener.onNetworkCheck();
            handler.sendCountedDelayed(
                handler.obtainMessage(MSG_NETWORK_CHECK),
                NETWORK_CHECK_DELAY_MS
            );
          }
          break;
      }
    }
  }

  /**
   * getLectureContent returns null while loading and an empty string when there is none, which
   * showLecture tells apart.
   */
  public interface LectureCallback {
    String getLectureContent();

    void onLectureOpened();
  }

  /**
   * Loads the HTML with a base URL for relative links; does nothing before the lecture view is
   * found.
   */
  public void setLectureContent(String url, String content) {
    if (lectureView == null) return;
    lectureView.loadHtmlWithBaseUrl(url, content);
  }

  /**
   * With all three sources empty the button is hidden and disabled; otherwise the panel gets the
   * sources and the button is labelled from def.
   */
  public void setDefinitions(String uhd, String hd, String hsd, int def) {
    if (TextUtils.isEmpty(uhd) && TextUtils.isEmpty(hd) && TextUtils.isEmpty(hsd)) {
      definitionButton.setEnabled(false);
      definitionButton.setVisibility(View.GONE);
    } else {
      //lsit.get  1 超清   2 高清   3 标准
      definitionButton.setVisibility(View.VISIBLE);
      definitionButton.setEnabled(true);
      definitionView.bindDefinitions(uhd, hd, hsd, def);
      setDefBtnText(def);
    }
  }

  /**
   * Centres the popup above the view, 12 dp clear of its top. For a view at left 100 and 40 wide,
   * and a 200 wide popup, x = 100 - (100 - 20) = 20, so both centres fall at 120. It hides after
   * two seconds.
   */
  public void showHomeworkTips(View view) {
    //展示在控件正上方的正中间
    Rect controlRect = new Rect();
    view.getGlobalVisibleRect(controlRect);//描述一个矩形，用于待测view
    int controlW = controlRect.right - controlRect.left;
    int xPos = controlRect.left - (homeworkTipsWindow.getWidth() / 2 - controlW / 2);
    int yPos = controlRect.top - (homeworkTipsWindow.getHeight() + DisplayUtils.dp2px(
        getContext(), 12));
    homeworkTipsWindow.showAtLocation(view, Gravity.LEFT | Gravity.TOP, xPos, yPos);
    handler.sendCountedDelayed(handler.obtainMessage(MSG_HIDE_HOMEWORK_TIPS), 2000);
  }

  /**
   * Rebuilds every marker on each call; a duration of 0 or less returns first, before any
   * division. The point is scaled by 1000 against duration in ms, e.g. width 1080, point 30,
   * duration 120000 gives 270, minus half the homework_point_view_height dimension.
   */
  public void showHomeworkPoints(List<Paragraph> list, long duration) {
    //视频播放时长
    if (duration <= 0) return;
    int marginTop = (int) getResources().getDimensionPixelSize(R.dimen.homework_point_view_height);
    homeworkPointsLayout.removeAllViews();
    for (int i = 0; i < list.size(); i++) {
      Paragraph paragraph = list.get(i);
      // Inflated with no parent, so the view has no layout params and the fallback below sizes it
      // from the dimension resources.
      RelativeLayout view = (RelativeLayout) LayoutInflater.from(getContext())
          .inflate(R.layout.layout_homework_point_view, null);
      RelativeLayout.LayoutParams layoutParams =
          (RelativeLayout.LayoutParams) view.getLayoutParams();
      if (layoutParams == null) {
        layoutParams = new RelativeLayout.LayoutParams(
            (int) getResources().getDimensionPixelSize(R.dimen.homework_point_view_width),
            (int) getResources().getDimensionPixelSize(R.dimen.homework_point_view_height));
      }
      layoutParams.leftMargin =
          (int) ((float) (screenWidth * paragraph.point * 1000L) / duration - marginTop / 2);
      view.setLayoutParams(layoutParams);
      // The marker's image is the anchor for its popup.
      final ImageView image = (ImageView) view.findViewById(R.id.image);
      homeworkPointsLayout.addView(view);
      // The tag holds the paragraph; a click copies it to the popup for homeworkClickListener to
      // read.
      view.setTag(paragraph);
      view.setOnClickListener(new View.OnClickListener() {
        @SensorsDataInstrumented
        @Override public void onClick(View view) {
          Paragraph paragraph = (Paragraph) view.getTag();
          homeworkTipsWindow.getContentView().setTag(paragraph);
          showHomeworkTips(image);
          SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
      });
    }
  }
}
