/*
 * Turns whiteboard service callbacks, suite callbacks and EventBus main-thread events into calls
 * on an attached view and into ChangeMainDisplayEvent posts. It keeps four pieces of shared state:
 * the last frame, a login-failure flag, a video-visible flag and a teacher-on-main flag. Every
 * handler reads and writes these. The view must be attached through attachView before callbacks
 * can reach it; while it is detached, handlers still record the frame but skip all view updates.
 * destroy removes both service listeners, and detachView clears the view separately.
 */
package com.zaltenex.edu.app.whiteboard;

import android.graphics.Color;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.liveclass.SuiteListener;
import com.zaltenex.liveclass.SuiteListenerImpl;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardListener;
import com.zaltenex.whiteboard.WhiteboardListenerImpl;
import com.zaltenex.whiteboard.WhiteboardService;

import de.greenrobot.event.EventBus;

public class WhiteboardPresenter extends EventPresenter implements
        WhiteboardContract.Presenter {
    private static final String TAG = "WhiteboardPresenter";
    private SuiteService suiteService;
    private CourseService courseService;
    private SuiteListener suiteListener;
    private WhiteboardService whiteboardService;
    private WhiteboardListener whiteboardListener;

    private WhiteboardContract.View view;

    /**
     * True after a frame 5 posts a Teacher display change. It is cleared, and Other is posted, on
     * the next handled frame that is not 5.
     */
    private boolean teacherMainDisplay = false;
    /**
     * Set by onTypeChanged and by position 0, and cleared by frames, position 4 and classEnd.
     * login() retries only while it is true.
     */
    private boolean loginFailed = false;
    /**
     * Set only by a ShowVideoEvent that arrives at frame 5. While it is set, OnAppUsingEvent hides
     * the board and landscape rotation posts nothing.
     */
    private boolean videoVisible = false;

    /**
     * Last value taken from OnAppUsingEvent, read later by the orientation handler.
     */
    private int usingAppId;
    private int frame;

    public WhiteboardPresenter(SuiteService suiteService, WhiteboardService whiteboardService, CourseService courseService) {
        this.courseService = courseService;
        this.suiteService = suiteService;
        this.suiteService.addListener(suiteListener = new SuiteListenerImpl() {
            @Override
            public void classEnd(int reason) {
                resetState();
                if (view != null) {
                    view.hideWhiteboard();
                }
            }
        });
        this.whiteboardService = whiteboardService;
        this.whiteboardService.addListener(whiteboardListener = new WhiteboardListenerImpl() {
            @Override
            public void onUserEvent(String servId, int frame) {
                CLog.logInfo(TAG, "onGoFrame " + servId + "," + frame);
                // The field is stored before updateDisplay because updateDisplay reads it rather
                // than a parameter.
                WhiteboardPresenter.this.frame = frame;
                updateDisplay();
                // loginFailed is cleared only when a view is attached, so a frame that arrives
                // while detached leaves a failed state for login() to retry.
                if (view != null) {
                    loginFailed = false;
                    view.hideLoading();
                }
            }

            @Override
            public void onTypeChanged(int type) {
                // Every type value is treated as a login failure.
                CLog.logInfo(TAG, "login whiteboard fail " + type);
                if (view != null) {
                    loginFailed = true;
                    view.showError();
                }
            }

            @Override
            public void onDestroy() {
                if (view != null) {
                    view.showLoading();
                }
            }

            @Override
            public void onPositionChanged(int group, int position) {
                // Only positions 4 (success) and 0 (failure) are acted on. Other positions and the
                // group value are ignored.
                if (position == 4) {
                    if (view != null) {
                        loginFailed = false;
                        view.hideLoading();
                    }
                } else if (position == 0) {
                    if (view != null) {
                        loginFailed = true;
                        view.showError();
                    }
                }
            }
        });
    }

    private void resetState() {
        loginFailed = false;
        setVideoVisible(false);
    }

    /**
     * Runs only when a view is attached, the suite app is appIdLive and the course is active.
     * Steps run in order: drop video, clear the old teacher flag, apply the new frame, then
     * broadcast the flag. Example: frame 5 posts Teacher and then broadcasts true; a following
     * frame 1 posts Other to clear the flag and posts Other again if the slot is not Main, then
     * broadcasts false.
     */
    private void updateDisplay() {
        if (view != null) {
            if (suiteService.getAppId() == AppId.appIdLive && courseService.isActive()) {
                if (videoVisible) {
                    EventBus.getDefault().post(new HideTeacherCamearViewEvent());
                    view.showWhiteboard();
                    setVideoVisible(false);
                }
                if (teacherMainDisplay && frame != 5) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                    teacherMainDisplay = false;
                }

                // frame 5 puts the teacher on the main display
                if (frame == 1) {
                    if (view.getAppSlot() != AppSlot.Main) {
                        EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
                    }
                } else if (frame == 5) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                    teacherMainDisplay = true;
                }

                // Frames 4 and 5 use the fixed colour constant, and every other frame uses white.
                if (frame == 5
                        || frame == 4) {
                    view.setBgColor(0xFF413332);
                } else {
                    view.setBgColor(Color.WHITE);
                }

                EventBus.getDefault().post(new OnWhiteboardVideoVisibleEvent(teacherMainDisplay));
            }
        }
    }

    private void setVideoVisible(boolean visible) {
        if (this.videoVisible != visible) {
            this.videoVisible = visible;
        }
    }

    @Override
    public void attachView(WhiteboardContract.View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();

        suiteService.removeListener(suiteListener);
        suiteListener = null;

        whiteboardService.removeListener(whiteboardListener);
        whiteboardListener = null;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void login() {
        if (whiteboardService != null) {
            if (loginFailed) {
                whiteboardService.login();
            }
        }
    }

    @Override
    public WhiteboardService getWhiteboardService() {
        return whiteboardService;
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // The using count is stored as usingAppId and compared with appIdLive. The board is shown
        // only when it matches and no video is visible; otherwise it is hidden.
        usingAppId = event.getUsingCount();
        if (view != null) {
            if (event.getUsingCount() == AppId.appIdLive && !videoVisible) {
                view.showWhiteboard();
            } else {
                view.hideWhiteboard();
            }
        }
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        // Only a rotation to landscape acts, and only while the live app is in use without video.
        if (event.getOrientation() == ScreenOrientation.Landscape) {
            if (usingAppId == AppId.appIdLive && !videoVisible) {
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            }
        }
    }

    public void onEventMainThread(ShowToolbarEvent event) {
        // Showing the toolbar retries a failed login. login() checks the same flag again.
        if (loginFailed) {
            login();
        }
    }

    public void onEventMainThread(StopVideoEvent event) {
        // This undoes the ShowVideoEvent path, but only if video was marked visible and the course
        // is still active.
        if (event.stopped) {
            if (view != null && videoVisible && courseService.isActive()) {
                setVideoVisible(false);
                view.showWhiteboard();
                EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Other));
            }
        }
    }

    public void onEventMainThread(OnWhiteboardVisibleEvent event) {
        if (view != null) {
            // The flag is inverted: a visible event hides the whiteboard.
            if (event.visible) {
                view.hideWhiteboard();
            } else {
                view.showWhiteboard();
            }
        }
    }

    public void onEventMainThread(ShowVideoEvent event) {
        if (event.visible) {
            if (view != null) {
                // In the Main slot under appIdClassroom, Teacher is posted here and again below if
                // frame is 5.
                if (view.getAppSlot() == AppSlot.Main && suiteService.getAppId() == AppId.appIdClassroom) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                }

                // Only at frame 5 does the video replace the board and set videoVisible.
                if (frame == 5) {
                    if (view.getAppSlot() == AppSlot.Main) {
                        EventBus.getDefault().post(new ChangeMainDisplayEvent(AppType.Teacher));
                    }
                    view.hideWhiteboard();
                    setVideoVisible(true);
                }
            }
        }
    }
}
