/*
 * Connects the preview view to the camera component, the media service and the course service.
 * Camera, volume and slide events arrive on the main thread. A created preview shows the info
 * panel, starts rendering and starts a timer that ticks every 300 ms with the elapsed time; a
 * stopped preview hides the view and resets that timer. destroy releases the handler and
 * unregisters the media listener added in the constructor.
 */
package com.zaltenex.edu.app.preview;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.app.camera.message.OnUserAudioVolumeEvent;
import com.zaltenex.edu.component.camera.CameraComponent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraPermissionChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.OnCameraStateChangedEvent;
import com.zaltenex.edu.module.camcontrol.message.ShowPreviewEvent;
import com.zaltenex.edu.module.slide.message.OnSlideVisibilityChangedEvent;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.edu.service.media.MediaListener;
import com.zaltenex.edu.service.media.MediaListenerImpl;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.EventPresenter;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;

public class PreviewPresenter extends EventPresenter implements PreviewContract.Presenter {
    private static final String TAG = "LC:PreviewPresenter";
    private MediaService mediaService;
    private MediaListener mediaListener;
    private CameraComponent cameraComponent;
    /**
     * Created with this presenter as target; updateTime stops the tick chain when getTarget
     * returns null or no view is attached.
     */
    private MyEventHandler timerHandler = (MyEventHandler) new MyEventHandler().setTarget(this);
    private PreviewContract.View view;
    private CourseService courseService;

    public PreviewPresenter(CourseService courseService, CameraComponent cameraComponent, MediaService mediaService) {
        this.courseService = courseService;
        this.cameraComponent = cameraComponent;
        this.mediaService = mediaService;
        this.mediaService.addListener(mediaListener = new MediaListenerImpl() {
            // A media error only ends the loading indicator, while a join error clears the view's
            // bound flag so the next render start binds the surface again.
            @Override public void onError(int error) {
                if (view != null) {
                    view.hideLoading();
                }
            }

            @Override public void onJoinError(String reason) {
                if (view != null) {
                    view.resetRenderBound();
                }
            }
        });
    }

    @Override public void attachView(PreviewContract.View view) {
        this.view = view;
        // A newly attached view always starts hidden until a preview-created event shows it.
        view.hide();
    }

    @Override public boolean isAudioOn() {
        return mediaService.isAudioOn();
    }

    @Override public boolean isUsingBigo() {
        return mediaService.isAestronLive();
    }

    @Override public void destroy() {
        super.destroy();

        timerHandler.release();

        if (mediaService != null && mediaListener != null) {
            this.mediaService.removeListener(mediaListener);
            this.mediaListener = null;
        }
    }

    /**
     * True starts publishing; false only mutes local video rather than stopping the publish.
     */
    @Override public void setPlaying(boolean start) {
        if (start) {
            this.mediaService.startPublish();
        } else {
            this.mediaService.muteLocalVideo();
        }
    }

    @Override public void stopCamera() {
        cameraComponent.closeCamera();
    }

    @Override public boolean isCameraOpened() {
        return cameraComponent.isCameraOpen();
    }

    @Override public void detachView() {
        try {
            this.view = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onEventMainThread(OnCameraPermissionChangedEvent event) {
        if (view != null) {
            view.updateLayout();
        }
    }

    public void onEventMainThread(OnCameraStateChangedEvent event) {
        if (view != null) {
            view.updateLayout();
        }
    }

    public void onEventMainThread(ShowPreviewEvent event) {
        openCamera();
    }

    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        if (event.previewCreated) {
            onPreviewStarted();
        } else {
            onPreviewStopped();
            // When the preview is torn down while still visible, the bound flag is reset so a
            // later start rebinds the render surface.
            if (event.previewVisible && view != null) {
                view.resetRenderBound();
            }
        }
    }

    @Override public boolean isCameraAvailable() {
        return cameraComponent.isCanOpenCamera();
    }

    @Override public void openCamera() {
        // Without an attached view the request is dropped, so a ShowPreviewEvent before attachView
        // opens nothing.
        if (view != null) {
            cameraComponent.openCamera();
        }
    }

    @Override public void bindRenderView(IRenderView renderView, long renderTime) {
        if (mediaService != null) {
            mediaService.setLocalView(renderView, renderTime);
        }
    }

    @Override public void setMicEnabled(boolean enabled) {
        if (mediaService != null) {
            mediaService.setLocalAudioEnabled(enabled);
        }
    }

    private void onPreviewStopped() {
        if (view != null) {
            view.hide();
            timerHandler.resetTimer();
        }
    }

    private void onPreviewStarted() {
        if (view != null) {
            view.showPreviewInfo();
            // courseService.getState() is passed as the render time; the view later restarts
            // rendering from setPreviewVisible only when that value is above zero.
            view.startPreview(courseService.getState());
            view.setName(courseService.getCourseName());
            timerHandler.updateTime();
        }
    }

    public void onEventMainThread(OnUserAudioVolumeEvent event) {
        // Volume is shown only when the event uid equals courseService.getState(), the same value
        // used as the preview's render time.
        if (view != null && event.getUid() == courseService.getState()) {
            view.updateVolume(event.getVolume());
        }
    }

    public void onEventMainThread(OnSlideVisibilityChangedEvent event) {
        // Slide visibility is mirrored into the preview only outside the main slot, in landscape,
        // with the camera open; in every other case the event changes nothing.
        if (view != null && view.getAppSlot() != AppSlot.Main && view.getScreenOrientation() == ScreenOrientation.Landscape && isCameraOpened()) {
            view.setPreviewVisible(event.getVisible());
        }
    }

    private static class MyEventHandler extends WeakEventHandler<PreviewPresenter> {
        private static final int MSG_UPDATE_TIME = 0x68;

        /**
         * -1 means no preview has started timing; resetTimer restores it so the next preview
         * counts from zero.
         */
        private long startTime = -1;

        public void resetTimer() {
            startTime = -1;
            removeMessages(MSG_UPDATE_TIME);
        }

        public void updateTime() {
            PreviewPresenter presenter = getTarget();
            if (presenter == null) return;

            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            // Elapsed time is measured from the first tick, e.g. a tick 65,000 ms after start
            // formats a duration of 65,000 ms.
            String time = TimeUtils.formatDuration(System.currentTimeMillis() - startTime);
            if (presenter.view != null) {
                presenter.view.setTime(time);
                // Pending ticks are removed before the next is queued, so repeated calls keep a
                // single 300 ms chain; with no view the chain is not renewed and stops.
                removeMessages(MSG_UPDATE_TIME);
                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
            }
        }

        @Override public void onMessage(PreviewPresenter target, int what) {
            if (what == MSG_UPDATE_TIME) {
                updateTime();
            }
        }
    }
}
