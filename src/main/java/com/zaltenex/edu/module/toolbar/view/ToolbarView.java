/*
 * Fragment that overlays the live class with top and bottom toolbars over a full-size tap layer. A
 * tap toggles both bars. Showing them refreshes the course name and starts a 5-second Rx timer
 * that hides them again, and each toggle posts a ShowToolbarEvent. The exit and landscape buttons
 * post events rather than acting directly. setPresenter must be called before onCreateView, which
 * binds the presenter and receives signal levels from it until onDestroyView.
 */
package com.zaltenex.edu.module.toolbar.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.component.viewstate.message.ChangeScreenOrientationEvent;
import com.zaltenex.edu.module.activity.message.ConfirmQuitClassEvent;
import com.zaltenex.edu.module.signal.model.SignalLevel;
import com.zaltenex.edu.module.signal.widget.SignalView;
import com.zaltenex.edu.module.toolbar.view.event.ShowToolbarEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ToolbarView extends Fragment implements ToolbarContract.View {
    private static final String TAG = "LC:ToolbarView";

    /**
     * Views
     */
    private View topLayout;
    private View bottomLayout;

    private View landscapeButton;
    private View exitButton;
    private TextView titleView;
    private SignalView signalView;

    /**
     * The pending auto-hide timer, or null when none is scheduled.
     */
    private Subscription subscription;

    private ToolbarContract.Presenter presenter;

    /**
     * The top bar's visibility stands for both bars, since the two are always shown and hidden
     * together.
     */
    private boolean isTopLayoutVisible() {
        return topLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Any earlier timer is cancelled first, so only one hide is pending. The timer fires off the
     * main thread, and observeOn moves hideToolbar back to it.
     */
    private void startAutoHide() {
        cancelAutoHide();
        subscription = Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        hideToolbar();
                    }
                });
    }

    private void cancelAutoHide() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Override
    public void updateCourseName() {
        String courseName = presenter.getCourseName();
        if (courseName != null) {
            titleView.setText(courseName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.lc_p_fragment_toolbar,
                container, false);
        // 拦截点击
        layout.setClickable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The pending timer is cancelled before toggling, so an old timer cannot hide bars
                // that were just shown again.
                cancelAutoHide();
                final boolean visible = isTopLayoutVisible();
                if (visible) {
                    // 隐藏工具栏
                    hideToolbar();
                } else {
                    // 显示工具栏
                    showToolbar();
                    // 执行自动隐藏任务
                    startAutoHide();
                }
                // The event carries the visibility after the tap, so true means the bars are now
                // shown.
                EventBus.getDefault().post(new ShowToolbarEvent(!visible));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        exitButton = layout.findViewById(R.id.lc_p_toolbar_btn_eixt);
        exitButton.setClickable(true);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Only announces the quit request; whatever handles ConfirmQuitClassEvent decides
                // whether to leave.
                EventBus.getDefault().post(new ConfirmQuitClassEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        landscapeButton = layout.findViewById(R.id.lc_p_toolbar_btn_landscape);
        landscapeButton.setClickable(true);
        landscapeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Requests landscape through the event bus rather than rotating the activity here.
                EventBus.getDefault().post(
                        new ChangeScreenOrientationEvent(ScreenOrientation.Landscape));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        signalView = layout.findViewById(R.id.lc_p_toolbar_signal);
        topLayout = layout.findViewById(R.id.lc_top_layout);
        bottomLayout = layout.findViewById(R.id.lc_bottom_layout);

        titleView = layout.findViewById(R.id.titleTv);
        // Bind presenter after all views loaded
        presenter.attachView(this);
        // Hide toolbar after 5 seconds
        startAutoHide();

        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Cancelling the timer stops hideToolbar from touching views after they are gone.
        // detachView stops the presenter from pushing signal levels to them.
        cancelAutoHide();
        presenter.detachView();
    }

    private void showToolbar() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);

        // The title is refreshed each time the bars are shown by a tap.
        updateCourseName();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setPresenter(ToolbarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void hideToolbar() {
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    @Override
    public void setSignalLevel(SignalLevel level) {
        // Called by the presenter on attach and on each signal change while bound.
        signalView.setLevel(level);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // The remaining overrides only forward fragment lifecycle changes to the analytics helper
        // after the normal handling.
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
