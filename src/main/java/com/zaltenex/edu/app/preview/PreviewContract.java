/*
 * Declares the camera-preview MVP pair. The view exposes show, hide, loading, volume, name and
 * time updates, plus its slot and orientation. The presenter wraps opening and closing the camera,
 * publishing, mic state and binding a render surface.
 */
package com.zaltenex.edu.app.preview;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public interface PreviewContract {
    interface View extends IView<Presenter> {
        void showPreviewInfo();

        AppSlot getAppSlot();

        ScreenOrientation getScreenOrientation();

        void updateLayout();

        void startPreview(long time);

        void pausePreview();

        void updateVolume(int volume);

        void showLoading();

        void hideLoading();

        void resetRenderBound();

        void setName(String name);

        void setPreviewVisible(boolean visible);

        void setTime(String time);

        void hide();
    }

    interface Presenter extends IPresenter<View> {
        void setPlaying(boolean isPlaying);

        void stopCamera();

        boolean isCameraOpened();

        boolean isAudioOn();

        boolean isUsingBigo();

        boolean isCameraAvailable();

        void openCamera();

        /**
         * The time given here is forwarded with the surface to the media service's local view
         * setup.
         */
        void bindRenderView(IRenderView renderView, long renderTime);

        void setMicEnabled(boolean enabled);
    }
}
