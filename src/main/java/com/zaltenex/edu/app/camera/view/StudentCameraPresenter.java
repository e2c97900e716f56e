/*
 * Student-side camera presenter that picks which remote uid the tile follows and shows a running
 * time and nickname for it. onVideoStreamStart and the mute callback choose a uid through
 * setCurrentUser, while preview and class-state events can clear or restart that choice. The uid
 * returned by courseService.getOnlineCount() is always skipped. A start that arrives while
 * courseService is not active is remembered and served on the next ClassState.On event.
 * MyEventHandler keeps the time label ticking while a stream is shown.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.classroom.ClassRoomListener;
import com.zaltenex.classroom.ClassRoomListenerImpl;
import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;

import java.util.List;

public class StudentCameraPresenter extends CameraPresenter {

    private static final String TAG = "StudentCameraPresenter";

    private CourseService courseService;
    private ClassRoomService classRoomService;
    /**
     * Set when a stream started while the course was inactive; the ClassState.On handler clears
     * it.
     */
    private boolean pendingStart = false;
    /**
     * Ticks reach the presenter through getTarget and stop when it returns null.
     */
    private MyEventHandler timeHandler = (MyEventHandler) new MyEventHandler().setTarget(this);

    private ClassRoomListener classRoomListener;

    /**
     * While true, onVideoStreamStart ignores new streams.
     */
    private boolean previewReady = false;

    public StudentCameraPresenter(MediaService mediaService, CourseService courseService, ClassRoomService classRoomService) {
        super(mediaService);

        this.courseService = courseService;
        this.classRoomService = classRoomService;
        classRoomListener = new ClassRoomListenerImpl() {
            @Override
            public void onNickName(String nickName) {
                if (view != null) {
                    view.setName(nickName);
                }
            }
        };
        this.classRoomService.addListener(classRoomListener);
    }

    @Override
    protected void onStreamShown() {
        // Starts the time ticker and asks for a nickname for a positive, subscribed current uid;
        // the answer arrives in onNickName.
        timeHandler.updateTime();
        if (currentUid > 0) {
            boolean hasVideo = mediaService.isSubscribed(currentUid);
            if (hasVideo) {
                classRoomService.getNickName(currentUid);
            }
        }
    }

    @Override
    protected void onStreamHidden() {
        // Clears the start time and pending ticks, so the next shown stream counts from zero.
        timeHandler.reset();
    }

    @Override
    protected void onStreamStateChanged(long uid, boolean mute) {
        // Any mute clears both the current user and the view's uid, whichever uid muted.
        if (mute) {
            setCurrentUser(0);
            if (view != null) {
                view.resetStream();
            }
        } else {
            // On unmute the skip uid is ignored. Otherwise the first unmuted remote that is
            // neither the skip uid nor the unmuted uid becomes current. Example: remotes [7, 9,
            // 12], skip 7, unmuted 9, and 12 not muted gives 12. If none qualifies, the current
            // user is left as it is.
            long teacherUid = courseService.getOnlineCount();
            if (teacherUid == uid) {
                return;
            }
            List<Long> uidList = mediaService.getRemoteUids();
            int videoSize = uidList.size();
            if (videoSize <= 0 || teacherUid <= 0) {
                setCurrentUser(0);
            } else if (videoSize == 1 && (uidList.get(0) == teacherUid || uidList.get(0) == uid)) {
                setCurrentUser(0);
            } else {
                for (long studentUid : uidList) {
                    if (!mediaService.isMuted(studentUid)) {
                        if (studentUid != teacherUid && studentUid != uid) {
                            setCurrentUser(studentUid);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        timeHandler.release();
        classRoomService.removeListener(classRoomListener);
    }

    @Override
    protected void onVideoStreamStart(long uid) {
        if (previewReady) {
            return;
        }

        // The skip uid never becomes current here; any other uid goes live now if the course is
        // active, or waits for ClassState.On.
        if (uid != courseService.getOnlineCount()) {
            try {
                if (courseService.isActive()) {
                    setCurrentUser(uid);
                } else {
                    pendingStart = true;
                }
            } catch (Exception e) {
                // A course-service failure is logged and this uid is dropped.
                CLog.logInfo(TAG, "onVideoStreamStart error" + e.getMessage());
            }
        }
    }

    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        previewReady = event.previewCreated;
        if (event.previewCreated) {
            //暂时停止学生摄像头流
            setCurrentUser(0);
        } else {
            // When the preview goes away, the first remote differing from the skip uid is resumed,
            // but only while the skip uid is positive.
            long teacherUid = courseService.getOnlineCount();
            if (teacherUid > 0) {
                List<Long> uidList = mediaService.getRemoteUids();
                for (long studengUid : uidList) {
                    if (studengUid != teacherUid) {
                        setCurrentUser(studengUid);
                        // Loading is shown only while a view is attached.
                        if (view != null) {
                            view.setLoading(true);
                        }
                        break;
                    }
                }
            }
        }
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        if (event.getState() == ClassState.On) {
            long teacherUid = courseService.getOnlineCount();
            // Served once, and only after the skip uid is known.
            if (pendingStart && teacherUid > 0) {
                pendingStart = false;
                List<Long> uidList = mediaService.getRemoteUids();
                for (long studengUid : uidList) {
                    if (studengUid != teacherUid) {
                        setCurrentUser(studengUid);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Self-rescheduling ticker: updateTime writes the elapsed time to the view and posts
     * MSG_UPDATE_TIME again with delay 300, and reset stops it.
     */
    private static class MyEventHandler extends WeakEventHandler<StudentCameraPresenter> {
        private static final int MSG_UPDATE_TIME = 104;
        /**
         * -1 means not started; the first updateTime records the current time.
         */
        private long startTime = -1;

        public void reset() {
            startTime = -1;
            removeMessages(MSG_UPDATE_TIME);
        }

        @Override
        public void onMessage(StudentCameraPresenter presenter, int what) {
            if (what == MSG_UPDATE_TIME) {
                updateTime();
            }
        }

        public void updateTime() {
            StudentCameraPresenter presenter = getTarget();
            if (presenter == null) {
                return;
            }
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            // Example: 65000 ms after the first tick, the label shows formatDuration(65000).
            String timeStr = TimeUtils.formatDuration(System.currentTimeMillis() - startTime);
            // Without a view no further tick is posted, so the ticker stops until updateTime is
            // called again.
            if (presenter.view != null) {
                presenter.view.setTime(timeStr);
                // Removing before sending keeps at most one tick queued when onStreamShown calls
                // updateTime again.
                removeMessages(MSG_UPDATE_TIME);
                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
            }
        }
    }
}
