/*
 * Plays a course's video lessons next to a selectable lesson list and a purchase bar. onCreate
 * wires the views and listeners, then starts the requests. The course detail callback fills
 * allLessons and calls loadDownloadUrls, whose callback filters the current tab's lessons into
 * displayLessons and starts the first playable one. Playback progress goes through a TimeKeeper
 * whose bean is loaded or created per lesson and saved on each lesson switch and in onPause, while
 * a bound TimeKeeperService is handed that TimeKeeper over EventBus. Screen orientation is tracked
 * in orientationState and moved between portrait, forced landscape and sensor control by the
 * controller buttons, back presses, configuration callbacks and gravity readings.
 */
package com.lorlanex.android.tiku.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.adapter.LessonListAdapter;
import com.lorlanex.android.tiku.common.base.BasePermissionActivity;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.common.message.VideoUploadMessage;
import com.lorlanex.android.tiku.common.ui.ScrollListView;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.TimeKeeper;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;
import com.lorlanex.android.tiku.dataloader.CommonDataLoader;
import com.lorlanex.android.tiku.dataloader.base.DataFailType;
import com.lorlanex.android.tiku.dataloader.base.IBaseLoadHandler;
import com.lorlanex.android.tiku.model.CourseDetail;
import com.lorlanex.android.tiku.model.GoodDetails;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.model.wrapper.LessonCategory;
import com.lorlanex.android.tiku.service.TimeKeeperService;
import com.lorlanex.android.tiku.storage.TimeKeeperStorage;
import com.lorlanex.android.tiku.storage.bean.TimeKeeperBean;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.DialogUtil;
import com.lorlanex.android.tiku.utils.GlobalUtils;
import com.lorlanex.android.tiku.utils.HiidoUtil;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.MiscUtils;
import com.lorlanex.android.tiku.utils.PropertiesUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频详情
 */
