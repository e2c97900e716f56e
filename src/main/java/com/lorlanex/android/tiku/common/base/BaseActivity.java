/*
 * Supplies the shared base for the app's screens: lifecycle bookkeeping, kick-out handling, theme
 * refresh, status bar setup, dialog fragments and analytics hooks. onCreate creates the
 * subscription set and registers the kick-out receiver, and onDestroy cancels tagged HTTP calls,
 * unsubscribes and unregisters it. The paused flag, set in onPause and cleared in onResume,
 * decides whether a theme change runs now or waits for the next onResume. Each onResume also
 * schedules a live command check. The helper that check creates is kept so that onActivityResult
 * can repeat its authority check after a login.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.ui.widget.MsgInfoDialogWrapper;
import com.lorlanex.android.platform.utils.statusbar.StatusBarUtils;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.net.HttpUtils;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.theme.BaseThemeConfig;
import com.lorlanex.android.tiku.theme.IThemable;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.theme.ThemeUtils;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.LiveCommandDisasterHelper;
import com.lorlanex.android.tiku.utils.LiveCommandShareHelper;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.workers.CheckKickoffWorker;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.umeng.analytics.MobclickAgent;
import com.yy.android.educommon.log.YLog;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends com.lorlanex.android.platform.BaseActivity
        implements IEnvironment, IThemable, ISimpleLoading ,ScreenAutoTracker{
    private static final String TAG = "BaseActivity";

    protected CompositeSubscription subscriptions;

    /**
     * 是否有 dialogFragment 展示
     * 设置 {@link #showDialogFragment(Class)} 展示
     * 设置 {@link #dismissDialogFragment(Class)} 销毁
     */
    protected boolean dialogFragmentShowing;

    private LiveCommandShareHelper liveCommandShareHelper;

    private boolean themePending = false;

    private boolean paused = false;

    private boolean visible = false;

    private final long createTime = System.currentTimeMillis();

    /**
     * Delivers messages to handleUiMessage through a weak reference, so a queued message does not
     * keep the activity alive. Messages that arrive after the activity has been collected are
     * dropped.
     */
    public static class UIHandler extends Handler {

        private WeakReference<BaseActivity> activityRef;

        public UIHandler(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.handleUiMessage(activity, msg);
            }
        }
    }

    /**
     * Every BaseActivity registers its own copy of this receiver. Only the instance whose class
     * name matches the app's current top activity reacts, so a single kick-out broadcast shows at
     * most one dialog.
     */
    protected BroadcastReceiver kickOutReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String topActivity = null;
            if (TikuApp.getInstance2().getTopActivity() != null) {
                topActivity = TikuApp.getInstance2().getTopActivity().getComponentName().getClassName();
            }

            // The kick-out worker is cancelled even when the message extra is empty and no dialog
            // is shown.
            if ("zaltenex.intent.action_KICK_OUT".equals(action) && !TextUtils.isEmpty(topActivity)) {
                if (topActivity.equals(BaseActivity.this.getClass().getName())) {
                    String msg = intent.getStringExtra("kick_out_msg");
                    if (!TextUtils.isEmpty(msg)) {
                        showKickOutDialog(msg);
                    }

                    CheckKickoffWorker.cancelWork(context);
                }
            }
        }
    };

    /**
     * 显示踢出提示信息
     * @param safeMsg 踢出消息的json
     */
    private void showKickOutDialog(String safeMsg) {
        final MsgInfoDialogWrapper msgInfoDialogWrapper = new MsgInfoDialogWrapper(BaseActivity.this);
        MsgInfo safeInfo = new Gson().fromJson(safeMsg, MsgInfo.class);

        msgInfoDialogWrapper.showDialog(safeInfo);

        msgInfoDialogWrapper.setClickListener(new MsgInfoDialogWrapper.DialogWrapperClickListener() {
            @Override
            public void onUrlSelected(String actionUrl) {
                logoutUser();

                if (!TextUtils.isEmpty(actionUrl)) {
                    Intent intent = new Intent(BaseActivity.this, BaseWebViewActivity.class);
                    intent.putExtra("url", actionUrl);
                    BaseActivity.this.startActivity(intent);
                } else {
                    // 跳转首页
                    HomeActivity.startHomeClearTop(getApplicationContext());
                }
            }

            @Override
            public void onUnsupported() {
                logoutUser();
                // 跳转首页
                HomeActivity.startHomeClearTop(getApplicationContext());
            }
        });
    }

    /**
     * Hook for subclasses that use UIHandler. It is called on the handler's thread with the
     * activity that is still alive.
     */
    protected void handleUiMessage(Activity activity, Message msg) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 16:
            case 32:
                return true;
        }
        return super.dispatchTouchEvent(motionEvent);

    }

    /**
     * Runs a theme change that was deferred while paused. It always does a full view-tree refresh,
     * whatever applySelf value was requested then.
     */
    private void applyPendingTheme() {
        if (themePending) {
            refreshTheme(false);
            themePending = false;
        }
    }

    private ThemePlugin.THEME getThemeType() {
        return getThemePlugin().getTheme();
    }

    /**
     * 登出
     */
    private void logoutUser() {
        UserHelper.logout(this);
        TikuApp.getInstance2().finishAllActivities();
    }

    /**
     * 检查直播指令
     */
    protected boolean checkLiveCommand() {
        liveCommandShareHelper = new LiveCommandShareHelper(this, subscriptions, ApiFactory.getInstance().getServerApi());
        LiveCommandDisasterHelper liveCommandDisasterHelper = new LiveCommandDisasterHelper(this);
        return liveCommandDisasterHelper.getLiveInfo() || liveCommandShareHelper.getShareInfo();
    }

    /**
     * True from onResume until onStop.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * 展示 FragmentDialog
     *
     * @param dialogClass
     */
    @Deprecated
    public BaseDialogFragment showDialogFragment(Class<? extends BaseDialogFragment> dialogClass) {
        BaseDialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(dialogClass.getSimpleName());
        if (null != fragment) {
            return fragment;
        }
        try {
            fragment = dialogClass.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(fragment, dialogClass.getSimpleName());
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
            dialogFragmentShowing = true;
            return fragment;
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 隐藏 FragmentDialog
     *
     * @param dialogClass
     */
    @Deprecated
    public void dismissDialogFragment(Class<? extends BaseDialogFragment> dialogClass) {
        DialogFragment fragment = (BaseDialogFragment) getSupportFragmentManager().findFragmentByTag(dialogClass.getSimpleName());
        if (null != fragment) {
            fragment.dismissAllowingStateLoss();
            getSupportFragmentManager()
                    .beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
            dialogFragmentShowing = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription set is created before any subclass code runs, because checkLiveCommand
        // and subclasses hand it to helpers.
        subscriptions = new CompositeSubscription();
        YLog.info(TAG, "onCreate: " + this.getClass().getCanonicalName());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zaltenex.intent.action_KICK_OUT");

        if (kickOutReceiver != null) {
            // Registered as not exported, so only broadcasts from within the app reach it.
            ContextCompat.registerReceiver(this, kickOutReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Subclasses that return true from isTransparentStatusBar let content draw behind a
        // transparent status bar on API 21 and above.
        if (isTransparentStatusBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 是否在创建时使用透明状态栏
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        LogUtils.d(this, "onDestroy getEnvironmentTag=" + getEnvironmentTag());
        // Cancels HTTP calls tagged with this activity's environment tag, for example
        // "QuizActivity:12345", before the activity goes away.
        HttpUtils.cancelCalls(HttpUtils.getBaseClient(), getEnvironmentTag());
        super.onDestroy();
        subscriptions.unsubscribe();
        if (kickOutReceiver != null) {
            unregisterReceiver(kickOutReceiver);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;

        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // 执行暂停期间挂起的主题刷新
        applyPendingTheme();

        MobclickAgent.onResume(this);

        visible = true;
        // The check is posted 100 ms after resume on the content view, so it runs after the window
        // has attached its content.
        getContentView().postDelayed(this::checkLiveCommand, 100);
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    public String getEnvironmentTag() {
        // The simple class name plus ":" and the creation time keeps tags apart for two instances
        // of the same activity class.
        return getClass().getSimpleName() + getCreateTag();
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    @Override
    public boolean isThemeEnable() {
        //检测activity是否在排除列表中
        return !BaseThemeConfig.getInstance().matchesActivity(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(getApplicationContext()).trimMemory(level);
    }

    @Override
    public String getScreenUrl() {
        return getClass().getCanonicalName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Every screen reports the currently selected second-level category as examinationID.
        properties.put("examinationID", EduPrefStore.getInstance().getCurrentSecondCategory(this));
        return properties;
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void dismissLoading() {
        // Bridges ISimpleLoading's name to the platform base class's hideLoading.
        hideLoading();
    }

    /**
     * 刷新主题
     */
    public void refreshTheme(boolean applySelf) {
        applyTheme();
        if (!applySelf) {
            ThemeUtils.applyThemeToView(this, getWindow().getDecorView());
        }
    }

    /**
     * Makes the status bar transparent with content laid out beneath it on API 21 and above. It
     * switches to light status bar mode only when isDefLight is true.
     */
    protected void setupStatusBar(boolean isDefLight) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() |
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (isDefLight) {
            StatusBarUtils.setLightMode(this, true);
        }
    }

    /**
     * 主题更新，页面暂停时推迟到onResume执行
     *
     * @param applySelf true:只调用applyTheme，false:同时遍历view树刷新整个view树
     */
    protected void applyThemeWhenResumed(boolean applySelf) {
        // While paused, a change only sets themePending, and repeated changes collapse into one
        // refresh in onResume.
        if (!isThemeEnable()) {
            return;
        }
        if (isPaused()) {
            themePending = true;
        } else {
            refreshTheme(applySelf);
        }
    }

    /**
     * createTime is fixed when the instance is constructed, so the tag stays the same for the
     * activity's whole life.
     */
    public String getCreateTag() {
        return ":" + createTime;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Returns the android.R.id.content container under the decor view, which holds the activity's
     * layout.
     */
    protected View getContentView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share helper's login, answered with RESULT_OK, repeats its authority check. Nothing
        // happens if no check has run yet.
        if (requestCode == LiveCommandShareHelper.LOGIN_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (liveCommandShareHelper != null) {
                    liveCommandShareHelper.checkAuthority();
                }
            }
        }
    }
}
