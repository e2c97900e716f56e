/*
 * Hosts a live classroom screen. It initialises the shared Edu object from the launching Intent,
 * builds every presenter once, and then attaches a portrait or landscape set of views as the
 * orientation changes. Startup runs setupActivity. It either logs in at once (landscape) or defers
 * login through a delayed handler message to onLoginReady, which first creates the module and app
 * views. Orientation changes flow through updateScreenOrientation, which swaps the other
 * orientation's views out while keeping their presenters, then posts
 * OnScreenOrientationChangedEvent on the EventBus. Quitting, re-entering, sharing, payment and
 * external links arrive as EventBus events or public calls, and most are forwarded to the
 * ILivePlugin. All teardown goes through release(), which the released flag makes run at most
 * once.
 */
package com.zaltenex.edu;

import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.app.AppControl;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.view.TeacherCameraPresenter;
import com.zaltenex.edu.app.camera.view.TeacherCameraView;
import com.zaltenex.edu.app.course.CoursePresenter;
import com.zaltenex.edu.app.course.CourseView;
import com.zaltenex.edu.app.deskshare.DeskSharePresenter;
import com.zaltenex.edu.app.deskshare.DeskShareView;
import com.zaltenex.edu.app.preview.PreviewPresenter;
import com.zaltenex.edu.app.preview.PreviewView;
import com.zaltenex.edu.app.whiteboard.WhiteboardPresenter;
import com.zaltenex.edu.app.whiteboard.WhiteboardView;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.ad.AdComponent;
import com.zaltenex.edu.component.answercard.AnswerCardComponent;
import com.zaltenex.edu.component.assistant.AssistantComponent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.component.chat.RoomChatComponent;
import com.zaltenex.edu.component.conversation.ConversationComponent;
import com.zaltenex.edu.component.courseware.CoursewareComponent;
import com.zaltenex.edu.component.goods.GoodsComponent;
import com.zaltenex.edu.component.iap.broadcast.PayResultBroadcastHandler;
import com.zaltenex.edu.component.mic.MicComponent;
import com.zaltenex.edu.component.notice.NoticeComponent;
import com.zaltenex.edu.component.share.ShareComponent;
import com.zaltenex.edu.component.teacherinfo.TeacherInfoComponent;
import com.zaltenex.edu.component.videoquality.QualityComponent;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.component.viewstate.ViewStateComponent;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.component.viewstate.message.OnCloseMarqueeNoticeEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.component.whiteboard.WhiteboardComponent;
import com.zaltenex.edu.module.actionbar.view.ActionBarPresenter;
import com.zaltenex.edu.module.actionbar.view.ActionBarView;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.activity.message.OpenActionEvent;
import com.zaltenex.edu.module.activity.message.OpenAssistMiniprogramEvent;
import com.zaltenex.edu.module.activity.message.OpenCourseCenterEvent;
import com.zaltenex.edu.module.activity.message.QuitClassEvent;
import com.zaltenex.edu.module.activity.message.ReenterClassEvent;
import com.zaltenex.edu.module.ad.view.AdPresenter;
import com.zaltenex.edu.module.ad.view.AdView;
import com.zaltenex.edu.module.answercard.view.AnswerCardPresenter;
import com.zaltenex.edu.module.assist.view.AssistPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserPresenter;
import com.zaltenex.edu.module.broswer.view.BrowserView;
import com.zaltenex.edu.module.camcontrol.view.CameraControlPresenter;
import com.zaltenex.edu.module.camcontrol.view.CameraControlView;
import com.zaltenex.edu.module.consultation.view.ConsultationPresenter;
import com.zaltenex.edu.module.consultation.view.ConsultationView;
import com.zaltenex.edu.module.coupon.view.CouponPresenter;
import com.zaltenex.edu.module.coupon.view.CouponView;
import com.zaltenex.edu.module.discuss.view.DiscussPresenter;
import com.zaltenex.edu.module.discuss.view.DiscussView;
import com.zaltenex.edu.module.discuss.widget.DiscussMarqueeNotice;
import com.zaltenex.edu.module.failhandle.view.FailHandlePresenter;
import com.zaltenex.edu.module.failhandle.view.FailHandleView;
import com.zaltenex.edu.module.floataction.view.FloatActionPresenter;
import com.zaltenex.edu.module.floataction.view.FloatActionView;
import com.zaltenex.edu.module.floatwindow.FloatWindowParamManager;
import com.zaltenex.edu.module.floatwindow.FloatWindowService;
import com.zaltenex.edu.module.gesture.view.GesturePresenter;
import com.zaltenex.edu.module.gesture.view.GestureView;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.goods.view.GoodsPresenter;
import com.zaltenex.edu.module.goods.view.GoodsView;
import com.zaltenex.edu.module.miccontrol.view.MicControlPresenter;
import com.zaltenex.edu.module.miccontrol.view.MicControlView;
import com.zaltenex.edu.module.notice.view.NoticePresenter;
import com.zaltenex.edu.module.notice.view.NoticeView;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutPresenter;
import com.zaltenex.edu.module.portraitlayout.view.PortraitLayoutView;
import com.zaltenex.edu.module.rank.RankComponent;
import com.zaltenex.edu.module.seckill.view.SeckillPresenter;
import com.zaltenex.edu.module.seckill.view.SeckillView;
import com.zaltenex.edu.module.share.message.WxShareEvent;
import com.zaltenex.edu.module.share.view.SharePresenter;
import com.zaltenex.edu.module.share.view.ShareView;
import com.zaltenex.edu.module.signal.SignalComponent;
import com.zaltenex.edu.module.signal.view.SignalPresenter;
import com.zaltenex.edu.module.signal.view.SignalView;
import com.zaltenex.edu.module.signin.view.SignInPresenter;
import com.zaltenex.edu.module.signin.view.SignInView;
import com.zaltenex.edu.module.slide.message.SetSlideVisibilityEvent;
import com.zaltenex.edu.module.slide.view.SlidePresenter;
import com.zaltenex.edu.module.slide.view.SlideView;
import com.zaltenex.edu.module.tabbar.view.TabBarPresenter;
import com.zaltenex.edu.module.tabbar.view.TabBarView;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraisePresenter;
import com.zaltenex.edu.module.teacherappraise.view.TeacherAppraiseView;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoPresenter;
import com.zaltenex.edu.module.teacherinfo.view.TeacherInfoView;
import com.zaltenex.edu.module.team.view.TeamPresenter;
import com.zaltenex.edu.module.team.view.TeamView;
import com.zaltenex.edu.module.textinput.message.OnTextInputCloseEvent;
import com.zaltenex.edu.module.textinput.view.TextInputPresenter;
import com.zaltenex.edu.module.textinput.view.TextInputView;
import com.zaltenex.edu.module.title.view.TitlePresenter;
import com.zaltenex.edu.module.title.view.TitleView;
import com.zaltenex.edu.module.toolbar.view.ToolbarPresenter;
import com.zaltenex.edu.module.toolbar.view.ToolbarView;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlPresenter;
import com.zaltenex.edu.module.whiteboardcontrol.view.WhiteboardControlView;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbPresenter;
import com.zaltenex.edu.module.whiteboardthumb.view.WhiteboardThumbView;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareMedia;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.LayoutHelper;
import com.zaltenex.ghost.utils.PackageUtils;
import com.zaltenex.ghost.utils.PermissionUtils;
import com.zaltenex.ghost.utils.RomUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.ghost.widget.base.BaseActivity;
import com.zaltenex.ghost.widget.dialog.CommonDialogView;
import com.zaltenex.im.MessageService;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.event.EnvironmentEvent;
import com.zaltenex.whiteboard.WhiteboardService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * Presenters are created once per instance and outlive the views attached to them across
 * orientation switches. CacheActivity tracks instances, so a new launch can close a room that is
 * still open.
 */
public class EduActivity extends BaseActivity {
    private static final String TAG = "LC:EduActivity";

