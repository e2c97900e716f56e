/*
 * Base AppCompatActivity that implements the MvpView contract and the analytics screen tracker.
 * Loading state has two forms: a modal progress dialog handled through ProgressDialogUtil, and an
 * optional in-layout LoadingDataStatusView that subclasses assign to loadingView. onResume and
 * onPause call the superclass first and then the empty onPageResume and onPagePause hooks, so
 * subclasses can react to page visibility without overriding the lifecycle methods.
 */
package com.lorlanex.android.platform;

import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity implements ScreenAutoTracker, MvpView {
    private String pageId;
    private String pageName;
    /**
     * Stays null unless a subclass assigns it; showLoadingView and hideLoadingView do nothing
     * while it is null.
     */
    protected LoadingDataStatusView loadingView;

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // events with action 16 or 32 are consumed without dispatching
        switch (action) {
            case 16:
            case 32:
                return true;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getScreenUrl() {
        // The fully qualified class name is the analytics screen identifier; getCanonicalName
        // returns null for anonymous and local classes.
        return this.getClass().getCanonicalName();
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public boolean isActive() {
        // Counts as active until finish() has been called, so a paused or stopped activity is
        // still active.
        return !isFinishing();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The hook runs after super.onPause, so overrides see the activity already paused.
        onPagePause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onPageResume();
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    protected void onPagePause() {
    }

    protected void onPageResume() {
    }

    public String getPageId() {
        return pageId;
    }

    public String getPageName() {
        return pageName;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        // Returning null supplies no custom properties for the screen event.
        return null;
    }
}
