/*
 * Presents the desk-share tile inside the app layout. It starts hidden, and the presenter shows it
 * with an image and loading message for either the teacher case or the waiting case. Its action
 * buttons are rearranged whenever the showing state, slot or orientation changes. The close and
 * right buttons hide and restore the clickable display area, and that area's visibility decides
 * which button appears in portrait outside the main slot.
 */
package com.zaltenex.edu.app.deskshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class DeskShareView extends AppView implements DeskShareContract.View {
    private static final String TAG = "LC:DeskShareView";
    private AppHolder holder;
    private View displayView;
    private DeskShareContract.Presenter presenter;

    public DeskShareView(Context context) {
        super(context);

        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        onPrepare();
        setLeftButton(R.drawable.lc_btn_close_3);
        // Ending with hide keeps the tile out of view until the presenter calls showSharing.
        hide();
    }

    @Override public void initContent(Context context) {
        setAppType(AppType.Other);

        View rootView = LayoutInflater.from(context).inflate(R.layout.lc_app_deskshare, this, true);
        displayView = rootView.findViewById(R.id.lc_app_desk_display);
        displayView.setClickable(true);
        displayView.setOnClickListener(new OnClickListener() {
            @Override @SensorsDataInstrumented public void onClick(View v) {
                // Only in portrait does a tap ask for this tile to become the main display; in
                // landscape the tap is only tracked.
                if (getScreenOrientation() == ScreenOrientation.Portrait) {
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder = (AppHolder) rootView.findViewById(R.id.lc_app_desk_holder);
        holder.showImage(R.drawable.lc_content_type_share_desktop);
    }

    @Override protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override protected void onSlotChanged(AppSlot slot) {
        // In the main slot the display takes no taps, so it cannot request to be made main again.
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();
        holder.setProgressBarSize(slot == AppSlot.Main);
    }


    @Override public void hide() {
        hideWindow();

        setShowing(false);
    }

    @Override public void showSharing(boolean isTeacherSharing) {
        show();
        showDisplay();
        setShowing(true);
        // True swaps in the teacher camera image with a connecting message; false keeps the
        // desktop image with a message about waiting for the teacher.
        if (isTeacherSharing) {
            holder.showImage(R.drawable.lc_content_type_camera_teacher);
            holder.setLoadingMsg("正在连接中...");
        } else {
            holder.showImage(R.drawable.lc_content_type_share_desktop);
            holder.setLoadingMsg("等待老师开启桌面分享...");
        }
    }

    @Override public void setPresenter(DeskShareContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override public void destroy() {
        if (holder != null) {
            holder.hide();
        }
        // setPresenter must have run first, since presenter is used here without a null check.
        presenter.detachView();
    }

    @Override protected void onLeftClick() {
        // ignored
    }

    @Override protected void onRightClick() {
        setActionButtonsVisible(true, false, false);
        showDisplay();
    }

    @Override protected void onCloseClick() {
        setActionButtonsVisible(false, false, true);
        hideDisplay();
    }

    @Override protected void onOrientationChanged(ScreenOrientation orientation) {
        updateLayout();
    }

    /**
     * Outside the main slot and in portrait, the first button flag is set while the display is
     * visible and the third while it is gone, matching onRightClick and onCloseClick; in every
     * other case all three are cleared.
     */
    private void updateLayout() {
        if (getAppSlot() == AppSlot.Main) {
            setActionButtonsVisible(false, false, false);
        } else {
            if (getScreenOrientation() == ScreenOrientation.Landscape) {
                setActionButtonsVisible(false, false, false);
            } else {
                if (updateClickable()) {
                    setActionButtonsVisible(true, false, false);
                } else {
                    setActionButtonsVisible(false, false, true);
                }
            }
        }
    }

    /**
     * Only reads the display visibility; it changes nothing.
     */
    private boolean updateClickable() {
        return displayView.getVisibility() == View.VISIBLE;
    }

    private void showDisplay() {
        displayView.setVisibility(View.VISIBLE);
    }

    private void hideDisplay() {
        displayView.setVisibility(View.GONE);
    }

}