    /**
     * Holds services, components, the launcher and the plugin. It is initialised in setupActivity
     * and uninitialised near the end of release().
     */
    private Edu edu;
    private AppControl appControl;
    private GroupManager groupManager;
    /** 页面方向 */
    private ScreenOrientation screenOrientation;

    /**
     * Set in onStop and cleared in onResume and setupActivity. It is read when picture-in-picture
     * ends, to tell a user closing the window of a backgrounded room from a normal return.
     */
    private boolean stoppedInBackground;
    /**
     * Result of edu.init. When false, every lifecycle callback returns early and the activity
     * finishes straight away.
     */
    private boolean initialized;
    /**
     * Once true, release() is a no-op, and onConfigurationChanged, onLoginReady, onPause and
     * onStop skip their work.
     */
    private boolean released;
    /**
     * Last link received from OpenActionEvent. It starts empty, so the startsWith check in
     * onResume fails until an event arrives.
     */
    private String pendingAppUrl;

    /**
     * Carries only MSG_LOGIN. release() removes any queued login message and then drops the
     * handler.
     */
    private Handler eventHandler;

    /** 是否被画中画隐藏了 */
    private boolean slideHiddenByPip;

    //---横竖屏公共部分---//
    private ActionBarView actionBarView;
    private ActionBarPresenter actionBarPresenter;

    //---竖屏---//
    private TabBarView tabBarView;
    private DiscussView discussView;
    private NoticeView noticeView;
    private TeacherInfoView teacherInfoView;
    private TeacherAppraiseView teacherAppraiseView;
    private ToolbarView toolbarView;
    private MicControlView micControlView;
    private WhiteboardControlView whiteboardControlView;

    private TabBarPresenter tabBarPresenter;
    private DiscussPresenter discussPresenter;
    private ConsultationPresenter consultationPresenter;
    private TeacherInfoPresenter teacherInfoPresenter;
    private TeacherAppraisePresenter teacherAppraisePresenter;
    private ToolbarPresenter toolbarPresenter;
    private NoticePresenter noticePresenter;
    private MicControlPresenter micControlPresenter;
    private WhiteboardControlPresenter whiteboardControlPresenter;

    //---横屏---//
    private WhiteboardThumbView whiteboardThumbView;
    private TitleView titleView;

    private WhiteboardThumbPresenter whiteboardThumbPresenter;
    private TitlePresenter titlePresenter;

    //---模块---//
    private GoodsView goodsView;
    private GoodsPresenter goodsPresenter;
    private ConsultationView consultationView;
    private CouponView couponView;
    private CouponPresenter couponPresenter;
    private SeckillView seckillView;
    private SeckillPresenter seckillPresenter;
    private AdView adView;
    private AdPresenter adPresenter;
    private TeamView teamView;
    private TeamPresenter teamPresenter;
    private ShareView shareView;
    private SharePresenter sharePresenter;
    private FloatActionView floatActionView;
    private FloatActionPresenter floatActionPresenter;
    private SlideView slideView;
    private SlidePresenter slidePresenter;
    private GestureView gestureView;
    private GesturePresenter gesturePresenter;
    private CameraControlView cameraControlView;
    private CameraControlPresenter cameraControlPresenter;
    private FailHandleView failHandleView;
    private FailHandlePresenter failHandlePresenter;
    // 横竖间切换
    private PortraitLayoutView portraitLayoutView;
    private PortraitLayoutPresenter portraitLayoutPresenter;
    private AssistPresenter assistPresenter;
    // 答题卡
    private AnswerCardPresenter answerCardPresenter;
    private SignalView signalView;
    private SignalPresenter signalPresenter;
    // 浏览器
    private BrowserView browserView;
    private BrowserPresenter browserPresenter;
    // 签到
    private SignInView signInView;
    private SignInPresenter signInPresenter;
    // 文本输入
    private TextInputView textInputView;
    private TextInputPresenter textInputPresenter;

    private LiveEventModel liveEventModel;

    //---应用---//
    private DeskSharePresenter deskSharePresenter;
    private WhiteboardPresenter whiteboardPresenter;
    private DeskShareView deskShareView;
    private WhiteboardView whiteboardView;
    private PreviewView previewView;
    private PreviewPresenter previewPresenter;
    private TeacherCameraView teacherCameraView;
    private TeacherCameraPresenter teacherCameraPresenter;
    private CoursePresenter coursePresenter;
    private CourseView courseView;

    /** 默认横屏 */
    private boolean landscapeLayout;
    /**
     * Set when the user agrees to open the overlay permission settings. onResume consumes it once
     * and clears it.
     */
    private boolean pendingAppResume;
    /**
     * Copied from OpenActionEvent.type and turned into a label in openAppActivity.
     */
    private int belongSeatType;
    /**
     * Mirrors whether startFloatWindow has started FloatWindowService, so repeated starts send no
     * second intent.
     */
    private boolean floatWindowRunning;
    /**
     * Hidden while in picture-in-picture and shown again when it ends.
     */
    private View floatLayout;

    /**
     * screenOrientation starts as None, so the first updateScreenOrientation call never takes its
     * same-orientation early return.
     */
    public EduActivity() {
        this.edu = Edu.INSTANCE;
        this.appControl = new AppControl();
        this.groupManager = new GroupManager();
        this.screenOrientation = ScreenOrientation.None;
        this.initialized = false;
        this.released = false;
        this.landscapeLayout = true;

        this.pendingAppUrl = "";
        // The handler is bound to this activity here, before onCreate, so setupActivity can queue
        // MSG_LOGIN.
        this.eventHandler = new MyEventHandler().setTarget(this);
    }

    /**
     * Dispatches MSG_LOGIN to onLoginReady on the activity handed to onMessage. Any other message
     * code is ignored.
     */
    private static class MyEventHandler extends WeakEventHandler<EduActivity> {
        public static final int MSG_LOGIN = 100;

        @Override
        public void onMessage(EduActivity activity, int msg) {
            if (msg == MSG_LOGIN) {
                activity.onLoginReady();
            }
        }
    }

