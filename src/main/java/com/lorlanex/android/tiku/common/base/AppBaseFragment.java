/*
 * Base fragment that ties common services to the fragment lifecycle. A subscription group lives
 * from onAttach to onDetach, EventBus registration lasts from onViewCreated to onDestroyView, and
 * HTTP calls tagged with the class name are cancelled in onDestroy. It also finds and shows the
 * view_loading status view unless a subclass already set one. Theme-change events are forwarded to
 * applyTheme, and page title, screen name and the stored second category are supplied for
 * analytics.
 */
package com.lorlanex.android.tiku.common.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.BaseFragment;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.message.ThemeMessage;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public abstract class AppBaseFragment extends BaseFragment implements ISimpleLoading, IThemable, IEnvironment, ScreenAutoTracker {
    protected CompositeSubscription attachSubscriptions;
    /**
     * The first checkLazyLoad call clears this and nothing sets it back, so onLazyLoad runs at
     * most once per instance.
     */
    private boolean needLazyLoad = true;
    /**
     * Return the tag of the fragment, it's only work for a fragment
     * which has been added into a viewpager.
     */
    public static String makeFragmentTag(int viewId, long index) {
        // For viewId 5 and index 2 this gives android:switcher:5:2.
        return "android:switcher:" + viewId + ":" + index;
    }

    public AppBaseFragment() {
    }

    protected void applyThemeIf(boolean isTagged) {
        if (isTagged) {
            applyTheme();
        }
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public void dismissLoading() {
        hideLoading();
    }

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected String getTrackPageTitle() {
        return this.getClass().getSimpleName();
    }

    protected void handleUiMessage(AppBaseFragment fragment, Message msg) {

    }

    @Override
    public void hideLoading() {
        // The status view is optional; without one, only the base class's hiding runs.
        if (loadingView != null) {
            hideLoadingView();
        }

        super.hideLoading();

    }

    @Override
    public boolean isThemeEnable() {
        return ThemeUtils.isThemeEnabled(getActivity());
    }

    public void onDialogDismissed(Class<? extends BaseDialogFragment> clazz) {
        hideLoading();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new group is made on each attach because onDetach unsubscribes the previous one, and
        // an unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later.
        attachSubscriptions = new CompositeSubscription();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag is the simple class name, so cancellation is keyed by fragment class, not by
        // instance.
        HttpUtils.cancelCalls(HttpUtils.getBaseClient()
                , getEnvironmentTag());
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachSubscriptions.unsubscribe();
    }

    public void onEventMainThread(ThemeMessage msg) {
        // EventBus delivers this on the main thread because of the onEventMainThread name, and
        // only CHANGETHEME messages trigger a re-theme.
        if (msg.type == ThemeMessage.Type.CHANGETHEME) {
            refreshTheme(true);
        }
    }

    protected void refreshTheme(boolean isChanged) {
        // Nothing happens when theming is disabled for the activity or when isChanged is false.
        if (isThemeEnable()) {
            applyThemeIf(isChanged);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // This is skipped when a subclass assigned loadingView in onCreateView; otherwise the
        // found status view starts out showing loading.
        if (loadingView == null) {
            loadingView = (LoadingDataStatusView) view.findViewById(R.id.view_loading);
            showLoadingView();
        }
    }

    protected void onLazyLoad() {

    }

    @Override
    public void showLoading() {
        if (loadingView != null) {
            showLoadingView();
        }

        super.showLoading();
    }

    public void checkLazyLoad() {
        if (needLazyLoad) {
            onLazyLoad();
        }
        needLazyLoad = false;

    }

    public static class UIHandler extends Handler {

        /**
         * The weak reference lets the fragment be collected while messages are still queued, and
         * messages that arrive after that are dropped.
         */
        private WeakReference<AppBaseFragment> fragmentRef;

        /**
         * The Handler is bound to the looper of the thread that constructs it.
         */
        public UIHandler(AppBaseFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AppBaseFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.handleUiMessage(fragment, msg);
            }
        }
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The page title goes under $title, and examinationID carries the stored current second
        // category.
        jsonObject.put("$title", getTrackPageTitle());
        jsonObject.put("examinationID", EduPrefStore.getInstance().getCurrentSecondCategory(getContext()));
        return jsonObject;
    }

    @Override
    public String getScreenUrl() {
        return this.getClass().getCanonicalName();
    }

    @Override
    public String getEnvironmentTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }


}
