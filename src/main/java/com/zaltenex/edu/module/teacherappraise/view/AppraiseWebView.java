/*
 * WebView that hosts an appraisal web page and turns three custom-scheme navigations from it into
 * callbacks. init, run by every constructor, enables JavaScript and DOM storage and installs a
 * client that reports page completion and intercepts the hqclasssdk evaluation URLs. A success
 * navigation also posts AddTeacherAppraiseEvent on the default EventBus, which
 * TeacherInfoPresenter subscribes to. The single Callback is optional and every call to it is
 * null-checked.
 */
package com.zaltenex.edu.module.teacherappraise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.module.teacherappraise.event.AddTeacherAppraiseEvent;
import com.zaltenex.ghost.widget.webview.WebViewClientExt;
import com.zaltenex.ghost.widget.webview.WebViewExt;

import de.greenrobot.event.EventBus;

public class AppraiseWebView extends WebViewExt {

    public static final String TAG = "AppraiseWebView";

    /**
     * Set through setCallback; while null, intercepted URLs are still consumed and success still
     * posts its event.
     */
    private Callback callback;

    public interface Callback {
        /**
         * 页面加载完
         */
        void onPageLoaded();

        void onSubmit();

        void onClose();
    }

    public AppraiseWebView(Context context) {
        super(context);
        init();
    }

    public AppraiseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AppraiseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setTouchable(true);
        this.setWebViewClient(new WebViewClientExt() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageLoaded fires only when the reported progress is at least 100; a finish
                // seen at lower progress is ignored.
                if (view.getProgress() >= 100) {
                    if (callback != null) {
                        callback.onPageLoaded();
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Exact string match, so a URL with any extra query or trailing characters falls
                // through to default handling; returning true stops the WebView from loading the
                // custom scheme.
                if (url.equals("hqclasssdk://evaluation_cancel")) {
                    CLog.logInfo(TAG, "evaluation_cancel");
                    //取消
                    if (callback != null) {
                        callback.onClose();
                    }
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_success")) {
                    //上报已评价
                    CLog.logInfo(TAG, "evaluation_success");
                    if (callback != null) {
                        callback.onClose();
                    }
                    // Posted after onClose, even with no callback, so subscribers such as
                    // TeacherInfoPresenter learn that one appraisal was added.
                    EventBus.getDefault().post(new AddTeacherAppraiseEvent());
                    return true;
                } else if (url.equals("hqclasssdk://evaluation_submit")) {
                    //提交
                    if (callback != null) {
                        callback.onSubmit();
                    }
                    return true;
                }

                // Any other URL gets the base client's behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