@SuppressLint("SourceLockedOrientationActivity")
public class VideoDetailActivity extends BasePermissionActivity implements SensorEventListener,
		VitamioLayout.OnSizeChangeListener {

	private static final String TAG = VideoDetailActivity.class.getName();

	/**
	 * Tab values stored in lessonTab and playedTab; filterLessonsByTab matches on these constants,
	 * while refreshTabs and the course detail callback use the literals 1 and 2 for the same tabs.
	 */
	public static final int TAB_NEW = 1;// 新课
	public static final int TAB_OLD = 2;// 旧课

	/** host ping timeout config */
	public static final int PING_TIMEOUT_MS = 50000;

	ScrollListView lessonListView;

	TextView introTitle;
	TextView introDetail;
	TextView courseName;
	TextView priceText;
	TextView buyButton;
	TextView newTab;
	TextView oldTab;

	View topDivider, middleDivider;

	ImageView coverImage;

	RelativeLayout consultLayout;
	RelativeLayout bottomLayout;

	LinearLayout listHeader;
	/**
	 * Container whose mode is 1 in portrait and 0 in landscape; it reports size changes back
	 * through onSizeChange.
	 */
	VitamioLayout videoContainer;
	VideoView videoView;
	MediaController mediaController;

	/**
	 * Every lesson from the course detail, old ones first and then new ones flagged
	 * isNewVersionLesson; the adapter is created over this list but is later given displayLessons.
	 */
	private List<TempLesson> allLessons;
	/**
	 * The current tab's subset of allLessons, rebuilt in place by filterLessonsByTab; currentIndex
	 * and the pre-listen scans index into this list.
	 */
	private List<TempLesson> displayLessons = new ArrayList<>();
	private LessonListAdapter lessonAdapter;

	/** 是否全屏 */
	private boolean isFullscreen = false;
	/** 当前选中的课程tab */
	public int lessonTab;
	/** 已经播放的tab */
	public int playedTab = -1;
	/**
	 * Stays -1 until a lesson starts; onCompletion uses it to pick the next lesson, and item
	 * clicks use it to skip replaying the same position.
	 */
	private int currentIndex = -1;

	private Uri playUri;
	private int lessonId;
	/**
	 * Written into the TimeKeeperBean's current position when progress is saved; set from the
	 * player in playLesson and onPause, and reset to 0 when a new lesson starts.
	 */
	private long currentPlayPosition;
	/**
	 * Player position captured in onPause and sought back to in onResume; it is 0 before the first
	 * pause.
	 */
	private int lastPlayPosition;
	private String goodId;
	private int courseId;
	private boolean isPurchased;
	/**
	 * Lesson detail results keyed by lesson_id, used to copy download_url onto matching entries of
	 * allLessons; if the response repeats an id, the later entry replaces the earlier one.
	 */
	private Map<Integer, TempLesson> remoteLessons = new HashMap<>();
	/**
	 * Worker created on first use by checkHostReachable and interrupted in onDestroy.
	 */
	private Thread reachabilityThread;

	private ServiceConnection timeKeeperConnection;
	private TimeKeeper timeKeeper;
	private TimeKeeperBean timeKeeperBean;
	private TimeKeeperService timeKeeperService;
	/**
	 * Id list text built by MiscUtils.idsToString for the detail-list request; it stays null when
	 * the course has no lessons.
	 */
	private String lessonIdsText;

	/**
	 * Set by onCompletion while it scans forward for the next pre-listen lesson an unpurchased
	 * user may play.
	 */
	private boolean hasPrelisten;

	private SensorManager sensorManager;
	private Sensor gravitySensor;
	private Sensor fallbackSensor;
	/**
	 * Reference reading taken from the first sensor event after needsSensorBaseline is set;
	 * onSensorChanged measures each later reading against it.
	 */
	private float[] initialSensorValues;
	private float[] currentSensorValues;
	private boolean screenLocked;
	private boolean needsSensorBaseline;
	private boolean sensorLandscape;  // true when the sensor's x value is negative
	private boolean expandPending;     // expand clicked, wait for landscape config callback
	/**
	 * initSensors starts this at portrait; iScreenHorizontal, the back handlers and onLockScreen
	 * all read it.
	 */
	private int orientationState; // ActivityInfo.SCREEN_ORIENTATION_*, track state directly

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_video_detail);
		introTitle = (TextView) findViewById(R.id.tv_video_introduce);
		introDetail = (TextView) findViewById(R.id.tv_video_introduce_detail);
		middleDivider = (View) findViewById(R.id.v_dirver_middle);
		coverImage = (ImageView) findViewById(R.id.iv_video_bg);
		listHeader = (LinearLayout) findViewById(R.id.ll_lv_header);
		newTab = (TextView) findViewById(R.id.tv_new);
		oldTab = (TextView) findViewById(R.id.tv_old);
		courseName = (TextView) findViewById(R.id.tv_name);
		consultLayout = (RelativeLayout) findViewById(R.id.rl_consult);
		buyButton = (TextView) findViewById(R.id.tv_buy);
		priceText = (TextView) findViewById(R.id.tv_price);
		videoView = (VideoView) findViewById(R.id.vv_videoview);
		mediaController = (MediaController) findViewById(R.id.mc_mediacontroller);
		videoContainer = (VitamioLayout) findViewById(R.id.rl_video_container);
		lessonListView = (ScrollListView) findViewById(R.id.slv_course_list);
		topDivider = (View) findViewById(R.id.v_dirver_top);
		bottomLayout = (RelativeLayout) findViewById(R.id.rlyt_bottom);

		// course_id arrives as a string extra; when it is absent the id is 0, and a non-numeric
		// value makes Integer.valueOf throw.
		courseId = (getIntent().getStringExtra("course_id") != null ? Integer.valueOf(getIntent().getStringExtra("course_id")) : 0);
		isPurchased = getIntent().getBooleanExtra("is_right", false);

		// The "union" package build takes the goods id straight from the intent. Any other build
		// looks it up in a bundled properties file keyed by the course id, so goodId is null when
		// the course has no entry there.
		String packageName = Manifest.getPackageUniqueName(getApplicationContext());
		if (packageName.equals("union")) {
			// 联运
			goodId = getIntent().getStringExtra("good_id");
		} else {
			//主包获取商品id
			String goodId_file = "video_good_id.properties";
			Properties properties = PropertiesUtils.getInstance().getProperties(this, goodId_file);
			goodId = properties.getProperty(String.valueOf(courseId));
		}

		// Attaches the controller overlay to the player; the controller's button callbacks go to
		// mediaControllerListener.
		videoView.setMediaController(mediaController);

		mediaController.setMcListener(mediaControllerListener);

		// Mode 1 is the portrait layout; onConfigurationChanged switches to 0 in landscape and
		// back to 1 in portrait.
		videoContainer.setMode(1);
		videoContainer.setOnSizeChangeListener(this);

		//设置保持屏幕常亮
		keepScreenOn();

		// Starts in portrait with the window's fullscreen flag cleared.
		setFullscreenFlag(false);

		// Order matters: the adapter and lesson list must exist before the course detail callback
		// fills allLessons and loadDownloadUrls uses the adapter.
		initSensors();
		initPlayerListeners();
		initLessonList();
		loadCourseDetail();
		loadCoursePrice();
		EventBus.getDefault().register(this);
	}

	/**
	 * Handles the controller's lock, expand/collapse and back buttons by changing the requested
	 * orientation and keeping orientationState in step, because the controller reads the screen
	 * direction from that field through iScreenHorizontal.
	 */
	MediaController.OnMediaControllerClickListener mediaControllerListener = new MediaController.OnMediaControllerClickListener() {
		@Override
		public void onLockScreen(boolean isLocked) {
			// Locking pins whatever orientation orientationState holds, and unlocking hands
			// rotation back to the sensor. screenLocked also stops onSensorChanged from switching
			// to sensor mode.
			screenLocked = isLocked;
			if (isLocked) {
				VideoDetailActivity.this.setRequestedOrientation(orientationState);
			} else {
				VideoDetailActivity.this.setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}

		@Override
		public void onExpandOrCollapseClick() {
			// Expand forces reverse landscape and sets expandPending, so the coming landscape
			// configuration records reverse landscape without consulting the sensor side; collapse
			// forces portrait. Either way a new sensor baseline is taken, so only a later tilt of
			// 8 or more away from this pose can hand rotation to the sensor.
			if (!isFullscreen) {
				if (videoView != null) {
					VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
					orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
					expandPending = true;
					isFullscreen = true;
				}
			} else {
				if (videoView != null) {
					VideoDetailActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
					orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					isFullscreen = false;
				}
			}
			needsSensorBaseline = true;
		}

		@Override
		public boolean iScreenHorizontal() {
			return orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
		}

		@Override
		public void onBackClick() {
			// In landscape, back only returns to portrait and resets the sensor baseline; in
			// portrait it stops playback and closes the screen.
			if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				|| orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
				// 强制横屏切为竖屏
				VideoDetailActivity.this.setRequestedOrientation(
						ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				needsSensorBaseline = true;
				orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			} else {
				// 竖屏模式，点击返回，销毁掉该activity
				videoView.stopPlayback();
				finish();
			}
		}
	};

	/**
	 * Prefers the gravity sensor and looks up the accelerometer only when gravity is missing, so
	 * at most one of the two fields is non-null. onPause and onResume follow the same rule when
	 * they pick which sensor to register.
	 */
	private void initSensors() {
		initialSensorValues = new float[3];
		currentSensorValues = new float[3];
		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
		if (gravitySensor == null) {
			fallbackSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	/**
	 * Binds TimeKeeperService with auto-create. Once connected, it keeps the service and posts the
	 * current timeKeeper and lesson id over EventBus so the service side gets them. Each call
	 * builds a new connection object and stores it in timeKeeperConnection.
	 */
	private void bindTimeKeeperService() {
		timeKeeperConnection = new ServiceConnection() {
			public void onServiceConnected(ComponentName name, IBinder service) {
				TimeKeeperService.KeeperInner binder = (TimeKeeperService.KeeperInner) service;
				timeKeeperService = binder.getService();
				VideoUploadMessage message = new VideoUploadMessage(VideoUploadMessage.Type.VIDEO_ACTIVITY_PASS_DATA);
				EventBus.getDefault()
					.post(message
						.putExtra("timekeeper", timeKeeper)
						.putExtra("lid", lessonId));
			}

			public void onServiceDisconnected(ComponentName name) {
			}
		};
		bindService(new Intent(this, TimeKeeperService.class), timeKeeperConnection, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Registers the player callbacks: prepared clears the fullscreen flag and tells the
	 * controller, buffering info toggles the loading indicator, errors stop playback, and
	 * completion moves on to the next lesson.
	 */
	private void initPlayerListeners() {
		videoView.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
			public void onPrepared(IMediaPlayer mp) {
				isFullscreen = false;
				mediaController.setOnPrepared();
			}
		});

		videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				switch (what) {

					case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
						mediaController.showLoading();
						break;
					case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
						mediaController.hideLoading();
						break;
				}
				// Returning true marks every info event as handled, whether or not it was a
				// buffering event.
				return true;
			}
		});

		videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
				// After logging, playback is stopped, and returning true reports the error as
				// handled.
				LogUtils.e(TAG, "mIjkVideoView onError, what=" + what + ", extra=" + extra);

				if (videoView != null) {
					videoView.stopPlayback();
				}
				return true;
			}
		});

		videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(IMediaPlayer iMediaPlayer) {
				LogUtils.i(TAG, "mIjkVideoView onCompletion");

				// Moves on only while the adapter has a next position. A purchased course plays
				// the next lesson directly. Otherwise the scan from the next index finds the first
				// pre-listen lesson: with currentIndex 2 and a pre-listen flag only at 5, playback
				// jumps to 5. If none is found, or the last lesson just ended, the screen returns
				// to portrait and the player is paused.
				if (currentIndex + 1 < lessonAdapter.getCount()) {
					currentIndex = currentIndex + 1;
					if (!isPurchased) {
						hasPrelisten = false;
						for (int i = currentIndex; i < displayLessons.size(); i++) {
							if (displayLessons.get(i).is_prelisten > 0) {
								hasPrelisten = true;
								currentIndex = i;
								playLesson(currentIndex);
								break;
							}
						}
						if (!hasPrelisten) {
							if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
								|| orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
								// 强制横屏切为竖屏
								VideoDetailActivity.this.setRequestedOrientation(
										ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
								needsSensorBaseline = true;
								orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
							}
							if (videoView != null) {
								mediaController.pausePlayer();
							}
						}
					} else {
						playLesson(currentIndex);
					}

				} else {
					if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
						|| orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
						// 强制横屏切为竖屏
						VideoDetailActivity.this.setRequestedOrientation(
								ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
						needsSensorBaseline = true;
						orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
					}
					if (videoView != null) {
						mediaController.pausePlayer();
					}
				}
			}

		});
	}

	/**
	 * Creates the adapter over allLessons and the click handlers for the lesson rows and the two
	 * tabs.
	 */
	private void initLessonList() {
		allLessons = new ArrayList<>();
		lessonAdapter = new LessonListAdapter(this, allLessons);
		lessonAdapter.setOnItemClickListener(new LessonListAdapter.OnClickListener() {
			@Override
			public void onItemClick(int pos, TempLesson data) {
				// Only a purchased course or a lesson with is_prelisten of exactly 1 plays; any
				// other click offers the buy dialog, which runs buyRunnable on confirm.
				if (isPurchased || data.is_prelisten == 1) {
					// When the shown tab differs from the last played one, the same position
					// number is a different lesson, so all selection flags are cleared and the
					// lesson always plays. A playedTab of -1 means nothing has played yet and
					// falls to the same-tab branch, where clicking the lesson already at
					// currentIndex does nothing.
					if (playedTab != lessonTab && playedTab != -1) {
						playedTab = lessonTab;
						currentIndex = pos;
						for (TempLesson lesson : allLessons) {
							lesson.isSelected = false;
						}
						playLesson(currentIndex);
					} else {
						// 当前点击的position与正在播放/或之前播放的position不一样时
						if (currentIndex != pos) {
							currentIndex = pos;
							playedTab = lessonTab;
							playLesson(currentIndex);
						}
					}
				} else {
					DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "您还没有购买，确定跳到购买页面？", "确定", "取消", buyRunnable, null);
				}
			}
		});

		lessonListView.setAdapter(lessonAdapter);

		newTab.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				// Switching tabs only refilters and redraws; the lesson keeps playing, and
				// playedTab stays unchanged until a lesson is picked.
				lessonTab = TAB_NEW;
				refreshTabs();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		oldTab.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				lessonTab = TAB_OLD;
				refreshTabs();
				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});
	}

	/**
	 * The loading indicator opened here is dismissed by the callbacks of the lesson URL request,
	 * or by this request's failure.
	 */
	private void loadCourseDetail() {

		showLoading();

		CommonDataLoader.getInstance().getCourseDetail(this, this, String.valueOf(courseId), new IBaseLoadHandler() {
			@Override
			public void onDataBack(Object result) {
				CourseDetail detail = (CourseDetail) result;

				if (!StringUtils.isEmpty(detail.name)) {
					courseName.setText(detail.name);
				}

				if (!StringUtils.isEmpty(detail.description)) {
					introTitle.setVisibility(View.VISIBLE);
					introDetail.setVisibility(View.VISIBLE);
					middleDivider.setVisibility(View.VISIBLE);
					introDetail.setText(detail.description);
				}

				bottomLayout.clearAnimation();//清除动画
				// A purchase flag from the intent wins; otherwise a non-zero right field in the
				// detail marks the course as bought. Only an unbought course shows the bottom bar
				// and gets its buy and consult handlers.
				if (isPurchased) {
					bottomLayout.setVisibility(View.GONE);
				} else {
					if (detail.right != 0) {
						isPurchased = true;
						bottomLayout.setVisibility(View.GONE);
					} else {
						isPurchased = false;
						bottomLayout.setVisibility(View.VISIBLE);
						bindConsultClickListeners();
					}
				}

				bottomLayout.getVisibility();

				// With both lists present, the header tabs show, lessonTab starts at 1 (new), and
				// allLessons holds the old lessons first and then the new ones, tagged so that
				// filterLessonsByTab can split them. With a single list, the header visibility is
				// not touched and lessonTab points to that list's tab.
				if (detail.lessons != null) {
					// 新课、旧课都展示

					if (detail.lessons.newdata != null && detail.lessons.newdata.size() > 0
					        && detail.lessons.old != null && detail.lessons.old.size() > 0) {
						listHeader.setVisibility(View.VISIBLE);
						lessonTab = 1;
						allLessons.addAll(detail.lessons.old);//默认先加载old再加载new
						for (TempLesson data : detail.lessons.newdata) {
							data.isNewVersionLesson = true;
							allLessons.add(data);
						}

					} else if (detail.lessons.newdata != null && detail.lessons.newdata.size() > 0) {
						lessonTab = 1;
						for (TempLesson data : detail.lessons.newdata) {
							data.isNewVersionLesson = true;
							allLessons.add(data);
						}

					} else if (detail.lessons.old != null && detail.lessons.old.size() > 0) {
						lessonTab = 2;
						allLessons.addAll(detail.lessons.old);

					} else {
						LogUtils.w(TAG, "new 和 old都为空 ");
					}

					// Runs even when both lists were empty, in which case allLessons is empty.
					loadDownloadUrls(allLessons);
				}
			}

			@Override
			public void onDataFail(DataFailType failType) {
				dismissLoading();
			}
		});
	}

	/**
	 * Fills the price line from the goods detail; on failure the price text stays as laid out.
	 */
	private void loadCoursePrice() {
		CommonDataLoader.getInstance().getGoodDetails(this, this, goodId, new IBaseLoadHandler() {
			@Override
			public void onDataBack(Object result) {
				GoodDetails detail = (GoodDetails) result;
				// A salePrice of 0 means no sale, so the list price is used, and nothing is shown
				// unless the result is positive. Example: a price of 199 gives "课程价格：￥199元", and
				// the span starting at index 5 colours from the ￥ sign to the end, because the
				// label before it is five characters long.
				int price = detail.salePrice == 0 ? detail.price : detail.salePrice;
				if (price > 0) {
					String text = "课程价格：￥" + String.valueOf(price) + "元";
					SpannableStringBuilder ssb = new SpannableStringBuilder(text);

					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_ff5252));
					ssb.setSpan(foregroundColorSpan, 5, text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

					priceText.setText(ssb);
				}
			}

			@Override
			public void onDataFail(DataFailType failType) {

			}
		});
	}

	/**
	 * Requests the lessons' details by id, merges each returned download_url into allLessons and
	 * filters to the current tab. It then auto-starts one lesson: the first pre-listen lesson for
	 * an unpurchased course, or position 0 otherwise. Starting a lesson creates its TimeKeeper
	 * from the stored or a new bean, binds the time service and records playedTab.
	 */
	public void loadDownloadUrls(List<TempLesson> alllesson) {

		int[] intArray = collectLessonIds(alllesson);
		if (intArray != null && intArray.length > 0) {
			lessonIdsText = MiscUtils.idsToString(intArray);
		}

		CommonDataLoader.getInstance().getLessonDetailList(this, this, lessonIdsText, new IBaseLoadHandler() {
			@Override
			public void onDataBack(Object result) {
				dismissLoading();
				List<TempLesson> data = (List<TempLesson>) result;
				// A null or empty result leaves the list unfilled, and nothing starts.
				if (data != null && data.size() > 0) {
					for (TempLesson temp : data) {
						remoteLessons.put(temp.lesson_id, temp);
					}

					// Lessons missing from the response keep whatever download_url they already
					// had.
					for (TempLesson lesson : allLessons) {
						if (remoteLessons.containsKey(lesson.lesson_id)) {
							lesson.download_url = remoteLessons.get(lesson.lesson_id).download_url;
						}
					}

					filterLessonsByTab(lessonTab);
					lessonAdapter.setLessonsWithUnlock(displayLessons, isPurchased);

					if (!isPurchased) {
						for (int i = 0; i < displayLessons.size(); i++) {
							if (displayLessons.get(i).is_prelisten > 0) {
								String playUrl = lessonAdapter.getItem(i).download_url;
								// An empty URL leaves playUri unchanged; while playUri is still
								// null, startPlay returns early.
								if (!StringUtils.isEmpty(playUrl)) {
									playUri = Uri.parse(playUrl);

								}
								if (coverImage.getVisibility() == View.VISIBLE) {
									coverImage.setVisibility(View.GONE);

								}
								lessonAdapter.setSelectedPosition(i);
								currentIndex = i;
								mediaController.setVideoTitle(lessonAdapter.getItem(i).title);
								lessonId = lessonAdapter.getItem(i).lesson_id;
								currentPlayPosition = i;
								timeKeeperBean = loadOrCreateTimeKeeperBean();
								// The TimeKeeper must exist before bindTimeKeeperService runs,
								// because the connection callback posts this instance.
								timeKeeper = new TimeKeeper(getApplicationContext(), 2, timeKeeperBean);
								videoView.setTimeKeeper(timeKeeper);
								bindTimeKeeperService();
								playedTab = lessonTab;
								startPlay();
								break;
							}
						}
					} else {
						// A purchased course starts at position 0 of the current tab, whether or
						// not that lesson is a pre-listen one.
						String playUrl = lessonAdapter.getItem(0).download_url;
						if (!StringUtils.isEmpty(playUrl)) {
							playUri = Uri.parse(playUrl);

						}
						if (coverImage.getVisibility() == View.VISIBLE) {
							coverImage.setVisibility(View.GONE);

						}
						lessonAdapter.setSelectedPosition(0);
						currentIndex = 0;
						mediaController.setVideoTitle(lessonAdapter.getItem(0).title);
						lessonId = lessonAdapter.getItem(0).lesson_id;
						currentPlayPosition = 0;
						timeKeeperBean = loadOrCreateTimeKeeperBean();
						timeKeeper = new TimeKeeper(getApplicationContext(), 2, timeKeeperBean);
						videoView.setTimeKeeper(timeKeeper);
						bindTimeKeeperService();
						playedTab = lessonTab;
						startPlay();
					}
				}
			}

			@Override
			public void onDataFail(DataFailType failType) {
				dismissLoading();
			}
		});
	}

	/**
	 * Takes the TimeKeeper's current bean, stamps currentPlayPosition into it and stores it under
	 * the current user; it does nothing before the first TimeKeeper exists. Callers set
	 * currentPlayPosition before calling it.
	 */
	private void saveTimeKeeperBean() {
		if (timeKeeper != null) {
			timeKeeperBean = timeKeeper.getTimeKeeperBean();
			timeKeeperBean.setCurrent_position(currentPlayPosition);
			TimeKeeperStorage.getInstance().saveForLesson(timeKeeperBean, UserHelper.getUserId(this));
		}
	}

	/**
	 * Returns null rather than an empty array for a null or empty list; otherwise it returns the
	 * ids in list order.
	 */
	private int[] collectLessonIds(List<TempLesson> alllesson) {
		int[] requestIds = null;
		if (alllesson != null && alllesson.size() > 0) {
			requestIds = new int[alllesson.size()];
			for (int i = 0; i < alllesson.size(); i++) {
				requestIds[i] = alllesson.get(i).lesson_id;
			}
		}
		return requestIds;
	}

	/**
	 * Wires the buy button to the purchase confirm dialog and the consult area to a call confirm
	 * dialog; both record analytics events.
	 */
	private void bindConsultClickListeners() {

		buyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View view) {
				MobclickAgent.onEvent(VideoDetailActivity.this, "buy_course");
				HiidoUtil.onEvent(VideoDetailActivity.this, "buy_course");
				DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "您还没有购买，确定跳到购买页面？", "确定", "取消", buyRunnable, null);

				SensorsDataAutoTrackHelper.trackViewOnClick(view);
			}
		});

		consultLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {

				// 0 is PackageManager.PERMISSION_GRANTED; without the call permission the tap only
				// records the click.
				if (ContextCompat.checkSelfPermission(VideoDetailActivity.this, "android.permission.CALL_PHONE") == 0) {
					Runnable runnable = new Runnable() {
						public void run() {
							MobclickAgent.onEvent(VideoDetailActivity.this, "tel_course");
							HiidoUtil.onEvent(VideoDetailActivity.this, "tel_course");
							callConsultPhone();
							return;
						}
					};
					DialogUtil.showAlertDialog(VideoDetailActivity.this, "提示", "确定拨打咨询电话吗？", "确定", "取消", runnable, null);
				}

				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
	}

	private void onHostUnreachable() {
		LogUtils.w(TAG, "hosts can not reach. disablePlay");
	}

	/**
	 * Asks the server for an order id for goodId and opens the payment page with it. An empty
	 * goodId shows a toast without making a request, and an empty or non-string result goes
	 * through onDataFail, so the user sees the failure text.
	 */
	private Runnable buyRunnable = new Runnable() {
		@Override
		public void run() {
			showLoading();
			if (TextUtils.isEmpty(goodId)) {
				dismissLoading();
				ToastUtils.showShort(getApplicationContext(), "无法购买");
				return;
			}
			CommonDataLoader.getInstance().getExcellentCourseOrderId(goodId, VideoDetailActivity.this, VideoDetailActivity.this, new IBaseLoadHandler() {
				@Override
				public void onDataBack(Object result) {
					dismissLoading();
					try {
						String orderId = (String) result;
						if (TextUtils.isEmpty(orderId)) {
							onDataFail(DataFailType.DATA_FAIL);
						} else {

							GlobalUtils.onEventProxy(getApplicationContext(), "POP_BUY_Activate");
							ActUtils.toPayWebAct(VideoDetailActivity.this, orderId, 1, false);
						}
					} catch (Exception e) {
						e.printStackTrace();
						onDataFail(DataFailType.DATA_FAIL);
					}
				}

				@Override
				public void onDataFail(DataFailType failType) {
					dismissLoading();
					ToastUtils.showShort(getApplicationContext(), failType.getDesc());
				}
			});

		}
	};

	/**
	 * In landscape, back returns to portrait instead of leaving; the baseline reset means the
	 * device must tilt 8 or more from its new pose before the sensor can rotate the screen again.
	 */
	@Override
	public void onBackPressed() {
		// 在全屏状态下点后退按钮 返回到竖屏状态
		if (orientationState == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
			|| orientationState == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {

			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			needsSensorBaseline = true;
			orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Landscape switches the container to mode 0, the video to layout 3 and the window to
	 * fullscreen; portrait restores mode 1, layout 1 and the normal window. The duration panel is
	 * hidden on either change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoContainer.setMode(0);
			isFullscreen = true;

			// Decides which landscape is recorded: an expand click or a negative sensor x records
			// reverse landscape, and anything else records normal landscape. Example: readings of
			// x -9.6 and y 0.3 set sensorLandscape to true, which gives reverse landscape.
			updateSensorOrientation();
			if (expandPending || sensorLandscape) {
				orientationState = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				expandPending = false;
			} else {
				orientationState = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}

			videoView.setVideoLayout(3);
			setFullscreenFlag(true);
			mediaController.setBtnExpandCollapseStatus(false);
			if (mediaController.isDurationContainerShow()) {
				mediaController.setDurationContainerHide();
			}
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			videoContainer.setMode(1);
			isFullscreen = false;
			orientationState = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			videoView.setVideoLayout(1);
			setFullscreenFlag(false);
			mediaController.setBtnExpandCollapseStatus(true);
			if (mediaController.isDurationContainerShow()) {
				mediaController.setDurationContainerHide();
			}
		}

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Clears and refills displayLessons in place, so the list object handed to the adapter stays
	 * the same; a tab value other than 1 or 2 leaves it empty.
	 */
	private void filterLessonsByTab(int tab) {
		if (displayLessons != null && displayLessons.size() > 0) {
			displayLessons.clear();
		}
		switch (tab) {
			case TAB_NEW:

				for (TempLesson data : allLessons) {
					if (data.isNewVersionLesson) {
						displayLessons.add(data);
					}
				}
				break;
			case TAB_OLD:

				for (TempLesson data : allLessons) {
					if (!data.isNewVersionLesson) {
						displayLessons.add(data);
					}
				}
				break;
		}
	}

	/**
	 * When the lesson has no URL, only the selection highlight changes. Otherwise it saves the old
	 * lesson's progress at the player's current position, switches lessonId and loads or creates
	 * the new lesson's bean into the existing TimeKeeper, starting at position 0. It then points
	 * the service at the new id, or binds the service if it is not yet connected, and restarts the
	 * player.
	 */
	private void playLesson(int pos) {
		lessonAdapter.setSelectedPosition(pos);

		if (!StringUtils.isEmpty(lessonAdapter.getItem(pos).download_url)) {
			playUri = Uri.parse(lessonAdapter.getItem(pos).download_url);
			mediaController.setVideoTitle(lessonAdapter.getItem(pos).title);

			// Order matters: the save uses the TimeKeeper's current bean at the old position, and
			// only after lessonId changes does applyTimeKeeperBean look up and swap in the new
			// lesson's bean.
			currentPlayPosition = videoView.getCurrentPosition();
			saveTimeKeeperBean();
			lessonId = lessonAdapter.getItem(pos).lesson_id;
			currentPlayPosition = 0;

			applyTimeKeeperBean();

			if (timeKeeperService == null) {
				bindTimeKeeperService();
			} else {
				timeKeeperService.setLectureId(lessonAdapter.getItem(pos).lesson_id);
			}

			startPlay();
		}
	}

	/**
	 * Resolves the URI host on a background thread and waits up to PING_TIMEOUT_MS (50 s) for an
	 * answer; an unreachable host or a lookup error only leads to the log in onHostUnreachable.
	 */
	private void checkHostReachable(final Uri uri) {
		if (reachabilityThread == null) {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					try {
						InetAddress inet = InetAddress.getByName(uri.getHost());
						if (!inet.isReachable(PING_TIMEOUT_MS)) {
							onHostUnreachable();
						} else if (reachabilityThread != null) {
							reachabilityThread.interrupt();
						}
					} catch (IOException e) {
						onHostUnreachable();
						e.printStackTrace();
					}
				}
			};
			reachabilityThread = new Thread(runnable);
		}
		reachabilityThread.start();
	}

	/**
	 * Looks up the stored bean for lessonId and the current user. When none exists, it returns a
	 * fresh bean with zeroed counters, tagged with the lesson and course ids. lessonId must be set
	 * first.
	 */
	private TimeKeeperBean loadOrCreateTimeKeeperBean() {
		TimeKeeperBean timeKeeperBean = TimeKeeperStorage.getInstance().findByUserAndLesson(lessonId, UserHelper.getUserId(VideoDetailActivity.this));

		if (timeKeeperBean == null) {
			timeKeeperBean = new TimeKeeperBean();
			timeKeeperBean.setCompleted(0);
			timeKeeperBean.setCurrent_time(0L);
			timeKeeperBean.setCurrent_position(0L);
			timeKeeperBean.setTotal_play_time(0L);
			timeKeeperBean.setLesson_id(lessonId);
			timeKeeperBean.setCourse_id(courseId);
		}

		return timeKeeperBean;
	}

	/**
	 * Does nothing until a TimeKeeper exists, which first happens when loadDownloadUrls
	 * auto-starts a lesson.
	 */
	private void applyTimeKeeperBean() {
		if (timeKeeper != null) {
			timeKeeperBean = loadOrCreateTimeKeeperBean();
			timeKeeper.setTimeKeeperBean(timeKeeperBean);
		}
	}

	/**
	 * 根据当前传感器的x、y值更新 sensorLandscape。
	 */
	private void updateSensorOrientation() {
		// True only for a negative x together with a non-zero y; x of -9 with y of exactly 0
		// leaves it false.
		if ((currentSensorValues[0] < 0f && currentSensorValues[1] > 0f)
			|| (currentSensorValues[0] < 0f && currentSensorValues[1] < 0f)) {
			sensorLandscape = true;
		} else {
			sensorLandscape = false;
		}
	}

	/**
	 * Needs both a URI and the player. It shows loading, stops any current stream before setting
	 * the new URI, and hides the cover; the info listener hides the loading indicator when
	 * buffering ends.
	 */
	private void startPlay() {
		if (playUri == null || videoView == null) {
			return;
		}
		mediaController.showLoading();
		LogUtils.w(TAG, "test_6 startPlay  mRlLoadingContainer.visible");

		videoView.stopPlayback();
		videoView.setVideoURI(playUri);
		coverImage.setVisibility(View.GONE);
	}

	/**
	 * Styles the chosen tab as checked, refilters displayLessons and gives it to the adapter
	 * without unlock info; any lessonTab other than 1 counts as the old tab.
	 */
	private void refreshTabs() {
		if (lessonTab == 1) {
			newTab.setTextColor(getResources().getColor(R.color.common_white));
			newTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_checked);

			oldTab.setTextColor(getResources().getColor(R.color.primary_color));
			oldTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_normal);

			filterLessonsByTab(TAB_NEW);
			lessonAdapter.setLessons(displayLessons);
		} else {
			oldTab.setTextColor(getResources().getColor(R.color.common_white));
			oldTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_checked_right);

			newTab.setTextColor(getResources().getColor(R.color.primary_color));
			newTab.setBackgroundResource(R.drawable.shape_video_detail_lv_header_bg_normal_right);

			filterLessonsByTab(TAB_OLD);
			lessonAdapter.setLessons(displayLessons);
		}
	}

	private void keepScreenOn() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
								WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/**
	 * Stops playback, lets the TimeKeeper clean up, unbinds the service and unregisters from
	 * EventBus. The unregister pairs with the register in onCreate; without it the bus would keep
	 * holding this activity.
	 */
	@Override
	protected void onDestroy() {
		if (videoView != null) {
			videoView.stopPlayback();
		}
		if (timeKeeper != null) {
			timeKeeper.onDestory();
		}

		if (timeKeeperConnection != null) {
			unbindService(timeKeeperConnection);
			timeKeeperService = null;
		}
		if (reachabilityThread != null) {
			reachabilityThread.interrupt();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Both payment success types hide the buy bar, mark the course as bought, redraw the list
	 * unlocked and bind the time service if it is not bound yet; other message types are ignored.
	 */
	public void onEventMainThread(PayMessage message) {
		switch (message.type) {
			case PAY_SUCCESS:
			case WX_PAY_SUCCESS:
				bottomLayout.clearAnimation();
				bottomLayout.setVisibility(View.GONE);
				isPurchased = true;
				lessonAdapter.setLessonsWithUnlock(displayLessons, true);
				if (timeKeeperService == null) {
					bindTimeKeeperService();
				}
				return;
		}
	}

	/**
	 * Captures the position for onResume and for the saved bean, pauses, saves progress and stops
	 * listening to whichever sensor initSensors chose.
	 */
	@Override
	protected void onPause() {

		lastPlayPosition = videoView.getCurrentPosition();
		mediaController.pause();
		currentPlayPosition = videoView.getCurrentPosition();
		saveTimeKeeperBean();
		if (sensorManager != null) {
			if (gravitySensor != null) {
				sensorManager.unregisterListener(this, gravitySensor);
			} else {
				sensorManager.unregisterListener(this, fallbackSensor);
			}
		}
		super.onPause();
	}

	/**
	 * Seeks to the position captured in onPause and starts playback; on the first resume
	 * lastPlayPosition is 0. The play icon is hidden and the loading indicator shown until
	 * buffering ends.
	 */
	@Override
	protected void onResume() {
		// 继续播放
		if (videoView != null) {
			videoView.seekTo(lastPlayPosition);
			videoView.start();

			if (mediaController != null) {
				mediaController.hideBtnPlayIcon();
				mediaController.showLoading();
			}
		}

		if (sensorManager != null) {
			if (gravitySensor != null) {
				sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
			} else {
				sensorManager.registerListener(this, fallbackSensor, SensorManager.SENSOR_DELAY_NORMAL);
			}
		}
		super.onResume();
	}

	/**
	 * Events from any other sensor are ignored. The first reading after needsSensorBaseline
	 * becomes the new baseline, and every reading is copied into currentSensorValues for
	 * updateSensorOrientation. Example: with a portrait baseline y of 9.8, laying the device flat
	 * gives y 0.5, a change of 9.3, so the request switches to sensor orientation.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor != gravitySensor && event.sensor != fallbackSensor) {
			return;
		}

		float[] newSensorValues = event.values;

		if (needsSensorBaseline) {
			initialSensorValues[0] = newSensorValues[0];
			initialSensorValues[1] = newSensorValues[1];
			initialSensorValues[2] = newSensorValues[2];
			needsSensorBaseline = false;
		}

		currentSensorValues[0] = newSensorValues[0];
		currentSensorValues[1] = newSensorValues[1];
		currentSensorValues[2] = newSensorValues[2];

		//未锁定屏幕且当前不是传感器方向时，任一轴相对基准值变化达到8，就交由传感器决定屏幕方向
		if (!screenLocked) {
			if (orientationState != ActivityInfo.SCREEN_ORIENTATION_SENSOR
				&& (Math.abs(initialSensorValues[0] - newSensorValues[0]) >= 8f
					|| Math.abs(initialSensorValues[1] - newSensorValues[1]) >= 8f
					|| Math.abs(initialSensorValues[2] - newSensorValues[2]) >= 8f)) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Sets or clears only FLAG_FULLSCREEN in the window attributes; other flags, such as
	 * keep-screen-on, are left as they are.
	 */
	private void setFullscreenFlag(boolean full) {
		WindowManager.LayoutParams attrs = getWindow().getAttributes();
		if (full) {
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
		} else {
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		getWindow().setAttributes(attrs);
	}

	/**
	 * Every size change reported by the container resets the video to layout 3, the same layout
	 * the landscape branch of onConfigurationChanged uses.
	 */
	@Override
	public void onSizeChange() {
		//强制使用布局模式3
		videoView.setVideoLayout(3);
	}

	/**
	 * Only delegates; progress is saved in onPause.
	 */
	@Override
	protected void onStop() {
		super.onStop();
	}
}
