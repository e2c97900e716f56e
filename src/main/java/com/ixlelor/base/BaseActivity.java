/*
 * Base screen for the SDK's activities. It wraps each subclass layout in a shared frame
 * (BaseViewContain) that holds a title bar and status bar handling, and it can lay a loading
 * spinner over that frame on demand. onCreate inflates the frame and registers the activity with
 * ActivityStack. setContentView, setContentLayout and setContentViewWithTitle then place the
 * subclass view in the frame's content container, so they must run after super.onCreate. The
 * title, status bar and dialog helpers forward to the frame and do nothing once it is gone.
 * startActivity sends http VIEW intents to the in-app web screen, and finish and onDestroy remove
 * the activity from ActivityStack.
 */
package com.ixlelor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlelor.base.baseActivity.ActivityStack;
import com.ixlelor.base.baseActivity.BaseViewContain;
import com.ixlelor.core.FqlPaySDK;
import com.ixlelor.fql_pay.R;
import com.ixlelor.report.ErrorReporter;
import com.ixlelor.tools.ActivityUtil;
import com.ixlelor.tools.AnimUtil;
import com.ixlelor.tools.ToastDialogUtils;
import com.ixlelor.tools.StatusBarHelper;
import com.ixlelor.view.CircleProgressView;
import com.ixlelor.web.view.WebViewSDKActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseActivity extends FragmentActivity {

    /**
     * Built from the runtime class, so a subclass gets its own name rather than BaseActivity.
     */
    protected final String simpleName = getClass().getSimpleName();

    /**
     * When ActivityStack holds at least this many activities during onCreate, setStatusBarMode(0)
     * is applied. With a limit of 2, this covers every screen opened on top of another one.
     */
    protected static final int STACK_LIMIT = 2;

    /**
     * 是否接受返回键事件，默认为true
     * 在 {@link #showLoadingView(boolean,boolean)} 时，如果需要禁用返回事件，可设置为false,在返回事件中设为 true
     */
    public boolean backEnabled = true;

    /**
     * 该值在 onCreate 中由 savedInstanceState 赋值 当不为 null 时为 true
     */
    public boolean hasSavedState = false;

    /**
     * Intent extra key read in onCreate through getBooleanExtra, so it defaults to false when
     * absent.
     */
    private static final String CV_CLOSE_HISTORY = "close_history";

    /**
     * Root frame inflated in onCreate. onDestroy sets it to null when it still has children, and
     * after that every forwarding helper becomes a no-op.
     */
    private BaseViewContain baseViewContain;
    private RelativeLayout contentContainer;//内容容器
    /**
     * loadingLayout and loadingView are inflated on the first showLoadingView call and reused
     * afterwards. The spinner counts as showing only while loadingLayout's parent is
     * baseViewContain itself.
     */
    private RelativeLayout loadingLayout;// 菊花布局
    private CircleProgressView loadingView;//菊花
    /**
     * Time in milliseconds of the previous isFastClick call. It starts at 0, so the first call
     * returns false.
     */
    private long lastClickTime;

    /**
     * Set only by setContentView(int) and setContentLayout. The background setters dereference it,
     * so one of those two must have run first.
     */
    private View contentView;//用户的contentview

    /**
     * 判断是否运行在主线程
     *
     * @return
     */
    public static boolean isMainThread() {
        // On a thread without a Looper, myLooper() returns null, so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public void setTitleClickListener(final View.OnClickListener onClickListener) {
        if (baseViewContain != null) {
            baseViewContain.setTitleClickListener(onClickListener);
        }
    }

    // 获取标题栏布局
    public RelativeLayout getTitleView() {
        if (null != baseViewContain) {
            return baseViewContain.getTitleView();
        }
        return null;
    }

    /**
     * 显示插装菊花
     */
    public void showLoading() {
        // enabled=false blocks the back key from closing the spinner. clickable=true makes the
        // overlay non-clickable, so taps still reach the content beneath it.
        showLoadingView(false, true);
    }

    protected boolean getBooleanExtraWithDefault(String name, boolean defaultValue) {
        // getExtras() is null when the intent carries no extras; in that case the default is
        // returned.
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            return extras.getBoolean(name, defaultValue);
        }
        return defaultValue;
    }

    protected int getIntExtraWithDefault(String name, int defaultValue) {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            return extras.getInt(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取当前的loading是否正在显示
     */
    public boolean isLoadingShowing() {
        // Returns false when the frame is gone, when the overlay has never been inflated, or when
        // the overlay sits under any parent other than the frame.
        return !(null == baseViewContain || null == loadingLayout || loadingLayout.getParent() != baseViewContain);
    }

    /**
     * 关闭后活动的处理
     */
    @Override
    public void finish() {
        // The activity leaves ActivityStack before the system finish, and the SDK transition is
        // set after super.finish() so it applies to that finish.
        ActivityStack.removeActivity(this);
        super.finish();
        FqlPaySDK.overrideFinishTransition(this);
    }

    /**
     * 隐藏插桩菊花
     */
    public void hideLoading() {
        // The visibility check runs inside the runnable, so a hide posted from another thread
        // after the overlay was already removed does nothing.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isLoadingShowing()) {
                    loadingView.setVisibility(View.GONE);
                    AnimUtil.fadeOut(loadingLayout, 300, View.GONE);
                    baseViewContain.removeView(loadingLayout);
                }
            }
        };
        // View changes must happen on the UI thread, so calls from other threads are posted to the
        // main handler.
        if (isMainThread()) {
            runnable.run();
        } else {
            FqlPaySDK.getMainHandler().post(runnable);
        }
    }

    protected void focusEditText(final EditText editText) {
        // Focusability is forced on before requestFocus, which would otherwise be ignored for a
        // view that cannot take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        showSoftInput();
    }

    protected void hideKeyboard(View viewGroup) {
        // Any attached view works here, since only its window token is used.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(viewGroup.getWindowToken(), 0);
    }

    protected void showSoftInput() {
        // The keyboard call is delayed 300 ms after the focus request. toggleSoftInput switches
        // the keyboard's current state, so calling this while the keyboard is visible closes it.
        FqlPaySDK.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //显示输入法
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
    }

    public void showToast(@NonNull String desc) {
        // The application context is used so the toast does not hold on to this activity.
        ToastDialogUtils.showToast(getApplicationContext(), desc, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String desc) {
        ToastDialogUtils.showToast(getApplicationContext(), desc, Toast.LENGTH_LONG);
    }

    /**
     * 判断Activity是否可用
     *
     * @return
     */
    public boolean isActivityValid() {
        return !ActivityUtil.isInvalid(this);
    }

    /**
     * Returns true when called within 500 ms of the previous call, and every call updates
     * lastClickTime. For example, calls at 1000, 1400 and 1800 ms after a long pause return false,
     * true, true.
     */
    public boolean isFastClick() {
        boolean isFastClick = false;
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) <= 500) {
            isFastClick = true;
        }
        lastClickTime = currentTime;
        return isFastClick;
    }

    /**
     * 获取statusBar的高度
     *
     * @return
     */
    public int getStatusBarHeight() {
        // Returns 0 before onCreate has built the frame and after onDestroy has cleared it.
        return null != baseViewContain ? baseViewContain.getStatusBarHeight() : 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The push happens before the stack-size check below, so the count includes this activity:
        // the first screen sees 1 and the next one sees 2.
        ActivityStack.push(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        hasSavedState = null != savedInstanceState;
        // The frame is inflated without a parent. It becomes the window content only when
        // setContentViewWithTitle calls super.setContentView.
        View baseActivityLayout = LayoutInflater.from(this).inflate(R.layout.ixlelor_base_activity_layout, null, false);
        baseViewContain = (BaseViewContain) baseActivityLayout.findViewById(R.id.mBaseView);
        baseViewContain.init();//应用状态栏高度
        contentContainer = (RelativeLayout) baseViewContain.findViewById(R.id.mViewContain);
        //activity number >= 2
        if (ActivityStack.getStackSize() >= STACK_LIMIT) {
            setStatusBarMode(0);
        }
        // When FqlPaySDK.getTitleColor() returns -1, the status bar is switched to dark mode. Any
        // other value colours the title bar, with isWhiteIcon false.
        if (FqlPaySDK.getTitleColor() == -1) {
            StatusBarHelper.setStatusBarDarkMode(this, true);
        } else {
            setTitleBarColor(FqlPaySDK.getTitleColor(), false);
        }
        // The close button finishes every activity in ActivityStack, not just this one.
        setOnCloseClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ActivityStack.finishAllActivities();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Launching with the extra "close_history" set to true makes ActivityStack.finishOthers
        // run with this activity.
        if (getBooleanExtra(CV_CLOSE_HISTORY)) {
            ActivityStack.finishOthers(this);
        }
    }

    protected boolean getBooleanExtra(String name) {
        return getBooleanExtraWithDefault(name, false);
    }

    @Override
    public void onDestroy() {
        try {
            ActivityStack.removeActivity(this);
            // The frame reference is dropped only if the frame still has children.
            if (baseViewContain != null && baseViewContain.getChildCount() != 0) {
                baseViewContain.removeAllViews();
                baseViewContain = null;
            }
        } catch (Exception e) {
            ErrorReporter.report(90000002, e, 0);
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the spinner shows, back is always consumed: it hides the spinner when backEnabled
        // is true and otherwise does nothing. With no spinner, default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && isLoadingShowing()) {
            if (backEnabled) {
                hideLoading();
                backEnabled = true;
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // contentContainer is passed only to produce RelativeLayout layout params for the root
        // (attach is false). setContentViewWithTitle then casts those params.
        contentView = LayoutInflater.from(this).inflate(layoutResID, contentContainer, false);

        setContentViewWithTitle(contentView, true);
    }

    /**
     * The cast to T is unchecked, so a type mismatch surfaces as a ClassCastException at the
     * caller's assignment.
     */
    protected <T extends Parcelable> T getParcelableExtra(String name) {
        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            return extras.getParcelable(name);
        }

        return null;
    }

    protected Object getSerializableExtra(String name) {
        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            return extras.getSerializable(name);
        }

        return null;
    }

    public void setStatusBarDoNotHaveTitle(View statusView) {
        if (null != baseViewContain) {
            baseViewContain.setStatusBarDoNotHaveTitle(statusView);
        }
    }

    /**
     * 解决在标题栏上出状态栏高度效果
     *
     * @param statusView 占位view
     */
    public void setTitleSupportStatusBar(View statusView) {
        if (null != baseViewContain) {
            baseViewContain.setTitleSupportStatusBar(statusView);
        }
    }

    @Override
    public void setContentView(View view) {
        // Unlike the layout-id overload, this does not record contentView. Any layout params
        // already on the view must be RelativeLayout.LayoutParams, or the cast in
        // setContentViewWithTitle throws.
        setContentViewWithTitle(view, true);
    }

    protected String getStringExtra(String name) {
        // A missing key yields an empty string rather than null.
        return getStringExtraWithDefault(name, "");
    }

    protected int getIntExtra(String name) {
        return getIntExtraWithDefault(name, 0);
    }

    public RelativeLayout getContentContainer() {
        return contentContainer;
    }

    public ViewGroup getBaseViewContain() {
        return baseViewContain;
    }

    @Override
    public void startActivity(Intent intent) {
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_VIEW.equals(intent.getAction()) &&
                (!intent.hasExtra("is_filtrate")
                        || intent.getBooleanExtra("is_filtrate", false))) {

            Uri data = intent.getData();
            if (data != null) {
                String scheme = data.getScheme();
                if (scheme != null && scheme.toLowerCase().startsWith("http")) {
                    openWebView(data.toString());
                    return;
                }
            }
        }
        // requestCode -1 means no result is delivered. Routing through startActivityForResult
        // still applies the SDK start transition.
        startActivityForResult(intent, -1);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // The transition override must follow the start call for it to apply.
        super.startActivityForResult(intent, requestCode);
        FqlPaySDK.overrideStartTransition(this);
    }

    /**
     * 设置用户自定义布局
     *
     * @param layoutResId 用户自定义布局
     */
    public void setContentLayout(@LayoutRes int layoutResId, boolean hasTitle) {
        // hasTitle only controls whether the default background is applied; the content is always
        // placed below the title bar.
        contentView = LayoutInflater.from(this).inflate(layoutResId, contentContainer, false);
        setContentViewWithTitle(contentView, hasTitle);
    }

    /**
     * 设置content的背景资源id
     *
     * @param resId
     */
    public void setContentBackgroundResource(@DrawableRes int resId) {
        // Throws if contentView is null, i.e. before setContentView(int) or setContentLayout.
        contentView.setBackgroundResource(resId);
    }

    /***
     * 设置content的背景
     * @param color
     */
    public void setContentBackgroundColor(@ColorInt int color) {
        contentView.setBackgroundColor(color);
    }

    /**
     * 设置左上角退出图片的可见性
     */
    public void setLeftButtonVisible(int visible) {
        if (baseViewContain != null) {
            baseViewContain.setBaseActivityLeftButtonVisible(visible);

        }
    }

    public void startActivityWithoutAnimation(Intent intent) {
        startActivity(intent);
        // Called after startActivity has set the SDK transition, so this 0,0 override is the one
        // applied last.
        overridePendingTransition(0, 0);
    }

    public void finishWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }

    public void startActivityForResultWithoutAnimation(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition(0, 0);
    }

    /**
     * Reached from openWebView, so web screens also get the start transition from
     * startActivityForResult.
     */
    private void launchForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * 状态栏功能
     *
     * @param mode 状态栏模式
     */
    public void setStatusBarMode(int mode) {
        // The mode value is passed to the frame's close-button visibility setter.
        if (null != baseViewContain) {
            baseViewContain.setCloseButtonVisible(mode);
        }
    }

    /**
     * 从 Intent 中获取 String 类型的值
     *
     * @param name         字段名称
     * @param defaultValue 默认值
     */
    protected String getStringExtraWithDefault(String name, String defaultValue) {
        Bundle extras = getIntent().getExtras();

        if (null != extras) {
            // getString returns defaultValue both when the key is absent and when it maps to null.
            return extras.getString(name, defaultValue);
        }

        return defaultValue;
    }

    /**
     * 状态栏亮色或者暗色的切换
     *
     * @param isDark 设置状态是否为暗色，false为浅色
     */
    public void setStatusBarDark(boolean isDark) {
        if (null != baseViewContain) {
            baseViewContain.setStatusBarDark(isDark);
        }
    }

    /**
     * 返回按钮监听
     */
    public void setOnReturnClickListener(final View.OnClickListener listener) {
        if (null != baseViewContain) {
            baseViewContain.setOnReturnClickListener(listener);
        }
    }

    /**
     * 设置标题栏颜色
     *
     * @param colorRes
     * @param isWhiteIcon
     */
    public void setTitleBarColor(@ColorInt int colorRes, boolean isWhiteIcon) {
        if (null != baseViewContain) {
            // isWhiteIcon is passed through to the frame together with the colour.
            baseViewContain.setTitleBarColor(colorRes, isWhiteIcon);
        }

    }

    public void showDialog(boolean isOneBtn, String title, String content, boolean isHidden, View.OnClickListener okListener) {
        if (null != baseViewContain) {
            // Forwards to the frame's right-side content setter. The two-button overload below
            // passes isHidden false, and the three-argument one uses setRightIconAdd instead.
            baseViewContain.setRightContent(isOneBtn, title, content, isHidden, okListener);
        }
    }

    /**
     * 设置标题栏是否可见
     *
     * @param visible 是否可见
     */
    public void setTitleVisibility(boolean visible) {
        if (null != baseViewContain) {
            baseViewContain.setTitleVisibility(visible);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param rightStr 右侧内容
     * @param isEnable 是否可点击
     */
    public void setRightText(String rightStr, boolean isEnable) {
        if (null != baseViewContain) {
            // The text and its enabled flag go to the frame's setTitleColorFromString.
            baseViewContain.setTitleColorFromString(rightStr, isEnable);
        }
    }

    public void showDialog(boolean isOneBtn, String title, String content, View.OnClickListener okListener) {
        showDialog(isOneBtn, title, content, false, okListener);
    }

    public void showDialog(boolean isOneBtn, String title, View.OnClickListener okListener) {
        if (null != baseViewContain) {
            baseViewContain.setRightIconAdd(isOneBtn, title, okListener);
        }
    }

    /**
     * 设置title文字
     *
     * @param title
     */
    public void setTitleText(String title) {
        if (null != baseViewContain) {
            baseViewContain.setTitle(title);
        }
    }

    /**
     * 设置标题栏图片
     *
     * @param url 图片地址
     * @return true 进行了处理
     */
    public boolean setTitleImage(String url) {
        // Returns false only when the frame no longer exists.
        if (null != baseViewContain) {
            baseViewContain.setTitleImage(url);
            return true;
        }
        return false;
    }

    /**
     * 将用户布局放入内容容器
     *
     * @param content   用户给定的view
     * @param hasTitle  true:设置默认背景
     */
    public void setContentViewWithTitle(View content, boolean hasTitle) {
        // A view without layout params gets MATCH_PARENT in both directions. Any existing params
        // must be RelativeLayout.LayoutParams for this cast.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) content.getLayoutParams();
        if (null == lp) {
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        }
        lp.addRule(RelativeLayout.BELOW, R.id.mRlBaseTitle);
        content.setLayoutParams(lp);
        //默认设置布局都带背景
        if (hasTitle) {
            content.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.ixlelor_default_bg));
        }
        // Each call adds another child to contentContainer rather than replacing the previous one.
        contentContainer.addView(content);
        super.setContentView(baseViewContain);
        // This overwrites any earlier return listener, so a subclass's own listener must be set
        // after its content view.
        setOnReturnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * 显示加载菊花
     */
    public void showLoadingView(final boolean enabled, final boolean clickable) {
        // enabled becomes backEnabled, and clickable=true makes the overlay non-clickable. Paint
        // colour, visibility and clickability are reapplied on every call, but the overlay is
        // added and faded in only when it is not already showing.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Without a frame, nothing changes, including backEnabled.
                if (null == baseViewContain) {
                    return;
                }
                backEnabled = enabled;
                if (null == loadingLayout) {
                    loadingLayout = (RelativeLayout) LayoutInflater.from(BaseActivity.this).inflate(R.layout.ixlelor_progress_layout, baseViewContain, false);
                    loadingView = (CircleProgressView) loadingLayout.findViewById(R.id.mCpvLoadingView);
                }
                loadingView.setPaintColor(ContextCompat.getColor(getApplicationContext(), R.color.ixlelor_white));
                loadingView.setVisibility(View.VISIBLE);
                loadingLayout.setClickable(!clickable);
                if (isLoadingShowing() || null == baseViewContain) {
                    return;
                }
                baseViewContain.addView(loadingLayout);
                AnimUtil.fadeIn(loadingLayout, 300);
            }
        };
        if (isMainThread()) {
            runnable.run();
        } else {
            FqlPaySDK.getMainHandler().post(runnable);
        }
    }

    /**
     * 通过 WebViewSDKActivity 打开 url
     * @param url url
     * @param requestCode requestCode
     * @param bundle intput params
     */
    public void openWebView(String url, int requestCode, Bundle bundle) {
        // Empty or whitespace-only urls are ignored. The url is trimmed and every CR, LF and tab
        // inside it removed, so " a\nb " becomes "ab".
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url.trim())) {
            url = url.trim().replaceAll("(\r\n|\r|\t|\n|\n\r)", "");
            Intent intent = new Intent(this, WebViewSDKActivity.class);
            intent.putExtra("url", url);
            if (bundle != null) {
                // Bundle extras are merged after the url extra, so a bundle carrying its own "url"
                // key replaces it.
                intent.putExtras(bundle);
            }
            launchForResult(intent, requestCode);
            com.ixlelor.b.ErrorReporter.getInstance().setErrorUrl(url);
        }
    }

    public void openWebView(String url, int requestCode) {
        openWebView(url, requestCode, null);
    }

    public void openWebView(String url) {
        // Uses request code 255 when none is given.
        openWebView(url, 255, null);
    }

    /**
     * 设置点击关闭按钮的监听
     *
     * @param onClickListener 监听
     */
    public void setOnCloseClickListener(final View.OnClickListener onClickListener) {
        // The listener set in onCreate to finish all activities is replaced.
        if (null != baseViewContain) {
            baseViewContain.setOnCloseClickListener(onClickListener);
        }
    }

    /**
     * EditText 获得焦点时将光标移到末尾
     */
    public final void moveCursorToEndOnFocus(final EditText editText) {
        // setOnFocusChangeListener keeps a single listener, so this replaces any focus listener
        // already on the EditText.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Selection.setSelection(editText.getText(), editText.getText().length());
                }
            }
        });
    }

    /**
     * 判断 Fragment 所在的 Activity 是否为指定的 Activity
     *
     * @param fragment fragment
     * @param clazz    activity class
     * @return true is the Fragment which is in the Activity
     */
    public static boolean isInActivity(Fragment fragment, Class<? extends Activity> clazz) {
        // Returns false for a null fragment and for a detached fragment, whose null activity fails
        // instanceof. A subclass of clazz also counts as a match.
        if (fragment == null) {
            return false;
        }
        FragmentActivity activity;
        Object host = fragment.getActivity();
        if (host instanceof FragmentActivity) {
            activity = (FragmentActivity) host;
            return activity != null && (clazz.isAssignableFrom(activity.getClass()));
        }

        return false;
    }

}
