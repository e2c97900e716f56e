/*
 * Holds one process-wide live classroom session. init reads an EduLauncher from the starting
 * Intent, loads native libraries, then builds the metrics, classroom, course, media, suite,
 * interactive, whiteboard and IM services in a fixed order, plus a ComponentManager that looks
 * them up through a getter. Once the classroom service reports entering the classroom,
 * loginService enters media and logs into the suite, whiteboard, IM and interactive services.
 * Listener callbacks become EventBus events for class state, main display and app use. If suite
 * login fails while a whiteboard session is open, a delayed handler message derives class state
 * from whiteboard and media instead, and uninit resets all shared state so init can run again.
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.classroom.LiveProperty;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.base.component.ComponentManager;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.component.IComponent;
import com.zaltenex.edu.base.event.RoomFreeEvent;
import com.zaltenex.edu.base.service.IServiceGetter;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.camera.message.OnClassPermissionChangedEvent;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorBegin;
import com.zaltenex.edu.component.handup.message.OnClassroomBehaviorEnd;
import com.zaltenex.edu.component.log.Path;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.robot.message.OnRobotNumberUpdateEvent;
import com.zaltenex.edu.module.activity.message.RetryClassEvent;
import com.zaltenex.edu.module.failhandle.view.FailMsgEvent;
import com.zaltenex.edu.module.feedback.FeedbackCallback;
import com.zaltenex.edu.module.feedback.FeedbackController;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.growth.event.OnMediaFailEvent;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.im.IMListener;
import com.zaltenex.im.IMListenerImpl;
import com.zaltenex.im.IMLog;
import com.zaltenex.im.MessageService;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.metrics.MetricsEvent;
import com.zaltenex.metrics.MetricsListener;
import com.zaltenex.metrics.MetricsService;
import com.zaltenex.metrics.event.MediaEvent;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.log.HALogger;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * Single enum constant, so INSTANCE is the only instance and every service field below is shared
 * by all callers in the process; the fields are null until init and become null again after
 * uninit.
 */
public enum Edu {
    INSTANCE;

    private static final String TAG = "LC:Edu";

    private Edu() {
    }

    /**
     * Created by reflection in init from the launcher's plugin class; stays null when that
     * instantiation throws, which is why onLogin checks it before use.
     */
    private ILivePlugin mLivePlugin;
    /**
     * Read from the Intent extra in init; its context is cleared there and set again only by
     * restart before relaunching.
     */
    private EduLauncher mLauncher;

    private WhiteboardService mWhiteboardService;
    private WhiteboardListener mWhiteboardListener;
    /**
     * Empty means the default under the app cache directory is computed on the first
     * initWhiteboardService; uninit does not reset it, so a later init reuses the same path.
     */
    private String mWhiteboardCachePath = "";
    /**
     * Same rule as the whiteboard path: filled with a default on the first initMetrics and kept
     * across uninit.
     */
    private String mMetricsCachePath = "";

    private ClassRoomService mClassRoomService;
    private ClassRoomListener mClassRoomListener;

    private SuiteService mSuiteService;
    private SuiteListener mSuiteListener;

    private InteractiveService mInteractiveService;

    private CourseService mCourseService;

    private MediaService mMediaService;
    private MediaListenerImpl mMediaListener;

    private ComponentManager mComponentManager;

    private MessageService mMessageService;
    private IMListener mMessageListener;

    /**
     * Guards init and uninit so repeated calls are no-ops; set only after every service is built,
     * and cleared first thing in uninit.
     */
    protected boolean mInited = false;

    /**
     * Written by the media listener's onTokenStatusChanged and read by onUpdateLiveToken to choose
     * between a full media enter and only setting the channel name; reset to false in uninit.
     */
    private boolean isLiveToken = false;
    //标识是否正在切换直播平台
    private boolean isSwitchLiveing = false;

    /**
     * Handler holding Edu through a WeakEventHandler, with the message code passed to onMessage
     * together with the target; unknown codes are ignored by the switch.
     */
    private static class MyEventHandler extends WeakEventHandler<Edu> {
        /**
         * Posted by startSignalBeginClass with a delay and cancelled by stopSignalClass; when it
         * fires it runs loginSuiteFailVideo.
         */
        public static final int MSG_BEGIN_CLASS = 100;
        @Override
        public void onMessage(Edu edu, int msg) {
            switch (msg) {
                case MSG_BEGIN_CLASS:
                    edu.loginSuiteFailVideo();
                    break;
            }
        }
    };

    /**
     * Set true on the first failed suite login and false on a successful one; together with
     * isOpenSession it decides whether the delayed fallback is scheduled and whether it acts when
     * it fires.
     */
    private boolean isSuiteLoginFail;
    /**
     * Tracks whether the whiteboard session is up: onInit sets it, onDestroy clears it and cancels
     * any pending fallback.
     */
    private boolean isOpenSession;
    /**
     * Created with the enum instance; uninit sets it to null and init builds a new one, so after
     * uninit the schedule and cancel helpers do nothing.
     */
    private Handler mEventHandler = new MyEventHandler().setTarget(this);

