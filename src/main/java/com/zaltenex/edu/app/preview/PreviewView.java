/*
 * Renders the local camera preview on an Agora or Bigo play view, chosen by the presenter's
 * isUsingBigo, and shows a name, elapsed time, a loading holder and a volume wave. The previewing
 * flag guards rendering: startRender turns it on, creates the surface if needed and binds it to
 * the media service once per renderBound, while updateClickable turns it off and brings back
 * loading. renderTime remembers the last start time so orientation and slide changes can restart
 * rendering. Once a surface is bound, orientation switches the mic, enabling it only in landscape.
 */
package com.zaltenex.edu.app.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.camera.view.AgoraPlayView;
import com.zaltenex.edu.app.camera.view.BigoPlayView;
import com.zaltenex.edu.app.camera.widget.VolumeWave;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.service.media.IRenderView;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class PreviewView extends AppView implements PreviewContract.View {
    private static final String TAG = "LC:PreviewView";
    private AgoraPlayView agoraView;
    private AppHolder holder;
    protected VolumeWave volumeWave;
    /**
     * True while a preview is rendering; the volume wave is kept hidden during that time.
     */
    private boolean volumeSuppressed = false;
    private boolean previewing = false;
    /**
     * Whether the current surface has been handed to the media service; cleared by destroy, or by
     * the presenter after a join error or a visible teardown.
     */
    private boolean renderBound = false;
    private TextView nameText;
    private TextView timeText;
    private View displayView;
    /**
     * Zero until the first startRender, and setPreviewVisible does nothing while it is zero.
     */
    private long renderTime;
    private BigoPlayView bigoView;
    private PreviewContract.Presenter presenter;

    public PreviewView(Context context) {
        super(context);
        setAppType(AppType.Student);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onPrepare();
        // Here previewing is still false, so hide skips pausePreview's presenter call before
        // setPresenter has run.
        hide();
    }

    @Override public void initContent(Context context) {
        CLog.logVerbose(TAG, "onCreateView");

        View rootView = LayoutInflater.from(context).inflate(R.layout.lc_app_preview, this, true);
        displayView = rootView.findViewById(R.id.lc_app_preview_display);
        displayView.setClickable(true);
        displayView.setOnClickListener(new OnClickListener() {
            @Override @SensorsDataInstrumented public void onClick(View v) {
                // Any tap asks for this tile to become main, though onSlotChanged makes the
                // display unclickable in the main slot.
                EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder = (AppHolder) rootView.findViewById(R.id.lc_app_preview_holder);
        holder.showImage(R.drawable.lc_content_type_camera_student);

        agoraView = (AgoraPlayView) rootView.findViewById(R.id.loc_app_preview_agora);
        bigoView = (BigoPlayView) rootView.findViewById(R.id.loc_app_preview_bigo);
        nameText = (TextView) rootView.findViewById(R.id.lc_app_preview_name);
        timeText = (TextView) rootView.findViewById(R.id.lc_app_preview_time);

        volumeWave = (VolumeWave) rootView.findViewById(R.id.lc_app_preview_volume);
        volumeWave.setVisibility(View.GONE);
    }

    /**
     * Only a change to suppressed hides the wave; lifting suppression shows nothing until the next
     * volume update.
     */
    private void setVolumeSuppressed(boolean suppressed) {
        if (volumeSuppressed != suppressed) {
            volumeSuppressed = suppressed;
            if (volumeSuppressed) {
                hideVolumeWave();
            }
        }
    }

    /**
     * Stops rendering when previewing: it hides both play views, lifts volume suppression and
     * shows the loading holder; otherwise it does nothing.
     */
    private void updateClickable() {
        if (previewing) {
            previewing = false;
            if (agoraView != null) {
                agoraView.setVisibility(View.GONE);
            }
            if (bigoView != null) {
                bigoView.setVisibility(View.GONE);
            }
            setVolumeSuppressed(false);
            showLoading();
        }
    }

    private void hideVolumeWave() {
        volumeWave.stopAnimations();
        volumeWave.setVisibility(View.GONE);
    }

    private void showVolumeWave(int volume) {
        volumeWave.setVisibility(View.VISIBLE);
        volumeWave.startAnimations();
        // Volume is divided by 100 to get the wave height, e.g. 45 gives 0.45f.
        volumeWave.setWaveHeight(volume / 100.0f);
    }

    private boolean isDisplayVisible() {
        return displayView.getVisibility() == View.VISIBLE;
    }

    private void startRender(long time) {
        if (!previewing) {
            renderTime = time;
            previewing = true;
            // The presenter's choice decides which play view shows, and its surface is created
            // only when it has none yet.
            if (presenter.isUsingBigo()) {
                if (bigoView.getSurfaceView() == null) {
                    bigoView.createRenderView();
                }
                bigoView.setVisibility(VISIBLE);
            } else {
                if (agoraView.getSurfaceView() == null) {
                    agoraView.createRenderView();
                }
                agoraView.setVisibility(View.VISIBLE);
            }
            // The first start binds the surface and sets the mic from the current orientation;
            // later starts reuse the binding and only end loading.
            if (!renderBound) {
                presenter.bindRenderView(getRenderView(), time);
                renderBound = true;
                presenter.setMicEnabled(getScreenOrientation() == ScreenOrientation.Landscape);
            } else {
                hideLoading();
            }
            // Suppresses the volume wave while video is shown.
            setVolumeSuppressed(true);
        }
    }

    private void showDisplay() {
        displayView.setVisibility(View.VISIBLE);
    }

    private void hideDisplay() {
        displayView.setVisibility(View.GONE);
    }

    private IRenderView getRenderView() {
        if (presenter.isUsingBigo()) {
            return bigoView;
        }
        return agoraView;
    }

    @Override public void destroy() {
        hide();
        if (holder != null) {
            holder.hide();
        }
        renderBound = false;
        // Both play views drop their surfaces and are nulled, so this view does not render again
        // after destroy.
        agoraView.removeRenderView();
        agoraView = null;
        bigoView.removeRenderView();
        bigoView = null;
        presenter.detachView();
    }

    @Override protected void onOrientationChanged(ScreenOrientation orientation) {
        updateLayout();
        if (orientation == ScreenOrientation.Landscape) {
            showDisplay();
            setLeftButton(R.drawable.lc_app_action_close);
            // Mic state follows orientation only after a surface is bound; before that,
            // startRender sets it when binding.
            if (renderBound) {
                presenter.setMicEnabled(true);
            }
        } else {
            setLeftButton(R.drawable.lc_btn_close_3);
            if (renderBound) {
                presenter.setMicEnabled(false);
            }
        }
        // Restarts rendering with the stored renderTime if one was recorded, since startRender
        // ignores calls while already previewing.
        setPreviewVisible(true);
    }

    @Override protected void onSlotChanged(AppSlot slot) {
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override public void pausePreview() {
        if (previewing) {
            updateClickable();
            // Stopping the render locally is paired with muting local video through the presenter.
            presenter.setPlaying(false);
        }
    }

    @Override protected void onLeftClick() {
        presenter.openCamera();
    }

    @Override protected void onRightClick() {
        setActionButtonsVisible(true, false, false);
        showDisplay();
        startRender(renderTime);
    }

    @Override public void hide() {
        pausePreview();
        hideWindow();
        setShowing(false);
    }

    /**
     * Hiding only stops local rendering and, unlike pausePreview, does not ask the presenter to
     * mute.
     */
    @Override public void setPreviewVisible(boolean visible) {
        if (visible) {
            if (renderTime > 0) {
                startRender(renderTime);
            }
        } else {
            if (renderTime > 0) {
                updateClickable();
            }
        }
    }

    /**
     * Only a start made while not previewing also asks the presenter to publish.
     */
    @Override public void startPreview(long time) {
        if (!previewing) {
            startRender(time);
            presenter.setPlaying(true);
        }
    }

    @Override public void showLoading() {
        holder.show();
    }

    @Override protected void onCloseClick() {
        // In landscape, close shuts the camera; in portrait it only collapses the display and
        // stops local rendering, leaving the camera open.
        if (getScreenOrientation() == ScreenOrientation.Landscape) {
            setActionButtonsVisible(false, true, false);
            presenter.stopCamera();
        } else {
            setActionButtonsVisible(false, false, true);
            hideDisplay();
            updateClickable();
        }
    }

    @Override public void updateVolume(int volume) {
        if (volumeSuppressed) {
            hideVolumeWave();
        } else {
            showVolumeWave(volume);
        }
    }

    /**
     * In landscape outside the main slot the buttons reflect camera state: the first when the
     * camera is open, the second when it can be opened, none otherwise; in portrait they follow
     * display visibility.
     */
    @Override public void updateLayout() {
        if (getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
        } else {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                if (presenter.isCameraOpened()) {
                    setActionButtonsVisible(true, false, false);
                } else {
                    if (presenter.isCameraAvailable()) {
                        setActionButtonsVisible(false, true, false);
                    } else {
                        setActionButtonsVisible(false, false, false);
                    }
                }
            } else {
                if (isDisplayVisible()) {
                    setActionButtonsVisible(true, false, false);
                } else {
                    setActionButtonsVisible(false, false, true);
                }
            }
        }
    }

    @Override public void setPresenter(PreviewContract.Presenter presenter) {
        CLog.logVerbose(TAG, "setPresenter");
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override public void showPreviewInfo() {
        show();
        nameText.setText("");
        timeText.setText("");
        setShowing(true);
    }

    @Override protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override public void setName(String name) {
        nameText.setText(name);
    }

    @Override public void setTime(String time) {
        timeText.setText(time);
    }

    /**
     * The next startRender will bind the surface to the media service again.
     */
    @Override public void resetRenderBound() {
        renderBound = false;
    }

    @Override public void hideLoading() {
        holder.hide();
    }
}