    /**
     * Recomputes ViewLayout metrics and maps the new configuration to Portrait or Landscape. It
     * then relays out with notifyChange true, so module and app views are also created and
     * listeners are told.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            if (released) {
                return;
            }
            CLog.logVerbose(TAG, "onConfigurationChanged " + newConfig.orientation);
            ViewLayout.updateMetrics(this);
            ScreenOrientation newOrientation = ScreenOrientation.Portrait;
            // Picture-in-picture counts as landscape even when the configuration reports portrait,
            // so the app views use the landscape arrangement in the small window.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ||
                    (RomUtils.supportsPictureInPicture() && isInPictureInPictureMode())) {
                newOrientation = ScreenOrientation.Landscape;
            }
            updateScreenOrientation(newOrientation, true);
        } catch (Exception e) {
            CLog.logError(TAG, "onConfigurationChanged with exception: " + e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A room from an earlier launch may still be open; all cached room activities are finished
        // before this one initialises Edu again.
        if (edu.mInited) {
            // 强制关闭之前直播间页面
            CacheActivity.finishAll();
        }

        App.init(this);
        // Dropping the saved fragment state stops the FragmentManager from restoring old view
        // fragments. The views are always rebuilt fresh by the add* methods.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
        // The screen stays on during class, and the soft keyboard does not resize or pan the
        // layout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.lc_activity_liveclass);

        // Stops any floating window left running by openAppActivity, which starts one just before
        // quitting a room.
        stopFloatWindow();

        setupActivity();
        // Registered even when setupActivity has already finished the activity; onDestroy removes
        // it unconditionally.
        CacheActivity.addActivity(this);
    }

    /**
     * The order matters. Edu must initialise before presenters can fetch services, presenters must
     * exist before any view is attached, and login is triggered only after the first layout.
     */
    private void setupActivity() {
        stoppedInBackground = false;
        slideHiddenByPip = false;

        // Start time used below to pick the login delay.
        long start = System.currentTimeMillis();

        initialized = edu.init(this, getIntent());
        // On failed init, the activity finishes and every cached room activity is cleared. The
        // later lifecycle callbacks then see initialized false and do nothing.
        if (!initialized) {
            finish();

            // 清理掉可能存在的页面
            CacheActivity.clearActivities();
            return;
        }

        CLog.logInfo(TAG, "onCreate");
        // Registers the onEventMainThread handlers; release() unregisters them.
        EventBus.getDefault().register(this);

        initLayout();
        initPresenters();

        // Compares the stored orientation with the one the activity currently requests. If they
        // differ, the method only requests the stored one, and no views are built on this path.
        ScreenOrientation newOrientation = OrientationSetting.getScreenOrientation(this);
        boolean matched = isOrientationMatched(newOrientation, getRequestedOrientation());
        // On this path landscapeLayout keeps its constructor value true, so the code below calls
        // edu.login() directly instead of scheduling MSG_LOGIN.
        if (!matched) {
            setScreenOrientation(newOrientation);
        } else {
            // 设置 landscapeLayout
            if (newOrientation == ScreenOrientation.Landscape) {
                // landscapeLayout also serves as notifyChange below. Landscape startup builds
                // module and app views immediately; portrait startup leaves that to onLoginReady.
                landscapeLayout = true;
            } else {
                landscapeLayout = false;
            }
            // 只用直接更新界面
            updateScreenOrientation(newOrientation, landscapeLayout);
        }

        // Unregistered in release().
        PayResultBroadcastHandler.register(this);

        // 竖屏时延迟登录
        if (!landscapeLayout) {
            // In portrait, the course view is attached and registered with appControl before
            // login. addAppViews later skips it because the field is already set.
            if (courseView == null) {
                ViewGroup appContainer = (ViewGroup) findViewById(R.id.lc_liveclass_apps);
                courseView = new CourseView(this);
                courseView.setPresenter(coursePresenter);
                appContainer.addView(courseView);
                appControl.addView(AppType.Course, courseView);
                appControl.setScreenOrientation(screenOrientation);
            }
            // Slow startups get a longer login delay. Example: setup took 1200 ms, which is over
            // 1000, so MSG_LOGIN fires after 1100 ms; setup of 300 ms gives 600 ms. Removing
            // queued messages first keeps only one login pending.
            if (System.currentTimeMillis() - start > 1000) {
                eventHandler.removeMessages(MyEventHandler.MSG_LOGIN);
                eventHandler.sendEmptyMessageDelayed(MyEventHandler.MSG_LOGIN, 1100);
            } else {
                eventHandler.removeMessages(MyEventHandler.MSG_LOGIN);
                eventHandler.sendEmptyMessageDelayed(MyEventHandler.MSG_LOGIN, 600);
            }
        } else {
            // Landscape startup already built its views in updateScreenOrientation, so login can
            // start at once.
            edu.login();
        }

        // Runs after orientation is settled, so isFullScreen reflects the layout just chosen.
        initEventModel();
    }

    /**
     * Builds the analytics model reused by reportLiveEvent. Without a launcher, the id and name
     * fields stay unset and only isFullScreen is filled.
     */
    private void initEventModel() {
        EduLauncher launcher = edu.getLauncher();
        liveEventModel = new LiveEventModel();
        if (launcher != null) {
            // Numeric ids become strings through concatenation. The exam name is also
            // concatenated, so a null name becomes the text "null".
            liveEventModel.classID = launcher.getRoomId() + "";
            liveEventModel.className = launcher.getCourseName();
            liveEventModel.CourselessonID = launcher.getLessonId() + "";
            liveEventModel.CourselessonName = launcher.getLessonName();
            liveEventModel.examinationID = launcher.getExamId() + "";
            liveEventModel.examinationName = launcher.getExamName() + "";
        }
        liveEventModel.isFullScreen = (screenOrientation == ScreenOrientation.Landscape);
    }

    /**
     * Sizes the portrait video placeholder and the toolbar container to the shared video height,
     * and caches the float layout for picture-in-picture toggling.
     */
    private void initLayout() {
        CLog.logVerbose(TAG, "initLayout");
        LayoutHelper.setHeight(findViewById(R.id.lc_p_main_video_ph), ViewLayout.videoHeight);
        LayoutHelper.setHeight(findViewById(R.id.lc_p_fragment_toolbar), ViewLayout.videoHeight);
        floatLayout = findViewById(R.id.float_layout);
    }

    /**
     * Fetches every service and component from edu and builds all presenters up front. The views
     * made later in createViews, add*Views and setupActivity attach to these instances.
     */
    private void initPresenters() {
        CLog.logInfo(TAG, "initPresenters begin");
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        MediaService mediaService = edu.getMediaService();
        CourseService courseService = edu.getCourseService();
        SuiteService suiteService = edu.getSuiteService();
        InteractiveService interactiveService = edu.getInteractiveService();
        WhiteboardService whiteboardService = edu.getWhiteboardService();
        ClassRoomService classRoomService = edu.getClassRoomService();
        EduLauncher launcher = edu.getLauncher();
        MessageService messageService = edu.getMessageService();

        // Each getComponent call is typed by assignment, so each ComponentType must map to the
        // matching component class.
        MicComponent micComponent = edu.getComponent(ComponentType.Mic);
        RoomChatComponent roomChatComponent = edu.getComponent(ComponentType.RoomChat);
        AssistantComponent assistantComponent = edu.getComponent(ComponentType.Assistant);
        ConversationComponent conversationComponent = edu.getComponent(ComponentType.Conversation);
        NoticeComponent noticeComponent = edu.getComponent(ComponentType.Notice);
        CameraComponent cameraComponent = edu.getComponent(ComponentType.Camera);
        AnswerCardComponent answerCardComponent = edu.getComponent(ComponentType.AnswerCard);
        ViewStateComponent viewStateComponent = edu.getComponent(ComponentType.ViewState);
        WhiteboardComponent whiteboardComponent = edu.getComponent(ComponentType.Whiteboard);
        SignalComponent signalComponent = edu.getComponent(ComponentType.Signal);
        GoodsComponent goodsComponent = edu.getComponent(ComponentType.Goods);
        QualityComponent qualityComponent = edu.getComponent(ComponentType.Quality);
        AdComponent adComponent = edu.getComponent(ComponentType.Ad);
        ShareComponent shareComponent = edu.getComponent(ComponentType.Share);
        RankComponent rankComponent = edu.getComponent(ComponentType.Rank);
        CoursewareComponent coursewareComponent = edu.getComponent(ComponentType.Courseware);
        TeacherInfoComponent teacherInfoComponent = edu.getComponent(ComponentType.TeacherInfo);

        //---Init module presenters---//
        tabBarPresenter = new TabBarPresenter(courseService, viewStateComponent, roomChatComponent,
                teacherInfoComponent, noticeComponent);
        discussPresenter = new DiscussPresenter(launcher, roomChatComponent, viewStateComponent,
                suiteService, interactiveService, goodsComponent, assistantComponent);
        consultationPresenter = new ConsultationPresenter(this, launcher, assistantComponent,
                conversationComponent, viewStateComponent);
        teacherInfoPresenter = new TeacherInfoPresenter(launcher, teacherInfoComponent, viewStateComponent);
        teacherAppraisePresenter = new TeacherAppraisePresenter();
        toolbarPresenter = new ToolbarPresenter(signalComponent, courseService);
        noticePresenter = new NoticePresenter(noticeComponent, viewStateComponent);
        cameraControlPresenter = new CameraControlPresenter();
        micControlPresenter = new MicControlPresenter();
        whiteboardControlPresenter = new WhiteboardControlPresenter();
        textInputPresenter = new TextInputPresenter(messageService);

        // 横竖公共
        actionBarPresenter = new ActionBarPresenter();
        whiteboardThumbPresenter = new WhiteboardThumbPresenter(suiteService, whiteboardService);
        titlePresenter = new TitlePresenter(courseService, noticeComponent, signalComponent,
                assistantComponent, coursewareComponent, launcher);
        gesturePresenter = new GesturePresenter(this);
        goodsPresenter = new GoodsPresenter(interactiveService, courseService, launcher);
        assistPresenter = new AssistPresenter(suiteService, launcher, this, groupManager);
        couponPresenter = new CouponPresenter(suiteService, launcher, courseService);
        seckillPresenter = new SeckillPresenter(interactiveService, launcher);
        // The launcher is dereferenced here and in the answer-card and sign-in presenters, so
        // initPresenters needs a launcher to be present.
        adPresenter = new AdPresenter(adComponent, launcher.getAppToken());
        teamPresenter = new TeamPresenter(interactiveService);
        sharePresenter = new SharePresenter(shareComponent);
        floatActionPresenter = new FloatActionPresenter(suiteService, noticeComponent, goodsComponent);
        slidePresenter = new SlidePresenter(edu.getLauncher(), roomChatComponent, suiteService, assistantComponent);
        failHandlePresenter = new FailHandlePresenter(interactiveService, suiteService,
                whiteboardService, classRoomService);
        portraitLayoutPresenter = new PortraitLayoutPresenter();

        // The answer card presenter is given the portrait bottom container directly instead of a
        // view object.
        ViewGroup barFl = (ViewGroup) findViewById(R.id.lc_p_liveclass_bottom_view);
        answerCardPresenter = new AnswerCardPresenter(answerCardComponent, rankComponent, barFl, launcher.getAppUsername());
        signalPresenter = new SignalPresenter();
        browserPresenter = new BrowserPresenter();

        signInPresenter = new SignInPresenter(interactiveService, launcher.getAppUsername());

        //---Init app presenters---//
        whiteboardPresenter = new WhiteboardPresenter(suiteService, whiteboardService, courseService);

        deskSharePresenter = new DeskSharePresenter(suiteService);
        previewPresenter = new PreviewPresenter(courseService, cameraComponent, mediaService);
        teacherCameraPresenter = new TeacherCameraPresenter(mediaService, courseService, suiteService);
        // coursePresenter must exist before setupActivity's portrait branch, which attaches it to
        // an early CourseView.
        coursePresenter = new CoursePresenter(courseService, suiteService);


        //---Commit module transaction---//
        transaction.commit();
        CLog.logInfo(TAG, "initPresenters end");
    }

