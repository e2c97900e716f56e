/*
 * Base Fragment that implements MvpView, keeps an RxJava CompositeSubscription for the fragment's
 * lifetime and reports lifecycle and visibility changes to the analytics helper. The subscription
 * container is created in onCreate and unsubscribed in onDestroy, so subclasses should add to it
 * only between those two calls. Each onResume records the fragment's simple class name as the
 * current page in Referrer, logs it, clears firstResume once and then notifies analytics. Loading
 * display works as in BaseActivity: a dialog through ProgressDialogUtil or the optional
 * loadingView.
 */
package com.lorlanex.android.platform;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.platform.stat.Referrer;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import rx.subscriptions.CompositeSubscription;

public class BaseFragment extends Fragment implements MvpView {

    private static final String TAG = "BaseFragment";
    /**
     * Null before onCreate; after onDestroy the container is unsubscribed, and RxJava then
     * unsubscribes anything added to it straight away.
     */
    protected CompositeSubscription subscriptions;
    /**
     * True until the first onResume clears it, so an overridden onResume that reads it before
     * calling super can tell the first showing from later ones.
     */
    protected boolean firstResume = true;
    protected LoadingDataStatusView loadingView;

    public BaseFragment() {
    }

    public static String makeFragmentTag(int viewId, long id) {
        // Builds the FragmentPagerAdapter tag format, so a pager's fragment can be found with
        // findFragmentByTag; for example, viewId 2131 and id 0 give "android:switcher:2131:0".
        return "android:switcher:" + viewId + ":" + id;
    }

    @CheckResult
    @Nullable
    @Override
    public Context getContext() {
        // While attached, returns the application context, not the activity, so themed views and
        // dialogs cannot be built from it; when detached it falls back to the framework context,
        // which may be null.
        Activity activity = getActivity();
        if (activity != null) {
            return activity.getApplicationContext();
        }
        return super.getContext();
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
        // isAdded is false before attachment and after removal, so presenters stop treating a
        // detached fragment as active.
        return this.isAdded();
    }

    protected String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made fresh on every onCreate, so a recreated fragment does not reuse a container that an
        // earlier onDestroy already unsubscribed.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void onPause() {
        Log.i(TAG, "onPause: " + getClass().getSimpleName());
        super.onPause();
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the most recently resumed fragment's name wins.
        Referrer.getInstance().setCurrentFragmentPageName(getFragmentName());
        Log.i(TAG, "onResume: " + getClass().getSimpleName());

        if (firstResume) {
            // clearFirstResume is a protected hook; an override that skips the assignment leaves
            // firstResume true on later resumes.
            clearFirstResume();
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    protected void clearFirstResume() {
        this.firstResume = false;
    }

    @Override
    public void showLoading() {
        // Uses the hosting activity rather than getContext, because getContext here returns the
        // application context.
        ProgressDialogUtil.show(getActivity());

    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    public interface FragmentBackListener {
        boolean onBackPressed();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This override and the two below call super first and then pass the same arguments to the
        // analytics helper, covering show/hide changes, view creation and pager visibility hints.
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
