package com.zaltenex.ghost.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that may be driven from any thread (loads and scripts are posted to the UI thread) and
 * that can ignore touches.
 */
public class WebViewExt extends WebView {

    private boolean touchable = true;

    public WebViewExt(Context context) {
        super(context);
    }

    public WebViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Loads the url on the UI thread; null or empty urls are ignored.
     */
    public synchronized void loadPage(final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // posting before the view is attached queues the load until it is.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    /**
     * Runs a script in the loaded page on the UI thread, ignoring its result.
     */
    public void evaluateJs(final String script) {
        post(new Runnable() {
            @Override
            public void run() {
                // The null callback drops the script's result.
                evaluateJavascript(script, null);
            }
        });
    }

    /**
     * False makes the page ignore all touches, e.g. while it only displays content.
     */
    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When touchable is false nothing is dispatched, and the touch is reported as unhandled.
        return touchable && super.dispatchTouchEvent(event);
    }
}