    /**
     * A new launch closes the current room, clearing cached activities, and then starts the
     * incoming Intent as a fresh activity.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 关闭当前直播间后用新的 Intent 重新打开
        CLog.logError(TAG, "onNewIntent");
        quitClass();
        startActivity(intent);
    }

    /**
     * stoppedInBackground is cleared before the initialized check, so it resets even on a failed
     * start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stoppedInBackground = false;
        if (!initialized) {
            return;
        }

        CLog.logInfo(TAG, "onResume");
        // Modules learn that the screen is visible through OnEduActivityEvent instead of a direct
        // call.
        EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.RESUME));

        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onEnter(this);
        }

        // Resolves the overlay permission flow started by showFloatWindowDialog. If permission was
        // granted, it opens the link and quits the room; otherwise it stops the floating window
        // started before the settings screen. In both cases the flag is cleared so this runs once.
        if (pendingAppResume && pendingAppUrl.startsWith("app://")) {
            if (PermissionUtils.hasOverlayPermission(this)) {
                openAppActivity(pendingAppUrl, true);
            } else {
                stopFloatWindow();
            }
            CLog.logInfo(TAG, "onResume : " + pendingAppUrl);
            pendingAppResume = false;
        }
    }

    /**
     * Reports the app as foreground to metrics; onStop reports background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!initialized) {
            return;
        }

        MetricsEvent.create()
                .setCategory("Environment")
                .putLabel(EnvironmentEvent.Status.app.getKey(), "foreground")
                .postNormal();
    }

    /**
     * After release, only the metrics and the stoppedInBackground flag still update; no STOP event
     * is posted to torn-down modules.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (!initialized) {
            return;
        }
        // Read by onPictureInPictureModeChanged to detect the picture-in-picture window being
        // closed while the room sits in the background.
        stoppedInBackground = true;
        MetricsEvent.create()
                .setCategory("Environment")
                .putLabel(EnvironmentEvent.Status.app.getKey(), "background")
                .postNormal();

        CLog.logInfo(TAG, "onStop");
        if (!released) {
            // 进入后台
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.STOP));
        }
    }

    /**
     * PAUSE is posted only while the room is live, matching onStop.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (!initialized) {
            return;
        }

        CLog.logInfo(TAG, "onPause");
        if (!released) {
            // 退出界面
            EventBus.getDefault().post(new OnEduActivityEvent(ActivityEvent.PAUSE));
        }
    }

    /**
     * super is never called, so Back only asks for confirmation and the room closes through
     * quitClass.
     */
    @Override
    public void onBackPressed() {
        CLog.logInfo(TAG, "onBackPressed");
        showQuitDialog();
    }

    /**
     * Removed from CacheActivity even when init failed. release() is a no-op if finish() already
     * ran it. The plugin is told of the exit after the teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CacheActivity.removeActivity(this);
        if (!initialized) {
            return;
        }
        CLog.logInfo(TAG, "onDestroy");
        release();

        // 调用直播平台管理器退出页面处理
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin != null) {
            livePlugin.onExit(this);
        }
    }

    /**
     * Entering picture-in-picture hides the float layout and, when the slide panel is showing,
     * hides it too, remembering that choice. Leaving restores only what was hidden here.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // Leaving picture-in-picture while stopped in the background means the user closed the
        // small window instead of expanding it, so the room is quit.
        if (stoppedInBackground && !isInPictureInPictureMode) {
            // 点击关闭按钮返回已停止在后台的直播间页面，则直接退出直播间
            quitClass();
        } else {
            // Recorded globally so other code that reads OrientationSetting can tell when the
            // window is in picture-in-picture.
            OrientationSetting.inPictureInPictureMode = isInPictureInPictureMode;
            // 画中画是否需要隐藏 SlideView 的处理
            if (isInPictureInPictureMode) {
                floatLayout.setVisibility(View.GONE);
                if (OrientationSetting.isSlideViewShown(this)) {
                    slideHiddenByPip = true;
                    // The second argument of SetSlideVisibilityEvent is true for both the hide
                    // here and the restore below and in release().
                    EventBus.getDefault().post(new SetSlideVisibilityEvent(false, true));
                } else {
                    slideHiddenByPip = false;
                }
            } else {
                if (slideHiddenByPip) {
                    EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
                    slideHiddenByPip = false;
                }
                floatLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Creates each module view at most once, guarded by null checks, so repeated orientation
     * changes and onLoginReady reuse existing views. Most take groupManager, which release()
     * clears to dismiss them together.
     */
    private void createViews() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (goodsView == null) {
            goodsView = new GoodsView(this, groupManager);
            goodsView.setPresenter(goodsPresenter);
        }
        if (consultationView == null) {
            // Whether notices show in the consultation view is fixed by the launcher when the view
            // is first created.
            consultationView = new ConsultationView(this, groupManager, edu.getLauncher().isShowNotice());
            consultationView.setPresenter(consultationPresenter);
        }
        if (couponView == null) {
            couponView = new CouponView(this, groupManager);
            couponView.setPresenter(couponPresenter);
        }
        if (seckillView == null) {
            seckillView = new SeckillView(this, groupManager);
            seckillView.setPresenter(seckillPresenter);
        }
        if (adView == null) {
            adView = new AdView(this, groupManager);
            adView.setPresenter(adPresenter);
        }
        if (teamView == null) {
            teamView = new TeamView(this);
            teamView.setPresenter(teamPresenter);
        }
        if (shareView == null) {
            shareView = new ShareView(this, groupManager);
            shareView.setPresenter(sharePresenter);
        }
        // The float action view is built from existing layout views instead of being inflated, and
        // is always created with portrait orientation.
        if (floatActionView == null) {
            View bigFL = findViewById(R.id.lc_p_btn_coupon);
            View smallFL = findViewById(R.id.lc_btn_wx);
            View iconFL = findViewById(R.id.lc_icon_view);
            TextView goodsNumTV = (TextView) findViewById(R.id.lc_btn_goods);
            View noticeMoveContainer = findViewById(R.id.lc_move_notice_layout);
            DiscussMarqueeNotice marqueeNotice = (DiscussMarqueeNotice) findViewById(R.id.lc_marquee_notice);
            floatActionView = new FloatActionView(ScreenOrientation.Portrait, iconFL,
                    bigFL, smallFL, noticeMoveContainer, marqueeNotice,
                    goodsNumTV);
            floatActionView.setPresenter(floatActionPresenter);
        }
        if (cameraControlView == null) {
            cameraControlView = new CameraControlView(this, groupManager);
            cameraControlView.setPresenter(cameraControlPresenter);
        }
        if (failHandleView == null) {
            failHandleView = new FailHandleView(this);
            failHandleView.setPresenter(failHandlePresenter);
        }
        // 横竖转换
        if (portraitLayoutView == null) {
            // Drives the portrait bottom background view for switches between orientations.
            View bottomBg = findViewById(R.id.lc_p_bottom_bg);
            portraitLayoutView = new PortraitLayoutView(bottomBg);
            portraitLayoutView.setPresenter(portraitLayoutPresenter);
        }
        if (signalView == null) {
            signalView = new SignalView(this);
            signalView.setPresenter(signalPresenter);
        }
        if (browserView == null) {
            browserView = new BrowserView(this);
            browserView.setPresenter(browserPresenter);
        }
        if (signInView == null) {
            signInView = new SignInView(this, groupManager);
            signInView.setPresenter(signInPresenter);
        }
        if (textInputView == null) {
            textInputView = new TextInputView(this);
            textInputView.setPresenter(textInputPresenter);
        }

