/*
 * Tracks whether any activity is started by counting them through lifecycle callbacks, and turns
 * each change between none and some into a broadcast scoped to this package. The same object
 * receives that broadcast, records the new state in foreground and posts one ForegroundNotifier
 * per live listener to the main looper. attach must run first: it stores the Application that
 * getForegroundAction and dispatchStateChange read, and it registers both the callbacks and the
 * receiver. Listeners are held weakly and pruned once collected.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import sg.bigo.opensdk.utils.Log;

public class AppForegroundManagerImpl extends AppForegroundManager implements Application.ActivityLifecycleCallbacks {

    public Application application;

    /**
     * Hash codes of activities between onStart and onStop; only whether the set is empty matters,
     * so its size going from 0 to 1 or from 1 to 0 marks a transition.
     */
    public final HashSet<Integer> startedActivities = new HashSet<>();
    public boolean foreground = false;

    public String foregroundAction;

    public final BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent yields an empty action, which never equals the package-derived action,
            // so it is ignored.
            String action = intent == null ? "" : intent.getAction();
            if (TextUtils.equals(action, getForegroundAction())) {
                // Both extras default to false when absent, and equal values cause no
                // notification.
                boolean lastForeground = intent.getBooleanExtra("last_foreground_status", false);
                boolean nowForeground = intent.getBooleanExtra("now_foreground_status", false);

                Log.debug("AppForegroundManagerImpl", "onReceive, lastForeground=" + lastForeground + ", nowForeground=" + nowForeground);
                if (lastForeground != nowForeground) {
                    foreground = nowForeground;
                    notifyChanged(foreground);
                }
            }
        }
    };

    /**
     * Weak references let listeners be collected without a removal call, so a listener referenced
     * only here is dropped and stops receiving changes.
     */
    public final List<WeakReference<ForegroundListener>> listeners = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds the action once from the package name, e.g. package com.example gives
     * com.example.FOREGROUND_CHANGED; requires attach to have set application.
     */
    public final String getForegroundAction() {
        if (TextUtils.isEmpty(foregroundAction)) {
            foregroundAction = application.getPackageName() + ".FOREGROUND_CHANGED";
        }

        return foregroundAction;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.debug("AppForegroundManagerImpl", "onActivityCreated -> " + activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.debug("AppForegroundManagerImpl", "onActivityDestroyed -> " + activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.debug("AppForegroundManagerImpl", "onActivityPaused -> " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.debug("AppForegroundManagerImpl", "onActivityResumed -> " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.debug("AppForegroundManagerImpl", "onActivitySaveInstanceState -> " + activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.debug("AppForegroundManagerImpl", "onActivityStarted -> " + activity);
        // Example: with no activity started, the first one moves the size from 0 to 1, so
        // lastStatus false and nowStatus true trigger a broadcast; a second activity moves it from
        // 1 to 2 and only logs.
        boolean lastStatus = startedActivities.size() > 0;
        startedActivities.add(activity.hashCode());
        boolean nowStatus = startedActivities.size() > 0;

        dispatchStateChange(lastStatus, nowStatus);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.debug("AppForegroundManagerImpl", "onActivityStopped -> " + activity);
        // Removing an absent hash code leaves the size unchanged, so no broadcast follows.
        boolean lastStatus = startedActivities.size() > 0;
        startedActivities.remove(activity.hashCode());
        boolean nowStatus = startedActivities.size() > 0;

        dispatchStateChange(lastStatus, nowStatus);
    }

    /**
     * Sends an intent only when the empty or non-empty state flips; setPackage limits delivery to
     * this app, where foregroundReceiver handles it.
     */
    public final void dispatchStateChange(boolean lastStatus, boolean nowStatus) {
        if (lastStatus != nowStatus) {
            Intent intent = new Intent(getForegroundAction());
            intent.putExtra("last_foreground_status", lastStatus);
            intent.putExtra("now_foreground_status", nowStatus);
            intent.setPackage(application.getPackageName());
            application.sendBroadcast(intent);
        } else {
            Log.debug("AppForegroundManagerImpl", "shouldNotifyChanged -> lastStatus=nowStatus=" + nowStatus);
        }
    }

    @Override
    public void attach(Context context) {
        // Repeat calls are ignored, so the callbacks and the receiver are registered once per
        // process.
        if (application != null) {
            Log.info("AppForegroundManagerImpl", "attach again, return");
            return;
        }

        if (context == null) {
            Log.error("AppForegroundManagerImpl", "context is null, return");
            return;
        }

        if (context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
            application.registerActivityLifecycleCallbacks(this);
            // From Android 13, a receiver for non-system broadcasts must state an export flag;
            // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                application.registerReceiver(foregroundReceiver, new IntentFilter(getForegroundAction()),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                application.registerReceiver(foregroundReceiver, new IntentFilter(getForegroundAction()));
            }
            return;
        }

        Log.error("AppForegroundManagerImpl", "context.getApplicationContext() is not Application, return");
    }

    /**
     * Iterates under the listeners lock and removes cleared references; callbacks are posted, so
     * they run later on the main thread, outside the lock.
     */
    private void notifyChanged(boolean status) {
        Log.info("AppForegroundManagerImpl", "notifyChanged -> foreground=" + status);

        synchronized (listeners) {
            Iterator<WeakReference<ForegroundListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<ForegroundListener> weakRef = iterator.next();
                ForegroundListener listener = weakRef.get();
                if (listener == null) {
                    iterator.remove();
                    continue;
                }
                mainHandler.post(new ForegroundNotifier(this, listener, status));
            }
        }
    }

    @Override
    public void addListener(ForegroundListener listener) {
        synchronized (listeners) {
            for (WeakReference<ForegroundListener> ref : listeners) {
                if (listener.equals(ref.get())) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
        }
    }
}