    /**
     * Makes sure both the metrics directory and the temp directory exist, initialises
     * MetricsService with them and the launcher's app data, installs a listener, and finally
     * enters the metrics room with user, room and device details.
     */
    private void initMetrics(Context context, String cacheDir) {
        File metricsCacheDir = new File(cacheDir);
        if (!metricsCacheDir.isDirectory()) {
            metricsCacheDir.mkdirs();
        }
        // A non-empty path set by an earlier init is kept, so the directory is computed only once
        // per process.
        if (TextUtils.isEmpty(mMetricsCachePath)) {
            mMetricsCachePath = context.getCacheDir().getAbsolutePath() + File.separator + "whiteboard";
        }

        File metricsTempDir = new File(mMetricsCachePath);
        if (!metricsTempDir.isDirectory()) {
            metricsTempDir.mkdirs();
        }

        MetricsService.getInstance().init(cacheDir, mMetricsCachePath, mLauncher.getAppId(), mLauncher.getAppVer(), "2.1.4");

        // onWarning uploads the live log, and its result is only logged; getSystemStatus is
        // answered from DevSettingInfo.
        MetricsService.getInstance().setMetricsListener(new MetricsListener() {
            @Override
            public void onWarning() {
                FeedbackController.submitLiveLog(new FeedbackCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            CLog.logInfo(TAG, "metrics onWarnning uploadinclass success");
                        } else {
                            CLog.logInfo(TAG, "metrics onWarnning uploadingclass fail");
                        }
                    }
                }, "metrics uplaod");
            }

