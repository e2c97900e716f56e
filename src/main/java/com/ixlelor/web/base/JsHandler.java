/*
 * Base for native actions started by page script: each handler reaches its JsController through
 * bridge, takes the hosting Activity from the controller's context when built, and carries the
 * command's JSON parameters and request code. Subclasses supply start, callJsMethod and
 * getHandlerName, while the result hooks do nothing by default. allocateRequestId registers the
 * handler under a fresh id, and the chained setters return this cast to the caller's type.
 */
package com.ixlelor.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * js 命令触发的逻辑处理器
 */
public abstract class JsHandler {
    //几种等级的本地能力
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SIMPLE = 2;
    public static final int TYPE_MEDIUM = 10;
    public static final int TYPE_COMPLEX = 20;
    public static final int TYPE_FULL = 30;

    protected Activity activity;
    public JsController bridge;
    protected String jsonParams = ""; //json字符串,由关联的js命令传入
    protected String pageTitle = "";
    protected int requestCode = -1;
    /**
     * A short id from bridge.nextRequestId, separate from the int requestCode given at
     * construction.
     */
    protected short requestId = -1;

    public JsHandler(JsController run, int requestCode) {
        this.bridge = run;
        // The controller's context must be an Activity or the cast throws; a null bridge leaves
        // activity null.
        activity = (Activity) getContext();
        this.requestCode = requestCode;
    }

    public Context getContext() {
        if (bridge != null) {
            return bridge.getContext();
        }
        return null;
    }

    protected abstract void start();

    protected void sendMessage(String msg) {
        bridge.onMessage(msg);
    }

    /**
     * 当前action所在的activity是否已释放
     */
    public boolean isActivityInvalid() {
        // isDestroyed exists only from API 17, so older versions check finishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        } else {
            return activity == null || activity.isFinishing();
        }
    }

    protected short allocateRequestId() {
        // Each call overwrites requestId and registers this handler again under the new id.
        requestId = bridge.nextRequestId();
        bridge.registerHandler(requestId, this);

        return requestId;
    }

    public <T extends JsHandler> T addLifeCycleListener(LifeCycleListener lifeCycleListener) {
        bridge.addLifeCycleListener(lifeCycleListener);
        // The cast is unchecked: assigning the result to another JsHandler subtype compiles but
        // throws ClassCastException.
        return (T) this;
    }

    public <T extends JsHandler> T removeLifeCycleListener(LifeCycleListener lifeCycleListener) {
        bridge.removeLifeCycleListener(lifeCycleListener);
        return (T) this;
    }

    public abstract String getHandlerName();

    protected void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
        // The title is stored before the hook runs, so onPageTitleChanged already sees pageTitle
        // updated.
        onPageTitleChanged(pageTitle);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public abstract void callJsMethod(Object run, String json);

    public void onPageTitleChanged(String pageTitle) {
    }

    public <T extends JsHandler> T setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
        return (T) this;
    }
}
