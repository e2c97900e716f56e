/*
 * Android tile that renders one remote camera stream inside a display area, with a placeholder
 * holder, name and time labels and a volume wave. The presenter drives it through the contract
 * methods. setStopStream keeps the stop flag in step with the presenter by forwarding to
 * setStopStream2 and startStream. Two render views sit in the layout, and the presenter's
 * isBigoRender() picks the one that showStream fills and binds. Clicks and orientation or slot
 * changes refresh the action buttons through updateLayout, and in landscape a tap toggles
 * whiteboard full screen with an OnWhiteboardVisibleEvent.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.whiteboard.message.OnWhiteboardVisibleEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class CameraView extends AppView implements CameraContract.View {

    private static final String TAG = "LC:CameraView";

    protected CameraContract.Presenter presenter;

    protected View rootView;
    protected RelativeLayout displayLayout;
    protected AppHolder holder;
    protected AgoraPlayView agoraView;
    protected BigoPlayView bigoView;
    protected View infoLayout;
    protected TextView nameText;
    protected TextView timeText;
    protected VolumeWave volumeWave;

    /**
     * Uid last bound by showStream; -1 means none, set by resetStream and resetRenderViews.
     */
    protected long currentUid = -1;
    /**
     * Mirrors the last setLoading call; true means video is up and the holder is hidden.
     */
    private boolean loading = false;
    /**
     * Off by default; setVolumeEnable lets volume updates show the wave.
     */
    protected boolean volumeEnabled = false;
    protected boolean stopStreamFlag = false;

    /**
     * 白板是否全屏显示
     */
    private boolean whiteboardVisible = false;

    public CameraView(Context context) {
        super(context);
        // Starts hidden; currentUid is still -1, so the hideStream inside does nothing.
        stopPreview();
    }

    @Override
    protected void onSlotChanged(AppSlot slot) {
        whiteboardVisible = false; // 默认不是白板全屏
        // Only a tile outside the main slot takes clicks on its display area.
        displayLayout.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
        presenter.onSlotChanged(slot);
        if (slot == AppSlot.Main) {
            displayLayout.setBackgroundResource(R.drawable.lc_appview_bg);
        } else {
            displayLayout.setBackgroundResource(R.drawable.lc_appview_bg1);
        }
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        if (orientation == ScreenOrientation.Portrait) {
            // Back in portrait the display is shown and a stopped stream is re-enabled before the
            // presenter re-evaluates.
            showDisplay();
            if (stopStreamFlag && currentUid != 0) {
                setStopStream(false);
            }
        }
        updateLayout();
        presenter.refreshStream();
    }

    @Override
    public void onSizeChanged(int width, int height) {

    }

    @Override
    protected void onRightClick() {
        // 展开按钮
        setActionButtonsVisible(true, false, false);
        showDisplay();
        showStream(currentUid);
        // A stopped stream is resumed. For the non-RtcEngine renderer the holder is hidden at
        // once; otherwise the presenter's onRemoteVideoPlaying does it.
        if (currentUid != -1 && presenter.hasStream(currentUid)) {
            if (stopStreamFlag) {
                setStopStream(false);
            }
            if (!presenter.isAgoraRender()) {
                setLoading(true);
            }
        }
    }

    @Override
    protected void onLeftClick() {
    }

    @Override
    protected void onCloseClick() {
        // Closing hides the display, disables the current uid's remote video and removes the
        // surfaces.
        setActionButtonsVisible(false, false, true);
        hide();
        if (currentUid != -1) {
            setStopStream(true);
        }
        hideStream(currentUid);
    }

    @Override
    public void initContent(Context context) {
        CLog.logVerbose(TAG, "onCreateView");
        rootView = LayoutInflater.from(context).inflate(R.layout.lc_app_camera, this, true);
        displayLayout = (RelativeLayout) rootView.findViewById(R.id.lc_app_camera_display);
        displayLayout.setClickable(true);
        displayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // In landscape a tap toggles whiteboard full screen; in portrait it asks for this
                // app to become the main display.
                if (getScreenOrientation() == ScreenOrientation.Landscape) {
                    toggleWhiteboard();
                } else {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder = (AppHolder) rootView.findViewById(R.id.lc_app_camera_holder);
        // The holder stays visible until setLoading(true) hides it.
        holder.show();
        holder.setLoadingMsg("正在加载视频中...");

        agoraView = (AgoraPlayView) rootView.findViewById(R.id.lc_app_camera_agora);
        bigoView = (BigoPlayView) rootView.findViewById(R.id.lc_app_camera_bigo);
        infoLayout = rootView.findViewById(R.id.lc_app_camera_info_layout);
        infoLayout.setVisibility(GONE);
        nameText = (TextView) rootView.findViewById(R.id.lc_app_camera_name);
        timeText = (TextView) rootView.findViewById(R.id.lc_app_camera_time);
        volumeWave = (VolumeWave) rootView.findViewById(R.id.lc_app_camera_volume);
        volumeWave.setVisibility(GONE);
    }

    @Override
    public void destroy() {
        // Teardown order: stop and hide first, then drop both surfaces and null the render views,
        // then detach the presenter so it stops calling back.
        stopPreview();
        hideVolume();
        if (holder != null) {
            holder.hide();
        }
        agoraView.removeRenderView();
        agoraView = null;

        bigoView.removeRenderView();
        bigoView = null;

        presenter.detachView();
    }

    protected boolean updateClickable() {
        // A visible display means the tile is expanded, which updateLayout turns into the close
        // button.
        return displayLayout.getVisibility() == VISIBLE;
    }

    private void hideVolume() {
        volumeWave.stopAnimations();
        volumeWave.setVisibility(GONE);
    }

    private void updateLayout() {
        if (getAppSlot() == AppSlot.Main) {
            // 隐藏关闭按钮
            setActionButtonsVisible(false, false, false);
        } else {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                // 横屏
                setActionButtonsVisible(false, false, false);
            } else {
                // 纵屏
                if (updateClickable()) {
                    // 显示关闭效果
                    setActionButtonsVisible(true, false, false);
                } else {
                    // 显示展开效果
                    setActionButtonsVisible(false, false, true);
                }
            }
        }
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override
    public void stopPreview() {
        // A stopped stream is re-enabled before hiding, so the uid's remote video is not left
        // disabled.
        if (stopStreamFlag && currentUid != 0) {
            setStopStream(false);
        }
        hideWindow();
        hideStream(currentUid);
        setShowing(false);
    }

    @Override
    public void showContent() {
        // Info fields are cleared every time content is shown.
        show();
        showDisplay();
        resetInfo();
        setShowing(true);
    }

    void toggleWhiteboard() {
        // Each call flips the flag, picks the matching slide layout, broadcasts the flag and then
        // applies the layout.
        whiteboardVisible = !whiteboardVisible;
        AppLayout layout = ViewLayout.getSlideLayout(whiteboardVisible);
        EventBus.getDefault().post(new OnWhiteboardVisibleEvent(whiteboardVisible));
        setLayout(layout);
    }

    @Override
    public void hide() {
        displayLayout.setVisibility(View.GONE);
    }

    protected void showDisplay() {
        displayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetStream() {
        // Only forgets the uid; surfaces stay, and the next showStream rebinds because currentUid
        // differs.
        currentUid = -1;
    }

    @Override
    public void setLoading(boolean loading) {
        // The holder changes only on a real change. Example: two setLoading(true) calls hide it
        // once, and a later setLoading(false) shows it again.
        if (this.loading != loading) {
            if (loading) {
                holder.hide();
            } else {
                holder.show();
            }
        }
        this.loading = loading;
        if (loading && volumeEnabled) {
            hideVolume();
        }
    }

    @Override
    public void setHolder(int id) {
        holder.setImage(id);
    }

    @Override
    public void setName(String name) {
        showInfo();
        nameText.setText(name);
    }

    @Override
    public void setStopStream(boolean stopStream) {
        this.stopStreamFlag = stopStream;
        // When resuming, startStream also enables the same uid's remote video.
        presenter.setStopStream2(currentUid, stopStream);
        if (!stopStream) {
            presenter.startStream(currentUid);
        }
    }

    @Override
    public void setTime(String time) {
        showInfo();
        timeText.setText(time);
    }

    protected void setVolumeEnable(boolean enable) {
        this.volumeEnabled = enable;
    }

    @Override
    public void setPresenter(CameraContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void showStream(long uid) {
        // Ignored for -1 or an unsubscribed uid, so currentUid is set only for a uid that had a
        // stream when shown.
        if (uid != -1 && presenter.hasStream(uid)) {
            boolean needBind = false;
            // Only the renderer chosen by isBigoRender is made visible; its surface is created on
            // demand, and a new surface needs binding.
            if (presenter.isBigoRender()) {
                bigoView.setVisibility(VISIBLE);
                if (bigoView.getSurfaceView() == null) {
                    needBind = true;
                    bigoView.createRenderView();
                }
            } else {
                agoraView.setVisibility(VISIBLE);
                if (agoraView.getSurfaceView() == null) {
                    needBind = true;
                    agoraView.createRenderView();
                }
            }

            // Example: showStream(5) twice binds once. After hideStream removes the RtcEngine
            // surface, showStream(5) binds again to the new surface.
            if (currentUid != uid || needBind) {
                presenter.bindRenderView(getRenderView(), uid);
            }
            currentUid = uid;
        }
    }

    @Override
    public void hideStream(long uid) {
        if (uid != -1) {
            if (agoraView != null) {
                // The RtcEngine surface is destroyed on hide, while the GL view is only set to
                // GONE and keeps its surface.
                agoraView.setVisibility(GONE);
                agoraView.removeRenderView();
            }

            if (bigoView != null) {
                bigoView.setVisibility(GONE);
            }
            // Resetting loading shows the holder again, and onSlideResume leaves whiteboard full
            // screen.
            setLoading(false);
            onSlideResume();
        }
    }

    private IRenderView getRenderView() {
        // Must match the branch in showStream so the bound view is the one made visible.
        if (presenter.isBigoRender()) {
            return bigoView;
        }
        return agoraView;
    }

    @Override
    public void onSlideResume() {
        if (whiteboardVisible) {
            toggleWhiteboard();
        }
    }

    @Override
    public void resetRenderViews() {
        agoraView.removeRenderView();
        bigoView.removeRenderView();
        currentUid = -1;
    }

    private void showVolume(int volume) {
        volumeWave.setVisibility(VISIBLE);
        volumeWave.startAnimations();
        // Example: volume 45 gives a wave height of 0.45.
        volumeWave.setWaveHeight(volume / 100f);
    }

    @Override
    public void setVolumeLevel(int volume) {
        if (volumeEnabled) {
            if (loading) {
                hideVolume();
            } else {
                showVolume(volume);
            }
        }
    }

    private void resetInfo() {
        infoLayout.setVisibility(GONE);
        nameText.setText("");
        timeText.setText("");
        // With volume enabled the wave restarts at height 0; otherwise it stays hidden.
        if (volumeEnabled) {
            showVolume(0);
        } else {
            hideVolume();
        }
    }

    private void showInfo() {
        infoLayout.setVisibility(VISIBLE);
    }
}