            @Override
            public String getSystemStatus() {
                return DevSettingInfo.getInstance().getSystemStatus();
            }
        });

        // The launcher's extra parameters are serialised to a JSON string, because enterRoom takes
        // them as text.
        String extraParams = new Gson().toJson(mLauncher.getExtraParams());

        // The app uid is passed in two argument positions of this call.
        MetricsService.getInstance().enterRoom(mLauncher.getAppUid(),mLauncher.getAppUsername(),mLauncher.getRoomId(),mLauncher.getLiveId(),mLauncher.getAppUid()
                , mLauncher.getSubSid(), mLauncher.getCourseName(), mLauncher.isDebug(), DevSettingInfo.getInstance().getDeviceModel(), DevSettingInfo.getInstance().getDeviceBrand()
                , DevSettingInfo.getInstance().getOsVersion(), DevSettingInfo.getInstance().getNetworkType(), DevSettingInfo.getInstance().getScreenSize(), extraParams);
    }

    /**
     * Builds the classroom service, which must exist before the suite, interactive and whiteboard
     * services because they take its context or inner service. Its listener starts the rest of the
     * login chain and handles live token and platform changes.
     */
    private void initClassRoomService(Context context, String cacheDir) {
        File classroomCacheDir = new File(cacheDir);
        if (!classroomCacheDir.isDirectory()) {
            classroomCacheDir.mkdirs();
        }
        mClassRoomService = new ClassRoomService();
        long roomId = mLauncher.getRoomId();
        String appId = mLauncher.getAppId();
        int orgId = mLauncher.getOrgId();
        String appVersion = "2.1.4";
        String appSignKey = mLauncher.getCourseCode();
        String deviceId = DevSettingInfo.getInstance().getDeviceId();
        String subCompanyAddress = DevSettingInfo.getInstance().getMacAddress();
        CLog.logInfo(TAG, "initClassRoomService roomId : " + roomId + ","
                + "appId:" + appId + "," + "orgId:" + orgId + "," + "versionName:"
                + appVersion + "," + "deviceId:"
                + deviceId + "," + "maxAddress:" + subCompanyAddress + "," + mLauncher.isDebug());

        // The course code is passed in the argument slot the local names appSignKey, and the mac
        // address is passed as subCompanyAddress.
        mClassRoomService.init(roomId,
                mLauncher.getSubSid(), cacheDir, appId, orgId, appVersion, appSignKey,
                deviceId, subCompanyAddress, mLauncher.isDebug());
        mClassRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onLogin(boolean success, int code, String err) {
                // Only code 1018 is handled; any other login result, success or failure, is
                // ignored here.
                if (code == 1018) {
                    //token失效
                    CLog.logInfo(TAG, "onLogin TokenExpired");
                    if (mLivePlugin != null) {
                        CLog.logInfo(TAG, "livePlugin update tokenExpired");
                        // The cast assumes the context given to init is an EduActivity; with any
                        // other Context this line throws ClassCastException when the callback
                        // runs.
                        mLivePlugin.onVisibilityChanged((EduActivity) context, false);
                    }
                }
            }

            @Override
            public void onEnterClassroom(boolean success, boolean free, String liveToken) {
                CLog.logInfo(TAG, "onEnterClassroom:" + success + "," + free);
                if (success) {
                    // Only a successful entry starts loginService; on failure nothing is logged in
                    // beyond the line above and no event is posted.
                    loginService(liveToken);
                    //教室是否免费
                    EventBus.getDefault().post(new RoomFreeEvent(free));
                }
            }

            @Override
            public void onNetStatusChanged(int status) {
                CLog.logInfo(TAG, "onNetStatusChanged:" + status);
            }

            @Override
            public void onUpdateLiveToken(byte[] data) {
                if (mMediaService != null) {
                    String liveToken = new String(data);
                    LiveProperty property = mClassRoomService.getCurLivePlatform();
                    // A full enter is done only when the media side reported it had a live token
                    // and the current platform matches the literal; otherwise only the channel
                    // name is replaced.
                    if (isLiveToken && "agoralive".equals(property.platform)) {
                        mMediaService.enter(liveToken ,
                                String.valueOf(mLauncher.getRoomId()),mLauncher.getAppUid(),property);
                    } else {
                        mMediaService.setChannelName(liveToken);
                    }
                }
            }

            @Override
            public void onSwitchLiveToken(int code, int reason, String token) {
                CLog.logInfo(TAG, "onSwitchLiveToken : " + code + "," + reason);
                // Both code and reason must be 0 for a switch; any other pair tells the UI to
                // re-enter through an OnMediaFailEvent with code 6.
                if (code == 0 && reason == 0) {
                    LiveProperty livePropertyBean = mClassRoomService.getCurLivePlatform();
                    mMediaService.switchLiveType(token, mLauncher.getAppUid() ,livePropertyBean);
                    // On failure this flag stays true, so token refreshes from
                    // onTokenStatusChanged remain suppressed until uninit.
                    isSwitchLiveing = false;
                } else {
                    EventBus.getDefault()
                            .post(new OnMediaFailEvent(6, "老师切换了直播平台，需要重新进入"));
                }
            }

            @Override
            public void onLivePlatformChanged(LiveProperty property) {
                if (property != null && !StringUtils.isEmpty(property.platform) && mClassRoomService != null) {
                    isSwitchLiveing = true;
                    // Passes true here, while onTokenStatusChanged passes false, so the two
                    // refresh paths can be told apart by the classroom service.
                    mClassRoomService.refreshLiveToke(true);
                }
            }
        };
        mClassRoomService.addListener(mClassRoomListener);
    }

    /**
     * Creates the course service from the launcher and the already built classroom service, so
     * initClassRoomService must run first.
     */
    private void initCourseService(String appName, String courseName, String userName) {
        CLog.logInfo(TAG, "initCourseService");
        mCourseService = new CourseService();
        mCourseService.init(mLauncher, userName, courseName, appName, mClassRoomService);
        // The long uid is narrowed to int, which keeps only the low 32 bits: uid 4294967297
        // becomes 1.
        mCourseService.setState((int) mLauncher.getAppUid());
    }

    /**
     * Uses a fixed media directory from Path rather than a parameter, creating it when absent, and
     * passes the application context so the service does not keep the caller's Context.
     */
    private void initMediaService(Context context) {
        String cacheDir = Path.getMediaDir();
        File mediaCacheDir = new File(cacheDir);
        if (!mediaCacheDir.isDirectory()) {
            mediaCacheDir.mkdirs();
        }
        CLog.logInfo(TAG, "initMediaService");
        mMediaService = new MediaService();
        mMediaService.init(context.getApplicationContext(), cacheDir, mLauncher.isDebug());

        mMediaListener = new MediaListenerImpl() {
            @Override
            public void onTraceEvent(String channel, String uid, int event) {
                CLog.logInfo(TAG, "onJoinRoomSuccess : channel : " + channel
                        + ",uid : " + uid + ",elapsed : " + event);
            }

            @Override
            public void onTokenStatusChanged(boolean ishasLiveToken) {
                if (!isSwitchLiveing && mClassRoomService != null) {
                    isLiveToken = ishasLiveToken;
                    mClassRoomService.refreshLiveToke(false);
                }
            }
        };
        mMediaService.addListener(mMediaListener);
    }

    /**
     * Needs mClassRoomService already built, because it reads its context. The listener maps suite
     * signalling into course state, media stream selection and EventBus events.
     */
    private void initSuiteService() {
        CLog.logInfo(TAG, "initSuiteService");
        mSuiteService = new SuiteService();
        mSuiteService.setMyUid(mLauncher.getAppUid());
        // The last argument is a fixed number handed to the suite service at init.
        mSuiteService.init(mClassRoomService.getCtx(), Path.getSignallingDir(),
                mLauncher.getOrgId(), mLauncher.getAppId(), 1290);
        mSuiteListener = new SuiteListenerImpl() {
            @Override
            public void loginResp(boolean success, int errCode, String errDesc, long lessonId) {
                if (success) {
                    isSuiteLoginFail = false;
                    stopSignalClass();
                    long teacherUid = mSuiteService.getTeacherUid();
                    CLog.logInfo(TAG,  "suite login success, teacher uid: " + teacherUid + ",lessonId : " + lessonId);
                    mInteractiveService.setTeacherUid(teacherUid);

                    // The course counts as active whenever a teacher uid is known, so
                    // teachingAppUse starts reacting.
                    mCourseService.setActive(teacherUid != 0);

                    //refresh video teahcer uid
                    mMediaService.updateRemoteStreams(mSuiteService.getVrTeacherUids());
                    if (teacherUid > 0) {
                        EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
                    } else {
                        EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.Before));
                    }
                    if (lessonId > 0) {
                        mLauncher.setLessonId(lessonId);
                    }
                } else {
                    CLog.logError(TAG,"suite login fail, reason: "+errCode);
                    //登录IST失败且whiteboard已连接 直接打开直播
                    if (!isSuiteLoginFail) {
                        isSuiteLoginFail = true;
                        // When no whiteboard session is open yet, the message still fires but
                        // loginSuiteFailVideo returns early; whiteboard onInit reschedules it
                        // later.
                        startSignalBeginClass();
                    }
                }
            }

            @Override
            public void classBegin(long teacherUid, long lessonId) {
                CLog.logInfo(TAG, "suite class begin, teacher uid: " + teacherUid + ",lessonId:" + lessonId);
                if (lessonId > 0) {
                    mLauncher.setLessonId(lessonId);
                }
                mInteractiveService.setTeacherUid(teacherUid);
                // The teacher uid is narrowed to int as the online count argument, keeping only
                // its low 32 bits.
                mCourseService.setOnlineCount((int)teacherUid);
                //课程是否开始标志位
                mCourseService.setActive(true);
                //refresh video teahcer uid
                mMediaService.updateRemoteStreams(mSuiteService.getVrTeacherUids());
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
            }

            @Override
            public void classEnd(int result) {
                CLog.logInfo(TAG, "suite class end");
                mCourseService.setActive(false);
                EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.After));
            }

            @Override
            public void teachingAppUse(int appId) {
                if (!mCourseService.isActive()) {
                    return;
                }
                CLog.logInfo(TAG, "onTeachingAppUse appId : " + appId);
                if (appId == 0) {
                    appId = AppId.appIdLive;
                }
                CLog.logInfo(TAG, "appId : " + appId);

                EventBus.getDefault().post(new OnAppUsingEvent(appId));
                // Classroom and edu ids switch the main display to the teacher view, the live id
                // to Other; any other id only posts OnAppUsingEvent.
                if (appId == AppId.appIdClassroom || appId == AppId.appIdEdu) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                } else if (appId == AppId.appIdLive) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                }
            }

            @Override
            public void classroomBehaviorBegin(int type) {
                EventBus.getDefault().post(new OnClassroomBehaviorBegin(type));
            }

            @Override
            public void classroomBehaviorEnd(int type) {
                EventBus.getDefault().post(new OnClassroomBehaviorEnd(type));
            }

            @Override
            public void robotUpdate(boolean enabled, int num) {
                int number = enabled ? num : 0;
                EventBus.getDefault().post(new OnRobotNumberUpdateEvent(number));
            }

            @Override
            public void classPermissionUpdate(int type, boolean isSet) {
                EventBus.getDefault().post(new OnClassPermissionChangedEvent(type, isSet));
            }

            @Override
            public void fetchLog(String fetchLogInfo) {
                FeedbackController.submitLiveLog(new FeedbackCallback() {
                    @Override
                    public void onResult(boolean success) {
                        mSuiteService.requestFetchLogResp(success);
                    }
                }, fetchLogInfo);
            }
        };
        mSuiteService.addListener(mSuiteListener);
    }

    /**
     * Like the suite service, it is built on the classroom service's context and the signalling
     * directory, so it must follow initClassRoomService.
     */
    private void initInteractiveService() {
        CLog.logInfo(TAG, "initInteractiveService");
        mInteractiveService = new InteractiveService();
        mInteractiveService.init(mClassRoomService.getCtx(), Path.getSignallingDir());
    }

    /**
     * Ensures the temp and cache directories exist, builds the whiteboard on top of the classroom
     * service for the given uid, sets drawing options, and seeds three icon files when one of them
     * is missing.
     */
    private void initWhiteboardService(Context context, String cacheDir, long uid) {
        CLog.logInfo(TAG, "initWhiteboardService");

        if (TextUtils.isEmpty(mWhiteboardCachePath)) {
            mWhiteboardCachePath = context.getCacheDir().getAbsolutePath() + File.separator + "whiteboard";
        }
        File whiteboardTempDir = new File(mWhiteboardCachePath);
        if (!whiteboardTempDir.isDirectory()) {
            whiteboardTempDir.mkdirs();
        }

        mWhiteboardService = new WhiteboardService();
        File whiteboardDir = new File(cacheDir);
        if (!whiteboardDir.isDirectory()) {
            whiteboardDir.mkdirs();
        }
        // Depends on mClassRoomService being set, so this must follow initClassRoomService.
        mWhiteboardService.init(cacheDir, mWhiteboardCachePath, mClassRoomService.getClassroomService(), uid);
        mWhiteboardService.setBackgroundColor(0xFF303031);
        mWhiteboardService.setDrawingType(9999);
        mWhiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onSizeChanged(int width, int height) {
            }

            @Override
            public void onMessage(String data) {
                CLog.logInfo(TAG, "login whiteboard success");
            }

            @Override
            public void onDestroy() {
                isOpenSession = false;
                stopSignalClass();
            }

            @Override
            public void onInit() {
                isOpenSession = true;
                if (isSuiteLoginFail) {
                    startSignalBeginClass();
                }
            }
        };
        mWhiteboardService.addListener(mWhiteboardListener);

        // Only the pause icon's existence is checked; when it is present none of the three files
        // is copied again.
        String resourceAudioPausePath = mWhiteboardService.getAudioPausePath();
        File resourceAudioPauseFile = new File(
                resourceAudioPausePath);
        if (!resourceAudioPauseFile.exists()) {
            // The copies run on a new thread so resource IO stays off the calling thread, and they
            // read the service's paths when the thread runs.
            new Thread() {
                @Override
                public void run() {
                    FileUtils.copyResourceToFile(App.getContext(),
                            R.drawable.lc_content_type_audio_play, mWhiteboardService.getAudioPlayPath());
                    FileUtils.copyResourceToFile(App.getContext(),
                            R.drawable.lc_content_type_audio_pause, mWhiteboardService.getAudioPausePath());
                    FileUtils.copyResourceToFile(App.getContext(),
                            R.drawable.lc_content_type_video, mWhiteboardService.getVideoPath());
                }
            }.start();
        }
    }

    /**
     * Builds the IM service as a student with a log adapter that forwards to CLog with the given
     * tag; the listener is an IMListenerImpl with no overrides.
     */
    private void initIMService(Context context, String sessionDir) {
        File sessionDirectory = new File(sessionDir);
        if (!sessionDirectory.isDirectory()) {
            sessionDirectory.mkdirs();
        }

        mMessageService = new MessageService(context, mLauncher.getOrgId(), mLauncher.getAppId(), mLauncher.getAppImKey(), RoleType.STUDENT,
                sessionDir, new IMLog() {
            @Override
            public void d(String tag, String msg) {
                CLog.logVerbose(tag, msg);
            }

            @Override
            public void e(String tag, String msg) {
                CLog.logDebug(tag, msg);
            }

            @Override
            public void w(String tag, String msg) {
                CLog.logError(tag, msg);
            }

            @Override
            public void i(String tag, String msg) {
                CLog.logInfo(tag, msg);
            }
        }, mLauncher.isDebug());

        mMessageListener = new IMListenerImpl() {};
        mMessageService.addListener(mMessageListener);
    }

    /**
     * Created only once per init cycle. The getter reads the fields each time it is called, so
     * components always see the current service instance, or null after teardown.
     */
    private void initComponents(Context context) {
        if (mComponentManager == null) {
            IServiceGetter getter = new IServiceGetter() {

              @Override
              public Object getService(ServiceType serviceType) {
                  if (serviceType == ServiceType.ClassRoom) {
                      return mClassRoomService;
                  } else if (serviceType == ServiceType.Media) {
                      return mMediaService;
                  } else if (serviceType == ServiceType.IM) {
                      return mMessageService;
                  } else if (serviceType == ServiceType.Suite){
                      return mSuiteService;
                  } else if (serviceType == ServiceType.Interactive) {
                      return mInteractiveService;
                  } else if (serviceType == ServiceType.Course) {
                      return mCourseService;
                  } else if (serviceType == ServiceType.Whiteboard) {
                      return mWhiteboardService;
                  } else if (serviceType == ServiceType.Launcher) {
                      return mLauncher;
                  }
                  // Service types without a branch here get null.
                  return null;
              }
            };

            mComponentManager = new ComponentManager(getter);
            mComponentManager.init(context);
        }
    }

    /**
     * Only leaves the metrics room; MetricsService itself stays a process singleton.
     */
    private void uninitMetrics() {
        MetricsService.getInstance().leaveRoom();
    }

    /**
     * Each teardown removes its listener first, then logs out and uninitialises, then nulls the
     * fields so the getters return null and the next init builds fresh objects.
     */
    private void uninitClassRoomService() {
        if (mClassRoomService != null) {
            mClassRoomService.removeListener(mClassRoomListener);
            mClassRoomService.logout();
            mClassRoomService.uninit();
            mClassRoomListener = null;
            mClassRoomService = null;
        }
    }

    private void uninitCourseService() {
        if (mCourseService != null) {
            CLog.logInfo(TAG, "uninitCourseService");
            mCourseService.release();
            mCourseService = null;
        }
    }

    /**
     * Media is only left, not uninitialised, before the references are dropped.
     */
    private void uninitMediaService() {
        CLog.logInfo(TAG, "uninitMediaService");
        if (mMediaService != null) {
            mMediaService.removeListener(mMediaListener);
            mMediaService.leave();
            mMediaListener = null;
            mMediaService = null;
        }
    }

    private void uninitSuiteService() {
        if (mSuiteService != null) {
            CLog.logInfo(TAG, "uninitSuiteService");
            mSuiteService.removeListener(mSuiteListener);
            mSuiteService.uninit();
            mSuiteService = null;
            mSuiteListener = null;
        }
    }

    private void uninitInteractiveService() {
        if (mInteractiveService != null) {
            CLog.logInfo(TAG, "uninitInteractiveService");
            mInteractiveService.uninit();
            mInteractiveService = null;
        }
    }

    private void uninitWhiteboardService() {
        if (mWhiteboardService != null) {
            CLog.logInfo(TAG, "uninitWhiteboardService");
            mWhiteboardService.removeListener(mWhiteboardListener);
            mWhiteboardService.logout();
            mWhiteboardService.uninit();
            mWhiteboardListener = null;
            mWhiteboardService = null;
        }
    }

    private void uninitIMService() {
        if (mMessageService != null) {
            mMessageService.removeListener(mMessageListener);
            mMessageService.logout();
            mMessageService.destroy();
            mMessageListener = null;
            mMessageService = null;
        }
    }

    private void uninitComponents() {
        if (mComponentManager != null) {
            mComponentManager.destroy();
            mComponentManager = null;
        }
    }

    /**
     * These getters return whatever the current field holds, which is null before init, after
     * uninit, or when that part failed to build.
     */
    public ILivePlugin getLivePlugin() {
        return mLivePlugin;
    }

    public EduLauncher getLauncher() {
        return mLauncher;
    }

    public ClassRoomService getClassRoomService() {
        return mClassRoomService;
    }

    public SuiteService getSuiteService() {
        return mSuiteService;
    }

    public InteractiveService getInteractiveService() {
        return mInteractiveService;
    }

    public MediaService getMediaService() {
        return mMediaService;
    }

    public CourseService getCourseService() {
        return mCourseService;
    }

    public MessageService getMessageService() {
        return mMessageService;
    }

    public WhiteboardService getWhiteboardService() {
        return mWhiteboardService;
    }

    /**
     * The cast is unchecked: a T that does not match the registered component throws
     * ClassCastException at the caller's assignment, and null comes back when no manager exists.
     */
    @SuppressWarnings("unchecked")
    public <T extends IComponent> T getComponent(ComponentType type) {
        if (mComponentManager != null) {
            return (T) mComponentManager.getComponent(type);
        }
        CLog.logError(TAG,"ComponentManager is null");
        return null;
    }

    /**
     * Synchronized and idempotent: once inited it returns true at once. It returns false only when
     * the launcher cannot be read, and then no service is built and mInited stays false.
     */
    public synchronized boolean init(Context context, Intent intent) {
        if (mInited) {
            return true;
        }

        // Failures to load smileys are printed and ignored, so init continues without them.
        try {
            SmileysUtils.getInstance().loadSmileys(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }
        // The native libraries are loaded before any service is constructed.
        // As in the services' own loaders, a failed load is only logged (SoLoader.init also
        // throws where the app has no native library directory).
        try {
            SoLoader.init(context.getApplicationContext(), false);
            SoLoader.loadLibrary("hqwxbase");
            SoLoader.loadLibrary("hqwxclassroom");
            SoLoader.loadLibrary("hqwxwhiteboard");
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            Log.e(TAG, "load native libraries failed", e);
        }

        // 解析 launcher
        try {
            // Any exception while reading the extra is logged and treated the same as a missing
            // launcher.
            mLauncher = (EduLauncher) intent.getSerializableExtra("KEY_LAUNCHER");
        } catch (Exception e) {
            Log.e(TAG, "got null launcher error", e);
            mLauncher = null;
        }
        if (mLauncher == null) {
            Log.e(TAG, "got null launcher");
            return false;
        }
        // 解除 launcher 持有的 context，避免持有一个 context。
        mLauncher.setContext(null);

        // 实例化 LivePlugin
        try {
            // Any failure to instantiate the plugin leaves it null instead of stopping init.
            mLivePlugin = (ILivePlugin) mLauncher.getPluginClass().newInstance();
        } catch (Exception e) {
            mLivePlugin = null;
        }

        CLog.init(context);
        // Installs a logger whose four methods are empty, so HALog output is discarded.
        HALog.setLogger(new HALogger() {
            @Override
            public void d(String tag, String msg) {
            }

            @Override
            public void e(String tag, String msg) {
            }

            @Override
            public void i(String tag, String msg) {
            }

            @Override
            public void w(String tag, String msg) {
            }
        });

        // Needed because uninit nulls the handler; without this, the suite-fail fallback could
        // never be scheduled after a second init.
        if (mEventHandler == null) {
            mEventHandler = new MyEventHandler().setTarget(this);
        }
        // Registers this instance for the onEvent methods below (ReLoginIMEvent and
        // RetryClassEvent) until uninit unregisters it.
        EventBus.getDefault().register(this);

        // 输出版本信息
        CLog.logInfo(TAG, "Edu: 2.1.4, 1290");
        CLog.logInfo(TAG, "EduSdk: 2.0.1-1071, 1071");
        CLog.logInfo(TAG, "Whiteboard: 2.0.0-63, 63");
        CLog.logInfo(TAG, "IM: 2.0.3-1058-SNAPSHOT, 1058");
        CLog.logInfo(TAG, "Launcher: " + mLauncher.toString());

        FeedbackController.disableCallback();
        ViewLayout.updateMetrics(context);

        // The order matters: classroom before course, suite, interactive and whiteboard, which use
        // it, and all services before the components that look them up.
        initMetrics(context, Path.getHqMetricsDir());
        initClassRoomService(context, Path.getSignallingDir());
        initCourseService(mLauncher.getAppName(), mLauncher.getCourseName(), mLauncher.getAppUsername());
        initMediaService(context);

        initSuiteService();
        initInteractiveService();
        initWhiteboardService(context, Path.getWhiteboardDir(), mLauncher.getAppUid());
        initIMService(context, Path.getImDir());
        initComponents(context);

        mInited = true;
        CLog.logInfo(TAG, "init end");
        return true;
    }

    /**
     * Synchronized and a no-op when not inited. It tears down components first, since they reach
     * the services through the getter, then the services roughly in reverse order of creation.
     */
    public synchronized void uninit() {
        CLog.logInfo(TAG, "uninit begin");
        if (!mInited) {
            return;
        }
        mInited = false;
        isLiveToken = false;
        isSwitchLiveing = false;
        // Unregistering first stops bus events from reaching services that are about to be nulled.
        EventBus.getDefault().unregister(this);
        FeedbackController.enableCallback();
        uninitComponents();
        uninitIMService();
        uninitWhiteboardService();

        uninitInteractiveService();
        uninitSuiteService();
        uninitMediaService();
        uninitCourseService();
        uninitClassRoomService();
        uninitMetrics();

        // Cancels any pending fallback while the handler still exists, so a delayed message cannot
        // run against nulled services.
        stopSignalClass();
        // Once the handler is nulled, startSignalBeginClass and stopSignalClass do nothing. A
        // later init in the same process creates a new handler.
        mEventHandler = null;
        isSuiteLoginFail = false;
        isOpenSession = false;

        CLog.logInfo(TAG, "uninit end");
        CLog.close();
    }

    /**
     * Retries only IM login, using the current launcher uid and token.
     */
    public void onEvent(ReLoginIMEvent event) {
        loginIMService();
    }

    /**
     * Type 1 retries suite login and type 2 repeats interactive login; any other type is ignored.
     */
    public void onEvent(final RetryClassEvent event) {
        if (event.retryType == 1) {
            mSuiteService.retryLogin();
        } else if (event.retryType == 2) {
            loginInteractiveService();
        }
    }

    /**
     * Runs after the classroom is entered. It stops with an OnMediaFailEvent code 7 for the
     * "yylive" platform; otherwise it labels metrics with the platform, enters media with the
     * token, logs into the other services, and stores the room name as live id.
     */
    private void loginService(String token) {
        LiveProperty livePropertyBean = mClassRoomService.getCurLivePlatform();
        if (livePropertyBean.platform.equals("yylive")) {
            EventBus.getDefault().post(new OnMediaFailEvent(7, "不支持尚云直播平台"));
            return;
        }
        // These global labels are attached to later metrics; the event posted next records
        // platform, app id and area once.
        Map<String, String> globalMap = new HashMap<>();
        globalMap.put("media_platform", livePropertyBean.platform);
        globalMap.put("media_appid", livePropertyBean.appId);
        MetricsService.getInstance().setGlobalLabel(globalMap);
        MetricsEvent.create()
                .putLabel(MediaEvent.Status.platform.appid.getKey(), livePropertyBean.appId)
                .putLabel(MediaEvent.Status.platform.area.getKey(), livePropertyBean.area)
                .putLabel(MediaEvent.Status.platform.name.getKey(), livePropertyBean.platform)
                .postNormal();

        CLog.logInfo(TAG, "initLivePlatform:" + livePropertyBean.platform + ","
                + livePropertyBean.appId + "," + livePropertyBean.area);

        mMediaService.enter(
                token,
                String.valueOf(mLauncher.getRoomId()),
                mLauncher.getAppUid(),
                livePropertyBean);

        // Suite login comes first, so its teacher uid can be known by the time IM login reads it,
        // though the suite login is only requested here.
        loginSuiteService();
        loginWhiteboardService();
        loginIMService();
        loginInteractiveService();

        // An empty room name leaves the course's live id unchanged.
        String liveId = mClassRoomService.getRoomName();
        if (!StringUtils.isEmpty(liveId)) {
            mCourseService.setLiveId(liveId);
        }
    }

    /**
     * Starts the login chain: a null or empty username becomes "", the course name is refreshed,
     * and the classroom login result later arrives in onLogin and onEnterClassroom. Both services
     * are skipped when not built.
     */
    protected void login() {
        String userName;
        if (StringUtils.isEmpty(mLauncher
                .getAppUsername())) {
            userName = "";
        } else {
            userName = mLauncher
                    .getAppUsername();
        }
        if (mCourseService != null)
            mCourseService.setCourseName(mLauncher.getCourseName());

        if (mClassRoomService != null)
            mClassRoomService.login(
            mLauncher.getAppToken(),
            userName,
            mLauncher.getLoginExtra());
    }

    private void loginSuiteService() {
        CLog.logInfo(TAG, "loginSuiteService");
        if (mSuiteService != null) {
            // Extra parameters are sent to the suite service as JSON, as in initMetrics.
            String extraParams = new Gson().toJson(mLauncher.getExtraParams());
            mSuiteService.login(
                    mLauncher.getSubSid(),
                    extraParams);
        }
    }

    private void loginInteractiveService() {
        CLog.logInfo(TAG, "loginInteractiveService");
        if (mInteractiveService != null) {
            mInteractiveService.login(mLauncher.getAppUid());
        }
    }

    private void loginWhiteboardService() {
        CLog.logInfo(TAG, "loginWhiteboardService");
        if (mWhiteboardService != null) {
            mWhiteboardService.login();
        }
    }

    /**
     * Skipped with an error log unless the launcher uid is positive; the teacher uid passed is
     * whatever the suite service holds now, which may be 0 before a suite login succeeds.
     */
    private void loginIMService() {
        if (mLauncher.getAppUid() > 0) {
            mMessageService.login(mLauncher.getAppUid(), mLauncher.getAppToken(), mSuiteService.getTeacherUid(), mLauncher.getOrgId());
        } else {
            CLog.logError(TAG, "app user uid is " + mLauncher.getAppUid() + ", not login im service");
        }
    }

    /**
     * Puts back the context that init cleared, replaces room and sub id only for the main room,
     * and relaunches through the launcher.
     */
    protected void restart(Context context, boolean isMain, long subSid, long sid) {
        mLauncher.setContext(context);
        if (isMain) {
            mLauncher.setRoomId(sid);
            mLauncher.setSubSid(subSid);
        }
        mLauncher.launch();
    }


    /**
     * An empty token posts a fail message asking the user to log in again. Otherwise the token is
     * stored, and the classroom login is repeated only when updateUserCenterToken is false.
     */
    protected void updateEduToken(boolean updateUserCenterToken, String token) {
        CLog.logInfo(TAG, "updateEduToken callback " + updateUserCenterToken);
        if (StringUtils.isEmpty(token)) {
            //提示用户重新登录
            EventBus.getDefault().post(new FailMsgEvent(false, "更新用户中心token失败,请重新登录"));
        } else {
            mLauncher.setAppToken(token);
            //更新用户中心token成功,则重新登录
            if (!updateUserCenterToken) {
                mClassRoomService.login(mLauncher.getAppToken(), mLauncher.getAppUsername(), mLauncher.getLoginExtra());
            }
        }
    }

    /**
     * Removing first means repeated calls restart the 10 second wait (10 * 1000 ms) instead of
     * queueing several messages.
     */
    private void startSignalBeginClass() {
        if (mEventHandler != null) {
            mEventHandler.removeMessages(MyEventHandler.MSG_BEGIN_CLASS);
            mEventHandler.sendEmptyMessageDelayed(MyEventHandler.MSG_BEGIN_CLASS, 10 * 1000);
        }
    }

    private void stopSignalClass() {
        if (mEventHandler != null) {
            mEventHandler.removeMessages(MyEventHandler.MSG_BEGIN_CLASS);
        }
    }

    /**
     * Fallback when suite login failed: acts only while both the failure flag and the whiteboard
     * session hold. It takes the teacher uid from the whiteboard and the display choice from the
     * media subscription.
     */
    public void loginSuiteFailVideo() {
        if (!isSuiteLoginFail || !isOpenSession) {
            return;
        }
        long teacherUid = mWhiteboardService.getTeacherUid();
        if (teacherUid > 0) {
            // Removes from the list returned by getRemoteUids each uid other than the teacher's;
            // this runs only for a positive teacher uid.
            List<Long> uids = mMediaService.getRemoteUids();
            // walk backwards so removing an entry does not skip the next one
            for (int index = uids.size() - 1; index >= 0; index--) {
                // The Long entry is unboxed against the long uid, so values are compared
                // numerically rather than by reference.
                if (uids.get(index) != teacherUid) {
                    uids.remove(index);
                }
            }
        }

        int appId;
        // With a subscribed teacher stream, OnAppUsingEvent is posted for the live app and then
        // for the classroom app, and the main display becomes the teacher view; otherwise only the
        // live app event is posted and the display becomes Other.
        if (mMediaService.isSubscribed(teacherUid)) {
            appId = AppId.appIdClassroom;
            EventBus.getDefault().post(new OnAppUsingEvent(AppId.appIdLive));
        } else {
            appId = AppId.appIdLive;
        }
        CLog.logInfo(TAG, "suite login fial whitboard "
                + " teacheruid: " + teacherUid + ",appid:" + appId);
        mInteractiveService.setTeacherUid(teacherUid);
        // As in classBegin, the teacher uid is narrowed to int for the online count.
        mCourseService.setOnlineCount((int)teacherUid);
        // A teacher uid of 0 leaves the course inactive and posts class state Before below; any
        // nonzero uid marks it active.
        mCourseService.setActive(teacherUid != 0);

        EventBus.getDefault().post(new OnAppUsingEvent(appId));
        if (teacherUid > 0) {
            EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.On));
        } else {
            EventBus.getDefault().post(new OnClassStateChangedEvent(ClassState.Before));
        }
        if (appId == AppId.appIdClassroom) {
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
        } else if (appId == AppId.appIdLive) {
            EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
        }
    }

}
