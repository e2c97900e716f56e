/*
 * Keeps one weakly referenced Activity for the whole process. Each setActivity replaces the
 * previous one, and getActivity yields null before any set or once that Activity is garbage
 * collected.
 */
package com.lorsato.base;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivitiesStack {

    private WeakReference<Activity> activityRef;

    public static ActivitiesStack getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * JVM class loading creates the instance lazily, on the first getInstance call.
     */
    private static final class SingletonHolder {
        private static final ActivitiesStack instance = new ActivitiesStack();
    }

    private ActivitiesStack() { }

    public void setActivity(Activity activity) {
        if (activityRef != null) {
            activityRef.clear();
        }

        activityRef = new WeakReference<Activity>(activity);
    }

    public Activity getActivity() {
        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }
}
