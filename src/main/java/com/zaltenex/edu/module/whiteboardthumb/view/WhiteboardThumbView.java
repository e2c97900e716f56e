/*
 * A fragment that shows whiteboard frame thumbnails in a horizontal list that slides up from
 * below. setPresenter must come before onCreateView, which passes the presenter's whiteboard
 * service to the list and then attaches itself, so the first setFrames finds the list ready.
 * Thumbnail taps go to the presenter. Panel moves arrive through setPanelVisible and animate
 * translationY, and when an animation ends the final state is reported back through the presenter.
 * Tapping the empty area while the panel is shown posts an animated hide request.
 */
package com.zaltenex.edu.module.whiteboardthumb.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.module.whiteboardthumb.message.SetWhiteboardThumbVisibleEvent;
import com.zaltenex.edu.module.whiteboardthumb.widget.ThumbAdapter;
import com.zaltenex.edu.module.whiteboardthumb.widget.ThumbHListView;
import com.zaltenex.whiteboard.FrameInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WhiteboardThumbView extends Fragment implements WhiteboardThumbContract.View,
        ThumbAdapter.ThumbItemListener, View.OnClickListener, Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener {
    private static final String logTag = "LC:WBTV";

    private WhiteboardThumbContract.Presenter presenter;
    private ThumbHListView thumbList;
    private View emptyView;
    private ValueAnimator animator;
    /**
     * The last requested translation. It starts at 2000, so the list begins pushed off-screen
     * until the first request.
     */
    private float targetY = 2000;

    @Override
    public void setPresenter(WhiteboardThumbContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFrameClicked(String frameName) {
        presenter.goToFrame(frameName);
    }

    @Override
    public void onFrameRetry(String frameName) {
        presenter.retryFrame(frameName);
    }

    @Override
    public void onFrameDeleted(String frameName) {
        presenter.deleteFrame(frameName);
    }

    @Override
    public void destroy() {
        presenter.detachView();
    }

    @Override
    public void selectFrame(String frameName) {
        thumbList.setSelect(frameName);
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Treats the panel as shown only when it stopped at exactly 0. A run cancelled part way
        // also reaches this method and then reports hidden.
        boolean show = (thumbList.getTranslationY() == 0);
        presenter.setThumbVisible(show);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float y = (float) animation.getAnimatedValue();
        thumbList.setTranslationY(y);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Only reachable while the panel is shown, since setPanelVisible makes this view clickable
        // only then. The request comes back through the presenter as setPanelVisible(false, true).
        EventBus.getDefault().post(new SetWhiteboardThumbVisibleEvent(false, true));
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CLog.logVerbose(logTag, "onCreateView");
        View root = inflater.inflate(R.layout.lc_fragment_wb_thumb, container, false);
        thumbList = (ThumbHListView) root.findViewById(R.id.lc_wbc_thumb_list);
        // Needs the presenter set beforehand. The list must be initialised before attachView
        // pushes frames into it.
        thumbList.init(presenter.getWhiteboardService());
        thumbList.setOnFrameClickedListener(this);
        thumbList.setTranslationY(targetY);
        emptyView = root.findViewById(R.id.lc_wbc_thumb_list_empty);
        emptyView.setOnClickListener(this);
        // setOnClickListener makes the view clickable, so this call must follow it to ignore taps
        // until the panel is shown.
        emptyView.setClickable(false);
        presenter.attachView(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches from the presenter, so later service callbacks no longer reach these released
        // views.
        destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        thumbList.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        thumbList.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(WhiteboardThumbView.this);
    }

    public void reloadThumbnails() {
        try {
            if (thumbList != null) {
                // Skipped before onCreateView; any exception from the adapter is only printed.
                thumbList.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setFrames(List<FrameInfo> frameInfos) {
        thumbList.updateFrames(frameInfos);
    }

    @Override
    public void addFrame(String frameId, String fileUrl, int state) {
        thumbList.updateFrameState(frameId, fileUrl, state);
    }

    @Override
    public void setPanelVisible(boolean visible, boolean animated) {
        emptyView.setClickable(visible);
        // Hidden means shifted down by the list's own height, for example 240 px for a 240 px tall
        // list. Shown means 0.
        moveThumbPanel(visible ? 0 : thumbList.getHeight(), animated);
    }

    private void moveThumbPanel(float targetY, boolean animated) {
        // A repeat of the current target, such as hiding twice, is ignored, so it starts no second
        // animation and sends no second end report.
        if (this.targetY == targetY) {
            return;
        }
        this.targetY = targetY;

        if (animated) {
            // Clamps the initial 2000 offset down to the list height, so the slide starts just
            // below the panel.
            if (thumbList.getTranslationY() > thumbList.getHeight()) {
                thumbList.setTranslationY(thumbList.getHeight());
            }
            // Cancelling the old run also calls onAnimationEnd for it before the new run starts.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            CLog.logVerbose(logTag, "start animation");
            animator = ValueAnimator.ofFloat(thumbList.getTranslationY(), targetY);
            animator.setDuration(500);
            animator.addUpdateListener(this);
            animator.setTarget(WhiteboardThumbView.this);
            animator.addListener(this);
            animator.start();
        } else {
            // Jumps straight to the target. No animator runs, so this move sends no visibility
            // report.
            thumbList.setTranslationY(targetY);
        }
    }


    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(WhiteboardThumbView.this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(WhiteboardThumbView.this, view, savedInstanceState);

    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(WhiteboardThumbView.this, isVisibleToUser);
    }

}
