/*
 * Pairs the camera presenter and view interfaces of an MVP split. The presenter decides which uid
 * is shown, asks the media layer whether it has a stream, and binds a render view to it. The view
 * creates surfaces, shows or hides the display, and updates name, time, volume and loading state.
 * In CameraView, setStopStream records a flag and forwards it to the presenter's setStopStream2,
 * which enables or disables that uid's remote video.
 */
package com.zaltenex.edu.app.camera.view;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class CameraContract {
    public interface Presenter extends IPresenter<View> {
        void refreshStream();

        boolean hasStream(long uid);

        void bindRenderView(IRenderView rendererView, long uid);

        void startStream(long uid);

        void setStopStream2(long uid, boolean stopped);

        void setCurrentUser(long uid);

        void onSlotChanged(AppSlot slot);

        boolean isAgoraRender();
        boolean isBigoRender();
    }

    public interface View extends IView<Presenter> {

        void showStream(long uid);

        void hideStream(long uid);

        void stopPreview();

        void showContent();

        void hide();

        void onSizeChanged(int width, int height);

        AppSlot getAppSlot();

        ScreenOrientation getScreenOrientation();

        void resetStream();

        void setLoading(boolean loading);

        void setHolder(int resId);

        void setVolumeLevel(int volume);

        void setName(String name);

        void setTime(String time);

        void setStopStream(boolean stopped);

        void onSlideResume();

        void resetRenderViews();
    }
}
