/*
 * Sits between a web page and its JS: tracks the current URL, a map from request code to handler,
 * a rolling request id, lifecycle listeners and one cached instance per class. The handler map,
 * listener list and instance map are created lazily under a lock on this object, the same lock
 * that nextRequestId uses. onResume, onPause and release pass events to listeners through numeric
 * codes. release then clears and drops the listener and handler collections, so later getters
 * create empty ones. Subclasses supply both call directions and the Context that
 * startActivityForResult casts to Activity.
 */
package com.ixlelor.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * webView, 与 js 进行交互
 */
public abstract class JsController extends LifeCycleListener {

    public static final String TYPE_CALL_H5 = "TYPE_CALL_H5"; //反向
    public static final String TYPE_H5_CALL = "TYPE_H5_CALL"; //正向

    /**
     * 当前 jsController 对应的 url
     */
    private String currentUrl = "";
    /**
     * 请求码 与 逻辑处理器 绑定.
     */
    private volatile SparseArray<JsHandler> handlers;
    /**
     * Only changed inside nextRequestId, which keeps it within 0..251 so the short never
     * overflows.
     */
    private short requestCounter;
    //生命周期监听列表
    private volatile ArrayList<LifeCycleListener> lifeCycleListeners;

    /**
     * One value per class key; the first value stored for a key wins (see getOrPutInstance).
     */
    private volatile HashMap<Class, Object> singletons;

    /**
     * A second registration under the same key replaces the earlier handler.
     */
    public void registerHandler(int key, JsHandler handler) {
        SparseArray<JsHandler> handlers = getHandlers();
        handlers.put(key, handler);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    /**
     * 获取下一个请求的 ID
     */
    public synchronized short nextRequestId() {
        //避免合法的 id 间隔过大
        if (requestCounter < 0 || requestCounter > 250) {
            requestCounter = 0;
        }
        requestCounter++;
        return requestCounter;
    }

    public SparseArray<JsHandler> getHandlers() {
        // Double-checked lazy creation; the volatile field lets other threads see the fully built
        // map.
        if (handlers == null) {
            synchronized (this) {
                if (handlers == null) {
                    handlers = new SparseArray<>();
                }
            }
        }
        return handlers;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Code 5 maps to onResume in dispatchLifeCycle; the superclass call runs before listeners
        // are notified.
        dispatchLifeCycle(5);
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchLifeCycle(4);
    }

    public ArrayList<LifeCycleListener> getLifeCycleListeners() {
        if (lifeCycleListeners == null) {
            synchronized (this) {
                if (lifeCycleListeners == null) {
                    lifeCycleListeners = new ArrayList<>();
                }
            }
        }
        return lifeCycleListeners;
    }

    public void addLifeCycleListener(LifeCycleListener lifeCycleListener) {
        if (lifeCycleListener != null) getLifeCycleListeners().add(lifeCycleListener);
    }

    public void removeLifeCycleListener(LifeCycleListener lifeCycleListener) {
        if (lifeCycleListener != null) getLifeCycleListeners().remove(lifeCycleListener);
    }

    private void dispatchLifeCycle(int activeType) {
        // Reads the field directly rather than through the getter, so dispatching never allocates
        // a list when no listener was added.
        ArrayList<LifeCycleListener> listeners = this.lifeCycleListeners;
        if (listeners != null && listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); i++) {
                LifeCycleListener item = listeners.get(i);
                // Null entries are skipped, and a code that matches no case does nothing for that
                // listener.
                if (item == null) continue;

                switch (activeType) {
                    case 1:
                        item.onStart();
                        break;
                    case 2:
                        item.onStop();
                        break;
                    case 3:
                        item.onCreate();
                        break;
                    case 4:
                        item.onPause();
                        break;
                    case 5:
                        item.onResume();
                        break;
                    case 6:
                        item.onRestart();
                        break;
                    case 7:
                        item.onDestroy();
                        break;
                }
            }
        }
    }

    /**
     * 调用 js 方法
     */
    public abstract void callJsMethod(@NonNull Object callback, String json);

    /**
     * js 方法调用
     */
    public abstract boolean dispatchJsCall(int from, String json);

    /**
     * Default does nothing; subclasses override it to receive messages.
     */
    public void onMessage(String msg) {
    }

    public abstract Context getContext();

    public void release() {
        // Destroy is dispatched before the list is cleared, so every registered listener still
        // receives it.
        dispatchLifeCycle(7);

        if (lifeCycleListeners != null) {
            lifeCycleListeners.clear();
            // Once the field is null, a later add creates a fresh, empty list.
            lifeCycleListeners = null;
        }
        if (handlers != null) {
            handlers.clear();
            handlers = null;
        }
    }

    /**
     * 在开发中避免使用本方法启动 Activity ，因为 startActivityForResult 和 Activity 绑定在一起，
     * 所以，不要用 ApplicationContext 强转的 Activity 对象，而应当使用当前 Activity 实例
     */
    public void startActivityForResult(@NonNull final Intent intent, final int requestCode) {
        // getContext must return an Activity or null; any other Context makes this cast throw
        // ClassCastException.
        final Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        Looper looper = Looper.myLooper();
        // On the main thread the activity starts at once; from any other thread the start is
        // posted through runOnUiThread.
        if (looper != null && looper == Looper.getMainLooper()) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.startActivityForResult(intent, requestCode);
                }
            });
        }
    }

    /**
     * Returns the cached object for key if present; otherwise it stores value and returns it.
     * Example: (Foo.class, a) returns a, and a later (Foo.class, b) still returns a, so b is
     * discarded.
     */
    public <T> T getOrPutInstance(@NonNull Class<T> key, @NonNull T value) {
        synchronized (this) {
            T cache = null;
            if (singletons == null) {
                singletons = new HashMap<>();
                singletons.put(key, value);
                cache = value;
            } else {
                Object tmp = singletons.get(key);
                if (tmp == null) {
                    singletons.put(key, value);
                    cache = value;
                } else {
                    // This cast holds because this method is the only code here that stores into
                    // the map, and its signature ties each value to its key's type.
                    cache = (T)tmp;
                }
            }
            return cache;
        }
    }

}
