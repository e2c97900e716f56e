/*
 * Drives the teacher camera view from three inputs: suite-service video size reports, stream start
 * and stop callbacks inherited from CameraPresenter, and class-state and hide events from the
 * EventBus. The uid the code acts on is the value courseService.getOnlineCount() returns. A stream
 * start from that uid makes it the current user and posts ShowVideoEvent. Its stop clears the
 * current user, posts StopVideoEvent and resets the view to 0x0. videoShown records whether remote
 * video for that uid is enabled in mediaService, and waitingForClass holds a stream start that
 * came before the course was active. destroy() unregisters the suite listener.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

public class TeacherCameraPresenter extends CameraPresenter {

    private static final String TAG = "TeacherCameraPresenter";

    private CourseService courseService;
    private SuiteService suiteService;
    /**
     * Kept so destroy() can remove the same instance that the constructor registered.
     */
    private SuiteListener suiteListener;

    /**
     * 是否显示某个画面
     */
    private boolean videoShown = false;

    /**
     * 是否有一个未开始的视频正在等待中
     */
    private boolean waitingForClass = false;

    public TeacherCameraPresenter(MediaService mediaService,
                                  CourseService courseService,
                                  SuiteService suiteService) {
        super(mediaService);
        this.courseService = courseService;
        this.suiteService = suiteService;

        suiteListener = new SuiteListenerImpl() {
            @Override
            public void videoSizeChanged(boolean enable, long uid, int videoWidth, int videoHeight) {
                // While video is disabled, size reports are dropped before they are even logged.
                if (!TeacherCameraPresenter.this.mediaService.isVideoEnabled()) {
                    return;
                }

                CLog.logInfo(TAG, "onVideoSizeChanged：" + enable + "," + uid + "," + videoWidth + "," + videoHeight + "," + TeacherCameraPresenter.this.suiteService.getTeacherUid());
                // Only an enabled stream from the suite's teacher uid passes this check; other
                // uids are ignored.
                if (!enable || uid != TeacherCameraPresenter.this.suiteService.getTeacherUid()) {
                    return;
                }

                if (view == null) {
                    return;
                }

                // A zero or negative dimension is skipped, so the view only gets 0x0 from
                // onStreamStateChanged, where it means the stream stopped.
                if (videoWidth <= 0 || videoHeight <= 0) {
                    return;
                }

                // Remote video is enabled only on the first valid size after a stop, so later
                // resizes (640x480 then 1280x720) only resize the view.
                if (!videoShown) {
                    TeacherCameraPresenter.this.mediaService.setRemoteVideoEnabled(uid, true);
                }

                videoShown = true;
                view.onSizeChanged(videoWidth, videoHeight);
            }
        };
        this.suiteService.addListener(suiteListener);

    }

    @Override
    public void destroy() {
        super.destroy();

        suiteService.removeListener(suiteListener);
        suiteListener = null;
        suiteService = null;
    }

    @Override
    protected void onVideoStreamStart(long uid) {
        // Before the course is active, the start is only noted and uid is not checked; the
        // ClassState.On handler picks it up later.
        if (!courseService.isActive()) {
            waitingForClass = true;
            return;
        }

        long who = courseService.getOnlineCount();
        // A value of zero or less means no uid is selected, so nothing is shown.
        if (who <= 0) {
            return;
        }

        if (who == uid) {
            setCurrentUser(uid);
            EventBus.getDefault().post(new ShowVideoEvent(true));

            // Remote video is enabled here only if an earlier size report set videoShown;
            // otherwise the first videoSizeChanged enables it.
            if (videoShown) {
                mediaService.setRemoteVideoEnabled(uid, true);
            }
        }
    }

    @Override
    protected void onStreamStateChanged(long uid, boolean on) {
        // Unlike onVideoStreamStart there is no isActive or zero check; on only decides whether
        // the view resets its stream.
        long who = courseService.getOnlineCount();

        if (who == uid) {
            setCurrentUser(0);
            EventBus.getDefault().post(new StopVideoEvent(true));
            if (videoShown) {
                mediaService.setRemoteVideoEnabled(uid, false);
                videoShown = false;
            }

            if (view != null) {
                // 0x0 makes TeacherCameraView forget its stored size, so the next real size is
                // stored without a relayout.
                view.onSizeChanged(0, 0);
                if (on) {
                    view.resetStream();
                }
            }
        }
    }

    /**
     * On ClassState.On with a pending start, the current remote uids are scanned for the selected
     * uid. waitingForClass is cleared even if no uid matches, but it stays set while the selected
     * value is zero or less. Any other state clears the current user.
     */
    public void onEventMainThread(OnClassStateChangedEvent event) {
        if (event.getState() == ClassState.On) {
            long who = courseService.getOnlineCount();
            if (waitingForClass && who > 0) {
                waitingForClass = false;
                for (long uid : mediaService.getRemoteUids()) {
                    if (uid == who) {
                        setCurrentUser(uid);
                        EventBus.getDefault().post(new ShowVideoEvent(true));
                        break;
                    }
                }
            }
        } else {
            setCurrentUser(0);
        }
    }

    /**
     * Clears only the current user; videoShown and the remote video setting are left as they are.
     */
    public void onEventMainThread(HideTeacherCamearViewEvent event) {
        setCurrentUser(0);
    }
}
