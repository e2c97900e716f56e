/*
 * Shows queued guides one at a time in a single reused TargetGuideDialog that points at an
 * on-screen target. showGuide appends to pendingGuides and starts draining the queue when no
 * dialog is visible; the dialog's onNext callback drains the next entry. Each type works out a
 * target point and content placement, either from a control button's window location or from the
 * layout of the second slot. It then hands these to showGuideDialog. Types that cannot be shown in
 * the current state are dropped rather than retried.
 */
package com.zaltenex.edu.module.guide.view;

import android.view.View;

import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.edu.module.controlbar.message.SetControlBarVisibleEvent;
import com.zaltenex.edu.module.guide.model.GuideType;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.zaltenex.ghost.widget.guide.GuideDialog;
import com.zaltenex.ghost.widget.guide.TargetGuideDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GuideView implements GuideContract.View, GuideDialog.Callback {
    private static final String TAG = "LC:GuideView";
    /**
     * FIFO of guides waiting for the dialog; entries are removed once tried, whether or not they
     * showed.
     */
    private List<GuideType> pendingGuides = new ArrayList<>();

    protected GuideContract.Presenter presenter;
    private TargetGuideDialog guideDialog;

    private EduActivity activity;
    private GroupManager groupManager;

    public GuideView(EduActivity activity, GroupManager groupManager) {
        this.activity = activity;
        this.groupManager = groupManager;
    }

    // 更多操作的引导不展示
    private boolean canShowMoreActionGuide() {
        return false;
    }

    /**
     * Returns true only if a dialog was actually shown. MoreAction is always skipped here, so the
     * HandUp guide queued right after it is shown in its place.
     */
    private boolean tryShowGuide(GuideType type) {
        if (type == GuideType.MoreAction) {
            return canShowMoreActionGuide();
        } else if (type == GuideType.HandUp) {
            return showHandUpGuide();
        } else if (type == GuideType.Microphone) {
            return showMicGuide();
        } else if (type == GuideType.Camera) {
            return showCameraGuide();
        } else if (type == GuideType.Switch) {
            return showSwitchGuide();
        }
        return false;
    }

    /**
     * Portrait only, and only when the button is in the current layout. The target x is the
     * button's horizontal center in window coordinates. The target y sits 10dp above the portrait
     * control bar, counted up from ViewLayout.longSide. For example, with longSide 1920, a bar
     * height of 150 and 3x density, y = 1920 − 150 − 30 = 1740 and offset = 1740 − 315 = 1425.
     */
    private boolean showCameraGuide() {
        if (Orientation.isPortrait()) {
            View btnCamera = activity.findViewById(R.id.lc_p_control_btn_cam_with_guide);
            if (btnCamera != null) {
                int[] location = new int[2];
                btnCamera.getLocationInWindow(location);
                int x = location[0] + btnCamera.getWidth() / 2;
                int y = ViewLayout.longSide - activity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                        - toPx(10);
                int offset = y - toPx(105);
                showGuideDialog("点击<font color='#31b066'>打开</font>或<font color='#31b066'>关闭</font>摄像头", x, y, offset, toPx(20), toPx(20));
                // Makes the control bar visible so the button the dialog points at is on screen.
                EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
                return true;
            }
        }
        return false;
    }

    /**
     * Same placement as the camera guide, aimed at the hand-up button.
     */
    private boolean showHandUpGuide() {
        if (Orientation.isPortrait()) {
            View btnHandUp = activity.findViewById(R.id.lc_p_control_btn_hand_with_guide);
            if (btnHandUp != null) {
                int[] location = new int[2];
                btnHandUp.getLocationInWindow(location);
                int x = location[0] + btnHandUp.getWidth() / 2;
                int y = ViewLayout.longSide - activity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                        - toPx(10);
                int offset = y - toPx(105);
                showGuideDialog("点击举手<font color='#31b066'>通知老师</font>", x, y, offset, toPx(20), toPx(20));
                EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
                return true;
            }
        }
        return false;
    }

    /**
     * Same placement as the camera guide, aimed at the microphone button.
     */
    private boolean showMicGuide() {
        if (Orientation.isPortrait()) {
            View btnMic = activity.findViewById(R.id.lc_p_control_btn_mic_with_guide);
            if (btnMic != null) {
                int[] location = new int[2];
                btnMic.getLocationInWindow(location);
                int x = location[0] + btnMic.getWidth() / 2;
                int y = ViewLayout.longSide - activity.getResources().getDimensionPixelOffset(R.dimen.lc_portrait_control_height)
                        - toPx(10);
                int offset = y - toPx(105);
                showGuideDialog("点击<font color='#31b066'>打开</font>或<font color='#31b066'>关闭</font>麦克风",
                        x, y, offset, toPx(20), toPx(20));
                EventBus.getDefault().post(new SetControlBarVisibleEvent(true));
                return true;
            }
        }
        return false;
    }

    /**
     * Works in both orientations and needs setPresenter to have run first. The target is the
     * horizontal center of the second slot, 10dp below its bottom edge, and the content starts
     * 25dp lower.
     */
    private boolean showSwitchGuide() {
        int positionCount = presenter.getPositionCount();
        if (positionCount > 1) {
            AppLayout layout = ViewLayout.getLayout(Orientation.getOrientation(), AppSlot.Second, positionCount);
            int left = layout.getLeft() + layout.getWidth() / 2;
            int top = layout.getTop() + layout.getHeight() + toPx(10);
            int offset = top + toPx(25);
            int arrow = toPx(20);
            if (Orientation.isLandscape()) {
                // This reduces to landscapeShortSide minus 20dp; for example, 1080 − 60 = 1020 at
                // 3x density.
                arrow = ViewLayout.landscapeLongSide - (ViewLayout.landscapeLongSide - ViewLayout.landscapeShortSide)
                        - toPx(20);
            }
            int roundCorner = toPx(20);
            showGuideDialog("点击小视频任意区域<font color='#31b066'>该小视频会与主显示区切换画面</font>", left, top, offset, arrow, roundCorner);
            return true;
        }
        return false;
    }

    /**
     * The dialog is created and wired only once, then reused; each call just replaces the message
     * and positions and shows it again.
     */
    private void showGuideDialog(String message, int left, int top, int offset, int arrow, int round) {
        if (guideDialog == null) {
            guideDialog = new TargetGuideDialog(activity);
            guideDialog.attach(groupManager);
            guideDialog.setDuration(500);
            guideDialog.setCallback(this);
        }
        guideDialog.setMessage(message);
        guideDialog.setTargetPosition(left, top);
        guideDialog.setContentPosition(offset, arrow, round);
        guideDialog.show();
    }

    private int toPx(float dp) {
        return DisplayUtils.dip2px(activity, dp);
    }

    private boolean isShowing() {
        return guideDialog != null && guideDialog.isShowing();
    }

    /*
     * @return: true 展示引导条目  false 没有引导条目
     */
    private boolean showNextPendingGuide() {
        boolean show = false;
        List<GuideType> dislayedGuides = new ArrayList<>();
        for (GuideType type : pendingGuides) {
            dislayedGuides.add(type);
            if (tryShowGuide(type)) {
                show = true;
                break;
            }
        }
        // Removal happens after the loop, because removing inside the for-each would throw
        // ConcurrentModificationException.
        for (GuideType type : dislayedGuides) {
            pendingGuides.remove(type);
        }
        return show;
    }

    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        this.presenter = presenter;
        presenter.attachView(this);
    }

    @Override
    public void destroy() {
        // Detaching first stops the presenter from calling showGuide on this view while it is torn
        // down.
        presenter.detachView();
        activity = null;

        if (guideDialog != null) {
            guideDialog.dismiss();
            guideDialog.destroy();
            guideDialog = null;
        }
    }

    @Override
    public boolean onNext() {
        return showNextPendingGuide();
    }

    @Override
    public void showGuide(GuideType guideType) {
        pendingGuides.add(guideType);
        // While a guide is visible, the new type just waits in the queue until onNext.
        if (!isShowing()) {
            showNextPendingGuide();
        }
    }
}