        transaction.commitAllowingStateLoss();
    }

    /**
     * Cancelable confirmation; cancelling does nothing, and confirming quits the room and records
     * the click for analytics.
     */
    private void showQuitDialog() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("您是否要退出课堂？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        CLog.logInfo(TAG, "did confirm quit class");
                        quitClass();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * The exit is reported first, because finish() runs release(), which clears liveEventModel's
     * host and calls edu.uninit(). Clearing cached activities then closes any other room pages.
     */
    private void quitClass() {
        CLog.logInfo(TAG, "quitClass");
        reportLiveEvent("LiveRoomClick", getString(R.string.event_belong_seat_live),
                getString(R.string.event_button_live_exit), null);
        finish();

        // 清理掉可能存在的页面
        CacheActivity.clearActivities();
    }

    /**
     * Every finish path, including the init failure in setupActivity, tears down state before the
     * activity finishes.
     */
    @Override
    public void finish() {
        release();
        super.finish();
    }

    /**
     * Runs at most once, guarded by released, since finish() and onDestroy() both call it. Views
     * and presenters are destroyed before edu.uninit(), and the shared fields are nulled last.
     */
    private void release() {
        CLog.logInfo(TAG, "try release");
        if (released) {
            return;
        }
        released = true;

        // 取消画中画时取消 SlideView 的隐藏
        if (slideHiddenByPip) {
            // A slide panel hidden by picture-in-picture is shown again, so its state does not
            // stay hidden for the next room.
            EventBus.getDefault().post(new SetSlideVisibilityEvent(true, true));
            slideHiddenByPip = false;
        }
        // With overlay permission the floating window is left running, because openAppActivity
        // starts it on purpose just before quitting.
        if (!PermissionUtils.hasOverlayPermission(this)) {
            // 没有悬浮窗权限，但是之前开启了悬浮窗，需要在此关闭
            if (floatWindowRunning) {
                stopFloatWindow();
            }
        }

        CLog.logInfo(TAG, "do release");

        // Removing MSG_LOGIN first stops onLoginReady from running after teardown; onLoginReady
        // also checks released.
        eventHandler.removeMessages(MyEventHandler.MSG_LOGIN);
        eventHandler = null;

        EventBus.getDefault().unregister(this);
        PayResultBroadcastHandler.unregister(this);

        if (whiteboardThumbView != null) {
            whiteboardThumbView.destroy();
        }

        // Clearing groupManager before destroying views lets grouped popups close first.
        // OrientationSetting.reset() clears the global orientation state shared with other code.
        groupManager.clear();
        OrientationSetting.reset();

        // Passing true destroys presenters as well as views; orientation switches pass false to
        // keep presenters.
        detachPortraitViews(true);
        detachLandscapeViews(true);
        removeModuleViews();
        removeAppViews();
        // Edu is uninitialised only after every view and presenter that uses its services is gone.
        edu.uninit();

        // Nulling these after uninit means any late call to appControl or groupManager fails,
        // instead of acting on a released room.
        groupManager = null;
        appControl = null;
        screenOrientation = null;
    }

    /**
     * Removes the portrait views in one fragment transaction. With releasePresenter false (an
     * orientation switch) presenters survive for reattachment; with true they are destroyed and
     * nulled.
     */
    private void detachPortraitViews(boolean releasePresenter) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (removeView(tabBarView, transaction)) {
            tabBarView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(tabBarPresenter)) {
                tabBarPresenter = null;
            }
        }

        if (removeView(discussView, transaction)) {
            discussView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(discussPresenter)) {
                discussPresenter = null;
            }
        }

        if (removeView(noticeView, transaction)) {
            noticeView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(noticePresenter)) {
                noticePresenter = null;
            }
        }

        // consultationPresenter has no portrait view here. Once nulled on the release path,
        // removeModuleViews' later destroyPresenter call sees null and skips it.
        if (releasePresenter) {
            if (destroyPresenter(consultationPresenter)) {
                consultationPresenter = null;
            }
        }

        if (removeView(teacherInfoView, transaction)) {
            teacherInfoView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(teacherInfoPresenter)) {
                teacherInfoPresenter = null;
            }
        }

        if (removeView(teacherAppraiseView, transaction)) {
            teacherAppraiseView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(teacherAppraisePresenter)) {
                teacherAppraisePresenter = null;
            }
        }

        if (removeView(toolbarView, transaction)) {
            toolbarView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(toolbarPresenter)) {
                toolbarPresenter = null;
            }
        }

        if (removeView(micControlView, transaction)) {
            micControlView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(micControlPresenter)) {
                micControlPresenter = null;
            }
        }

        if (removeView(whiteboardControlView, transaction)) {
            whiteboardControlView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(whiteboardControlPresenter)) {
                whiteboardControlPresenter = null;
            }
        }

        // State loss is allowed and commit errors are only printed, so teardown continues even
        // after the activity state is saved.
        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors detachPortraitViews for the landscape set. Only fragments are removed from the
     * transaction; other views are just destroyed by removeView.
     */
    private void detachLandscapeViews(boolean releasePresenter) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (removeView(actionBarView, transaction)) {
            actionBarView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(actionBarPresenter)) {
                actionBarPresenter = null;
            }
        }

        if (removeView(whiteboardThumbView, transaction)) {
            whiteboardThumbView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(whiteboardThumbPresenter)) {
                whiteboardThumbPresenter = null;
            }
        }

        if (removeView(titleView, transaction)) {
            titleView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(titlePresenter)) {
                titlePresenter = null;
            }
        }

        if (removeView(slideView, transaction)) {
            slideView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(slidePresenter)) {
                slidePresenter = null;
            }
        }

        if (removeView(gestureView, transaction)) {
            gestureView = null;
        }
        if (releasePresenter) {
            if (destroyPresenter(gesturePresenter)) {
                gesturePresenter = null;
            }
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only called from release(), so presenters are always destroyed. Fields already nulled by
     * detachPortraitViews are skipped by the null checks.
     */
    private void removeModuleViews() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (removeView(goodsView, transaction)) {
            goodsView = null;
        }
        if (destroyPresenter(goodsPresenter)) {
            goodsPresenter = null;
        }

        // assistPresenter has no matching view field; only the presenter is destroyed.
        if (destroyPresenter(assistPresenter)) {
            assistPresenter = null;
        }

        if (removeView(consultationView, transaction)) {
            consultationView = null;
        }
        if (destroyPresenter(consultationPresenter)) {
            consultationPresenter = null;
        }

        if (removeView(couponView, transaction)) {
            couponView = null;
        }
        if (destroyPresenter(couponPresenter)) {
            couponPresenter = null;
        }

        if (removeView(seckillView, transaction)) {
            seckillView = null;
        }
        if (destroyPresenter(seckillPresenter)) {
            seckillPresenter = null;
        }

        if (removeView(adView, transaction)) {
            adView = null;
        }
        if (destroyPresenter(adPresenter)) {
            adPresenter = null;
        }

        if (removeView(teamView, transaction)) {
            teamView = null;
        }
        if (destroyPresenter(teamPresenter)) {
            teamPresenter = null;
        }

        if (removeView(shareView, transaction)) {
            shareView = null;
        }
        if (destroyPresenter(sharePresenter)) {
            sharePresenter = null;
        }

        if (removeView(floatActionView, transaction)) {
            floatActionView = null;
        }
        if (destroyPresenter(floatActionPresenter)) {
            floatActionPresenter = null;
        }

        if (removeView(cameraControlView, transaction)) {
            cameraControlView = null;
        }
        if (destroyPresenter(cameraControlPresenter)) {
            cameraControlPresenter = null;
        }

        if (removeView(failHandleView, transaction)) {
            failHandleView = null;
        }
        if (destroyPresenter(failHandlePresenter)) {
            failHandlePresenter = null;
        }

        if (removeView(portraitLayoutView, transaction)) {
            portraitLayoutView = null;
        }
        if (destroyPresenter(portraitLayoutPresenter)) {
            portraitLayoutPresenter = null;
        }

        // The answer card is driven directly through its presenter and container, so there is no
        // view to remove.
        if (destroyPresenter(answerCardPresenter)) {
            answerCardPresenter = null;
        }

        if (removeView(signalView, transaction)) {
            signalView = null;
        }
        if (destroyPresenter(signalPresenter)) {
            signalPresenter = null;
        }

        if (removeView(browserView, transaction)) {
            browserView = null;
        }
        if (destroyPresenter(browserPresenter)) {
            browserPresenter = null;
        }

        if (removeView(signInView, transaction)) {
            signInView = null;
        }
        if (destroyPresenter(signInPresenter)) {
            signInPresenter = null;
        }

        if (removeView(textInputView, transaction)) {
            textInputView = null;
        }
        if (destroyPresenter(textInputPresenter)) {
            textInputPresenter = null;
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Destroys the app views and presenters, then unregisters appControl. release() nulls
     * appControl right after, so this must stay before that step.
     */
    private void removeAppViews() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (removeView(whiteboardView, transaction)) {
            whiteboardView = null;
        }
        if (destroyPresenter(whiteboardPresenter)) {
            whiteboardPresenter = null;
        }

        if (removeView(deskShareView, transaction)) {
            deskShareView = null;
        }
        if (destroyPresenter(deskSharePresenter)) {
            deskSharePresenter = null;
        }

        if (removeView(previewView, transaction)) {
            previewView = null;
        }
        if (destroyPresenter(previewPresenter)) {
            previewPresenter = null;
        }

        if (removeView(teacherCameraView, transaction)) {
            teacherCameraView = null;
        }
        if (destroyPresenter(teacherCameraPresenter)) {
            teacherCameraPresenter = null;
        }

        if (removeView(courseView, transaction)) {
            courseView = null;
        }
        if (destroyPresenter(coursePresenter)) {
            coursePresenter = null;
        }

        try {
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        appControl.unregister();
    }

    /**
     * Returns true only for a non-null view, so callers null the field exactly when something was
     * destroyed. Fragments are also queued for removal in the caller's transaction.
     */
    private boolean removeView(IView view, FragmentTransaction transaction) {
        if (view != null) {
            if (view instanceof Fragment) {
                transaction.remove((Fragment) view);
                view.destroy();
            } else {
                view.destroy();
            }
            return true;
        }
        return false;
    }

    /**
     * Same contract as removeView: true means the presenter was destroyed and the caller should
     * drop its reference.
     */
    private boolean destroyPresenter(IPresenter presenter) {
        if (presenter != null) {
            presenter.destroy();
            return true;
        }
        return false;
    }

    /**
     * Adds only the landscape views that are missing and commits only if one was added. The action
     * bar and title start hidden; the thumbnail and title share the top container.
     */
    private void addLandscapeViews() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        boolean commit = false;

        if (actionBarView == null) {
            actionBarView = new ActionBarView();
            actionBarView.setPresenter(actionBarPresenter);
            transaction.hide(actionBarView);
            transaction.add(R.id.lc_liveclass_landscape_action_bar, actionBarView);
            commit = true;
        }

        if (whiteboardThumbView == null) {
            whiteboardThumbView = new WhiteboardThumbView();
            whiteboardThumbView.setPresenter(whiteboardThumbPresenter);
            transaction.add(R.id.lc_liveclass_landscape_top, whiteboardThumbView);
            commit = true;
        }
        if (titleView == null) {
            titleView = new TitleView();
            titleView.setGroupManager(groupManager);
            titleView.setPresenter(titlePresenter);
            transaction.hide(titleView);
            transaction.add(R.id.lc_liveclass_landscape_top, titleView);
            commit = true;
        }

        if (slideView == null) {
            slideView = new SlideView();
            slideView.setPresenter(slidePresenter);
            transaction.add(R.id.lc_l_side_fragment, slideView);
            commit = true;
        }
        // The gesture view is not a fragment. It sets commit but adds nothing to the transaction;
        // it receives touches through gesturePresenter in onTouchEvent.
        if (gestureView == null) {
            gestureView = new GestureView(this);
            gestureView.setPresenter(gesturePresenter);
            commit = true;
        }

        if (commit) {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * The tab bar, discussion and notice views are reused if still present and only get their
     * presenter set again. The other portrait views are always recreated, because
     * detachPortraitViews nulls them.
     */
    private void addPortraitViews() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (tabBarView == null) {
            tabBarView = new TabBarView();
            tabBarView.setPresenter(tabBarPresenter);
            transaction.add(R.id.lc_p_fragment_tab_bar, tabBarView);
        } else {
            tabBarView.setPresenter(tabBarPresenter);
        }

        if (discussView == null) {
            discussView = new DiscussView();
            discussView.setPresenter(discussPresenter);
            // The discussion, notice and teacher info fragments share one container and start
            // hidden; the tab bar decides which one shows.
            transaction.add(R.id.lc_p_fragment_discuss_and_consultation, discussView);
            transaction.hide(discussView);
        } else {
            discussView.setPresenter(discussPresenter);
        }

        if (noticeView == null) {
            noticeView = new NoticeView();
            noticeView.setPresenter(noticePresenter);
            transaction.add(R.id.lc_p_fragment_discuss_and_consultation, noticeView);
            transaction.hide(noticeView);
        } else {
            noticeView.setPresenter(noticePresenter);
        }

        teacherInfoView = new TeacherInfoView();
        teacherInfoView.setPresenter(teacherInfoPresenter);
        transaction.add(R.id.lc_p_fragment_discuss_and_consultation, teacherInfoView);
        transaction.hide(teacherInfoView);

        // The teacher appraisal, mic control and whiteboard control views are not added to the
        // transaction; they are plain views tied to groupManager.
        teacherAppraiseView = new TeacherAppraiseView(this, groupManager);
        teacherAppraiseView.setPresenter(teacherAppraisePresenter);

        toolbarView = new ToolbarView();
        toolbarView.setPresenter(toolbarPresenter);
        transaction.add(R.id.lc_p_fragment_toolbar, toolbarView);

        micControlView = new MicControlView(this, groupManager);
        micControlView.setPresenter(micControlPresenter);

        whiteboardControlView = new WhiteboardControlView(this, groupManager);
        whiteboardControlView.setPresenter(whiteboardControlPresenter);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Creates each app view once in the shared apps container and registers it with appControl by
     * AppType: whiteboard and desk share as Other, preview as Student, camera as Teacher, course
     * as Course. appControl is then told the current orientation.
     */
    private void addAppViews(ScreenOrientation orientation) {
        ViewGroup appContainer = (ViewGroup) findViewById(R.id.lc_liveclass_apps);

        if (whiteboardView == null) {
            whiteboardView = new WhiteboardView(this);
            whiteboardView.setPresenter(whiteboardPresenter);
            appContainer.addView(whiteboardView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            appControl.addView(AppType.Other, whiteboardView);
        }

        if (deskShareView == null) {
            deskShareView = new DeskShareView(this);
            deskShareView.setPresenter(deskSharePresenter);
            appContainer.addView(deskShareView);
            appControl.addView(AppType.Other, deskShareView);
        }

        if (previewView == null) {
            previewView = new PreviewView(this);
            previewView.setPresenter(previewPresenter);
            appContainer.addView(previewView);
            appControl.addView(AppType.Student, previewView);
        }

        if (teacherCameraView == null) {
            teacherCameraView = new TeacherCameraView(this);
            teacherCameraView.setAppType(AppType.Teacher);
            teacherCameraView.setPresenter(teacherCameraPresenter);
            appContainer.addView(teacherCameraView);
            appControl.addView(AppType.Teacher, teacherCameraView);
        }

        if (courseView == null) {
            courseView = new CourseView(this);
            courseView.setPresenter(coursePresenter);
            appContainer.addView(courseView);
            appControl.addView(AppType.Course, courseView);
        }
        // Called on every pass, even when no view was created, so existing app views follow the
        // new orientation.
        appControl.setScreenOrientation(orientation);
    }

    /**
     * Reached through MSG_LOGIN on portrait startup. The remaining views are built and modules are
     * told the orientation before login starts.
     */
    public void onLoginReady() {
        if (released) {
            return;
        }
        createViews();
        addAppViews(screenOrientation);

        EventBus.getDefault().post(new OnScreenOrientationChangedEvent(screenOrientation));
        edu.login();
    }

    /**
     * Only the two exact constants match. Example: a requested SCREEN_ORIENTATION_UNSPECIFIED
     * returns false for either target, so setupActivity requests the stored orientation.
     */
    private boolean isOrientationMatched(ScreenOrientation orientation, int screenOrientation) {
        if (orientation == ScreenOrientation.Portrait && screenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            return true;
        } else {
            return orientation == ScreenOrientation.Landscape && screenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    /**
     * 修改页面方向
     *
     * @param orientation 目标页面方向
     * @return true
     */
    private boolean setScreenOrientation(ScreenOrientation orientation) {
        CLog.logInfo(TAG, "setScreenOrientation " + orientation);
        // 修改页面方向
        int requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (orientation == ScreenOrientation.Landscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            // Portrait requests reset orientationApplied in OrientationSetting; landscape requests
            // leave it as it is.
            OrientationSetting.orientationApplied = false;
        }
        setRequestedOrientation(requestedOrientation);
        // Stores the chosen orientation so the next setupActivity reads it back through
        // OrientationSetting.getScreenOrientation.
        OrientationSetting.setScreenOrientation(this, orientation);
        return true;
    }

    /**
     * 更新页面方向
     *
     * @param orientation  目标页面方向
     * @param notifyChange 是否需要通知之后的变化
     */
    private void updateScreenOrientation(ScreenOrientation orientation, boolean notifyChange) {
        CLog.logInfo(TAG, "updateScreenOrientation " + orientation);
        // A repeat of the current orientation rebuilds nothing, but in picture-in-picture
        // appControl is refreshed so the app views fit the window.
        if (screenOrientation == orientation) {
            // 如果已经是正确的方向，就不用修改
            if (RomUtils.supportsPictureInPicture() && isInPictureInPictureMode()) {
                appControl.setScreenOrientation(orientation);
            }
            return;
        }

        String eventStatus = "";

        screenOrientation = orientation;
        // Shares the new orientation globally before views are rebuilt, so views created below can
        // read it.
        Orientation.setOrientation(orientation);
        if (screenOrientation == ScreenOrientation.Portrait) {
            // Presenters are kept (false) so the same state returns when the user switches back.
            detachLandscapeViews(false);
            addPortraitViews();
            eventStatus = "portrait";

            // DevSettingInfo gets ViewLayout dimensions per orientation: shortSide and longSide in
            // portrait, the landscape sides in landscape.
            DevSettingInfo.getInstance().setScreenHeight(ViewLayout.shortSide);
            DevSettingInfo.getInstance().setScreenWidth(ViewLayout.longSide);
        }
        if (screenOrientation == ScreenOrientation.Landscape) {
            detachPortraitViews(false);
            addLandscapeViews();
            eventStatus = "landscape";

            DevSettingInfo.getInstance().setScreenHeight(ViewLayout.landscapeLongSide);
            DevSettingInfo.getInstance().setScreenWidth(ViewLayout.landscapeShortSide);
        }
        // For None or any other value neither branch runs, and an empty status label is reported.
        MetricsEvent.create()
                .setCategory("Environment")
                .putLabel(EnvironmentEvent.Status.ui.orientation.getKey(), eventStatus)
                .postNormal();

        // With notifyChange false (portrait startup), module and app views and the change event
        // wait for onLoginReady.
        if (notifyChange) {
            createViews();
            addAppViews(screenOrientation);
            EventBus.getDefault().post(new OnScreenOrientationChangedEvent(orientation));
        }

        // liveEventModel is null during the first call from setupActivity and is filled by
        // initEventModel afterwards.
        if (liveEventModel != null) {
            liveEventModel.isFullScreen = (screenOrientation == ScreenOrientation.Landscape);
        }
    }

    /**
     * Closes this room first, then asks edu to start it again with the event's re-entry flag and
     * times.
     */
    public void onEventMainThread(ReenterClassEvent event) {
        CLog.logInfo(TAG, "ReenterClassEvent");
        quitClass();
        edu.restart(this, event.getReentering(), event.getCurrentTime(), event.getLastTime());
    }

    public void onEventMainThread(QuitClassEvent event) {
        CLog.logInfo(TAG, "QuitClassEvent");
        quitClass();
    }

    /**
     * Only requests the orientation; the relayout follows in onConfigurationChanged. The click is
     * reported with the full-screen or portrait label.
     */
    public void onEventMainThread(ChangeScreenOrientationEvent event) {
        setScreenOrientation(event.getOrientation());
        reportLiveEvent("LiveRoomClick", getString(R.string.event_belong_seat_live),
                (event.getOrientation() == ScreenOrientation.Landscape ? getString(R.string.event_button_live_full) :
                        getString(R.string.event_button_live_protrait)), null);
    }

    public void onEventMainThread(OpenActionEvent event) {
        pendingAppUrl = event.action;
        belongSeatType = event.type;
        if (pendingAppUrl.startsWith("app://")) {
            if (RomUtils.supportsPictureInPicture()) {
                // The room switches to portrait before shrinking. Popups, the team state, the
                // signal indicator and the marquee are reset, so the small window shows only the
                // class.
                if (screenOrientation == ScreenOrientation.Landscape) {
                    EventBus.getDefault().post(new ChangeScreenOrientationEvent(ScreenOrientation.Portrait));
                }
                // A 16:9 window matches the landscape video shape.
                PictureInPictureParams params = new PictureInPictureParams.Builder()
                        .setAspectRatio(new Rational(16, 9))
                        .build();
                groupManager.dismissAll();
                if (teamPresenter != null) {
                    teamPresenter.reset();
                }
                if (signalPresenter != null) {
                    signalPresenter.showVeryGoodSignal();
                }
                EventBus.getDefault().post(new OnCloseMarqueeNoticeEvent());
                enterPictureInPictureMode(params);
                // false keeps the room open behind the picture-in-picture window.
                openAppActivity(pendingAppUrl, false);
            } else if (PermissionUtils.hasOverlayPermission(this)) {
                // true means openAppActivity starts the floating window and quits the room before
                // opening the link.
                openAppActivity(pendingAppUrl, true);
            } else {
                // pendingAppUrl is already stored, so onResume can finish the open once the user
                // returns from settings.
                showFloatWindowDialog();
            }
        } else if (pendingAppUrl.startsWith("hqclasssdk://open_course_shop")) {
            // Handled locally by the goods module; no link is opened.
            EventBus.getDefault().post(new ShowGoodsDetailEvent());
        }
    }

    /**
     * Not cancelable, so the user must choose. Confirming opens the system overlay settings and
     * starts the floating window at once; onResume later stops it if permission was still not
     * granted.
     */
    private void showFloatWindowDialog() {
        new CommonDialogView.Builder(new Dialog(this, R.style.lc_dialog_fullscreen_dim))
                .setLayout(R.layout.lc_dlg_common_5)
                .setMessage("是否前往开启悬浮窗权限？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        pendingAppResume = true;
                        FloatWindowParamManager.openPermissionSetting(getApplicationContext());
                        startFloatWindow();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * The room closes first; the plugin's handleBack then decides where to go.
     */
    public void onEventMainThread(OpenCourseCenterEvent event) {
        CLog.logInfo(TAG, "OpenCourseCenterEvent");
        quitClass();
        openCourseCenter();
    }

    /**
     * The assist data is passed to the plugin. Without a plugin, a toast is shown and nothing else
     * happens.
     */
    public void onEventMainThread(OpenAssistMiniprogramEvent event) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }
        livePlugin.updateAssist(this, event.assistData);
    }

    public void onEventMainThread(OnTextInputCloseEvent event) {

    }

    /**
     * Lets modules ask for the same confirmation as the Back key.
     */
    public void onEventMainThread(ConfirmQuitClassEvent event) {
        showQuitDialog();
    }

    public void onEventMainThread(WxShareEvent event) {
        goWechatShare(event.getShareInfo());
    }

    /**
     * Modules report analytics through this event, so they need not hold a reference to the
     * plugin.
     */
    public void onEventMainThread(LiveReportEvent event) {
        reportLiveEvent(event.eventName, event.belongSeat, event.buttonName, event.cardType);
    }

    /**
     * Overwrites the four event fields of the shared liveEventModel before each report. Room ids
     * and isFullScreen carry over from initEventModel and updateScreenOrientation.
     */
    private void reportLiveEvent(String eventName, String belongSeat, String buttonName, String cardType) {
        // 转发给上层处理
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return;
        }
        liveEventModel.eventName = eventName;
        liveEventModel.belongSeat = belongSeat;
        liveEventModel.buttonName = buttonName;
        liveEventModel.cardType = cardType;
        livePlugin.onLiveEvent(this, liveEventModel);
    }

    /**
     * These getters read the launcher directly and need it to be present.
     */
    public final long getClassId() {
        return edu.getLauncher().getRoomId();
    }

    public final long getCourselessonId() {
        return edu.getLauncher().getLessonId();
    }

    public final long getSuiteId() {
        return edu.getLauncher().getSid();
    }

    public final long getGroupId() {
        return edu.getLauncher().getSubSid();
    }

    /**
     * Passes the token update straight to edu.
     */
    public final void updateEduToken(boolean invalidate, String token) {
        edu.updateEduToken(invalidate, token);
    }

    /**
     * Returns -1 without a plugin; otherwise returns the plugin's handleBack result unchanged.
     */
    public final int openCourseCenter() {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }
        int result = livePlugin.handleBack(this);
        CLog.logInfo(TAG, "onOpenCourseCenter result: " + result);
        return result;
    }

    /**
     * Fills in the launcher's WeChat app id and a default thumbnail before handing off. Returns -1
     * and shows a toast without a plugin; otherwise returns the plugin's result.
     */
    public final int goWechatShare(WxShareInfo shareInfo) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }

        // 注入直播平台方微信 AppId
        shareInfo.setAppId(edu.getLauncher().getWechatAppId());

        // 缩略图为空的情况
        if (shareInfo.getThumbData() == null) {
            // An empty thumbnail is replaced by a bundled raw image for mini-program shares, or by
            // the icon of the launcher's app id for any other media.
            if (shareInfo.getMedia().getType() == WxShareMedia.Type.MiniProgram) {
                shareInfo.setThumbData(FileUtils.readRawResource(this, R.raw.lc_class_share));
            } else {
                shareInfo.setThumbData(PackageUtils.getAppIcon(this, edu.getLauncher().getAppId()));
            }
        }

        int result = livePlugin.shareToWechat(this, shareInfo);
        CLog.logInfo(TAG, "goWechatShare result: " + result);
        return result;
    }

    /**
     * The payment fields are passed through unchanged, tagged with a fixed source string. Returns
     * -1 when no plugin exists.
     */
    public final int goWechatPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                                 String packageValue, String sign) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        String from = "from_live_class_sdk";
        int result = livePlugin.payWithWechat(this,
                new WxPayInfo(appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign, from));
        CLog.logInfo(TAG, "goWechatPay result: " + result);
        return result;
    }

    /**
     * The order string is handed to the plugin as an external link; the result is the plugin's
     * return code, or -1 without a plugin.
     */
    public final int goAlipay(String orderString) {
        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            Toast.makeText(this, "找不到 LivePlugin", Toast.LENGTH_SHORT).show();
            return -1;
        }
        int result = livePlugin.openExternalLink(this, orderString);
        CLog.logInfo(TAG, "goAlipay result: " + result);
        return result;
    }

    private int openAppActivity(String action, boolean quitClass) {
        if (quitClass && action.startsWith("app://")) {
            // 先退出页面，再跳转
            startFloatWindow();
            quitClass();
        }

        ILivePlugin livePlugin = edu.getLivePlugin();
        if (livePlugin == null) {
            return -1;
        }

        // Appends referral query parameters. belongSeatType 1 and 2 pick their own labels, and any
        // other value, including the default 0, falls back to the third label.
        String otherArg = "&referCourselessonID=" + getCourselessonId() + "&referCourselessonName="
                + edu.getLauncher().getLessonName() + "&referclassID=" + edu.getLauncher().getRoomId()
                + "&referclassName=" + edu.getLauncher().getCourseName() + "&belongSeat="
                + (belongSeatType == 1 ? "购物袋" : (belongSeatType == 2 ? "秒杀闪购" : "走马灯"))
                + "&belongPage=直播间&seatNum=1";
        String newAction = action + otherArg;
        int result = livePlugin.openLink((Context) this, newAction);
        CLog.logInfo(TAG, "onOpenAppActivity action: " + newAction);
        return result;
    }

    /**
     * The flag makes repeat calls no-ops. The service receives the launcher so the floating window
     * can describe or reopen the room.
     */
    private void startFloatWindow() {
        if (!floatWindowRunning) {
            floatWindowRunning = true;
            Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
            intent.putExtra("KEY_LAUNCHER", edu.getLauncher());
            intent.setAction("action_service_type");
            startService(intent);
        }
    }

    /**
     * Always sends the stop intent, even if no window was started here, so a window from an
     * earlier instance is also closed.
     */
    private void stopFloatWindow() {
        floatWindowRunning = false;
        Intent intent = new Intent(getApplicationContext(), FloatWindowService.class);
        intent.setAction("action_stop_service_type");
        stopService(intent);
    }

    /**
     * Results reach only the consultation view, and only while it is showing; other results are
     * dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (consultationView != null && consultationView.isShowing()) {
            consultationView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Touches not consumed by child views go to gesturePresenter; after release it is null and
     * false is returned.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (gesturePresenter != null) {
            return gesturePresenter.handleTouchEvent(motionEvent);
        }
        return false;
    }
}
