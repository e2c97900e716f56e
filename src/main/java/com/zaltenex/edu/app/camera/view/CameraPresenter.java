/*
 * Decides whether the camera tile shows the current user's remote video, using screen orientation
 * and slide, whiteboard and app state gathered from onEventMainThread events. Media callbacks and
 * events update that state and then go through setCurrentUser, refreshLandscapeStream or
 * startCurrentStream, which drive the attached view. In landscape the stream is shown only while
 * isStreamBlocked() is true. Otherwise it is stopped, and resumeOnPortrait makes the next switch
 * to portrait restart it. Subclasses hook in through the empty onStreamShown, onStreamHidden,
 * onStreamStateChanged and onVideoStreamStart methods.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.AppId;
import com.zaltenex.edu.OrientationSetting;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.app.common.message.OnAppUsingEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVideoVisibleEvent;
import com.zaltenex.edu.component.viewstate.message.OnScreenOrientationChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVideoVisibilityChangedEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.app.App;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;

public class CameraPresenter extends EventPresenter implements CameraContract.Presenter {

    private static final String TAG = "CameraPresenter";
    protected MediaService mediaService;
    protected MediaListener mediaListener;
    protected CameraContract.View view;

    /**
     * Uid the tile follows; 0 means none, and startCurrentStream then falls through to onNoStream.
     */
    protected long currentUid;

    /**
     * 从横屏切换到竖屏恢复流
     */
    private boolean resumeOnPortrait;

    /**
     * 当前屏幕方向
     */
    private ScreenOrientation orientation;

    /**
     * 原文件展示区域是否显示
     */
    private boolean slideVisible = true;

    /**
     * 原文件展示区域是否显示视频
     */
    private boolean slideVideoVisible = true;

    /**
     * 白板内容显示区域是否显示视频
     */
    private boolean whiteboardVideoVisible = false;

    private int appId;

    public CameraPresenter(MediaService mediaService) {
        this.mediaService = mediaService;
        mediaListener = new MediaListenerImpl() {

            @Override
            public void onRemoteVideoRemoved(long uid) {
                // Removal of a remote video is routed to onVideoStreamStart, which does nothing in
                // this class.
                onVideoStreamStart(uid);
            }

            @Override
            public void onRemoteVideoPlaying(long uid) {
                if (view != null && uid == currentUid) {
                    // In CameraView, setLoading(true) hides the placeholder holder, so the current
                    // user's video shows once it is playing.
                    view.setLoading(true);
                }
            }

            @Override
            public void onRemoteVideoMuteChanged(long uid, boolean mute) {
                onStreamStateChanged(uid, mute);
            }

            @Override
            public void onJoinError(String errorMsg) {
                // On join failure the user is cleared and the view drops its surfaces, so the next
                // showStream creates and binds new ones.
                setCurrentUser(0);
                if (view != null) {
                    view.resetRenderViews();
                }
            }
        };
        this.mediaService.addListener(mediaListener);
    }

    @Override
    public boolean isAgoraRender() {
        // Exactly one of isAgoraRender and isBigoRender is true; both come from
        // mediaService.isAestronLive().
        return !mediaService.isAestronLive();
    }

    @Override
    public boolean isBigoRender() {
        return mediaService.isAestronLive();
    }


    @Override
    public void destroy() {
        super.destroy();
        // The listener is removed before mediaService is nulled. hasStream, setStopStream2 and
        // bindRenderView use mediaService without a check, so they must not be called after
        // destroy.
        this.mediaService.removeListener(mediaListener);
        mediaListener = null;
        this.mediaService = null;
    }

    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        // Volume updates for any uid other than the current one are ignored.
        if (view != null && event.getUid() == currentUid) {
            view.setVolumeLevel(event.getVolume());
        }
    }

    @Override
    public void refreshStream() {
        startCurrentStream();
    }

    protected void onStreamShown() {
    }

    protected void onStreamHidden() {
    }

    @Override
    public void detachView() {
        // Only clears the reference. Every view use below is guarded, directly or through its only
        // callers.
        view = null;
    }

    protected void onStreamStateChanged(long uid, boolean mute) {

    }

    protected void onVideoStreamStart(long uid) {

    }

    @Override
    public void startStream(long uid) {
        if (mediaService != null) {
            mediaService.setRemoteVideoEnabled(uid, true);
        }
    }

    @Override
    public void setCurrentUser(long uid) {
        currentUid = uid;
        // True when the stream may be shown: any orientation other than landscape, including null,
        // or landscape while isStreamBlocked(). Example: landscape, slide hidden, appId equal to
        // AppId.appIdLive and no whiteboard video gives false, so the view is stopped.
        boolean isLandscape = isStreamBlocked() || orientation != ScreenOrientation.Landscape;
        if (isLandscape) {
            startCurrentStream();
        } else {
            stopStreamView();
            // The orientation handler reads this flag and restarts the stream once the screen
            // turns portrait.
            resumeOnPortrait = true;
        }
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        slideVisible = event.getVisible();
        refreshLandscapeStream();
        if (!slideVisible && view != null) {
            // CameraView.onSlideResume turns whiteboard full screen off if it is on.
            view.onSlideResume();
        }
    }

    @Override
    public void attachView(CameraContract.View view) {
        this.view = view;
        // Orientation is read from settings only on the first attach; later values come from
        // OnScreenOrientationChangedEvent.
        if (orientation == null) {
            orientation = OrientationSetting.getScreenOrientation(App.getContext());
        }
    }

    @Override
    public void onSlotChanged(AppSlot slot) {

    }

    @Override
    public boolean hasStream(long uid) {
        return mediaService.isSubscribed(uid);
    }

    @Override
    public void setStopStream2(long uid, boolean stopped){
        mediaService.setRemoteVideoEnabled(uid, !stopped);
    }

    public void onEventMainThread(OnAppUsingEvent event) {
        // The using count is stored as appId and compared with AppId.appIdLive in isStreamBlocked.
        appId = event.getUsingCount();
    }

    @Override
    public void bindRenderView(IRenderView rendererView, long uid){
        mediaService.setRemoteView(rendererView, uid);
    }

    public void onEventMainThread(OnSlideVideoVisibilityChangedEvent event) {
        slideVideoVisible = event.getVideoVisible();
        refreshLandscapeStream();
    }

    public void onEventMainThread(OnScreenOrientationChangedEvent event) {
        orientation = event.getOrientation();
        // Only a switch to portrait consumes resumeOnPortrait; other orientation events just
        // record the value.
        if (resumeOnPortrait && event.getOrientation() == ScreenOrientation.Portrait) {
            resumeOnPortrait = false;
            startCurrentStream();
        }
    }

    private void refreshLandscapeStream() {
        if (view == null) {
            return;
        }

        // Outside landscape these slide events only record state.
        if (orientation == ScreenOrientation.Landscape) {
            if (isStreamBlocked()) {
                if (currentUid != 0 && hasStream(currentUid)) {
                    // Through CameraView.setStopStream this re-enables the remote video before
                    // startCurrentStream shows it.
                    view.setStopStream(false);
                }
                startCurrentStream();
            } else {
                stopStreamView();
            }
        }
    }

    private void onNoStream() {
        view.stopPreview();
        onStreamHidden();
    }

    private boolean isStreamBlocked() {
        // True when the slide shows its video, the app id is not the live one, or the whiteboard
        // shows video; any one of these lets the camera stream show in landscape.
        return (slideVideoVisible && slideVisible) || appId != AppId.appIdLive || whiteboardVideoVisible;
    }

    public void onEventMainThread(OnWhiteboardVideoVisibleEvent event) {
        // Only recorded; the stream is not refreshed until another event or call.
        whiteboardVideoVisible = event.videoVisible;
    }

    private void stopStreamView() {
        // Nothing is stopped while no user is current (uid 0).
        if (view != null && currentUid != 0) {
            view.setStopStream(true);
            view.hideStream(currentUid);
            view.hide();
        }
    }

    private void startCurrentStream() {
        if (view != null) {
            // A current uid without a subscription is handled like no uid: the preview stops and
            // onStreamHidden runs.
            if (currentUid != 0 && hasStream(currentUid)) {
                showStreamView(currentUid);
                return;
            }
            onNoStream();
        }
    }

    private void showStreamView(long uid) {
        // The display is made visible and its info reset before the stream is attached; subclass
        // work runs last.
        view.showContent();
        view.showStream(uid);
        onStreamShown();
    }
}
