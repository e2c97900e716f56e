/*
 * Android service that clients bind to in order to get the running instance; it also controls
 * whether the service runs in the foreground. On platforms older than JELLY_BEAN_MR2, onCreate
 * looks up the foreground methods by reflection and enters the foreground with a blank
 * notification. If startForeground or stopForeground is not found, it falls back to setForeground.
 * On other versions callers use startServiceForeground and stopServiceForeground, which record the
 * state in isStartForeground, and onDestroy leaves the foreground only when that flag is set.
 */
package com.ralbevan.mobile.mediasdk;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.host.core.log.Logger2;

public class YYMediaService extends Service {

    public static final String TAG = "yy-media";
    public final IBinder mBinder = new LocalBinder();
    public AtomicBoolean isStartForeground = new AtomicBoolean(false);

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.debug(TAG, "[YYMediaService]on bind by yymedia client.");
        return mBinder;
    }

    /**
     * Every bind gets the same binder, and getService returns this service object directly, so it
     * serves clients in the same process.
     */
    public class LocalBinder extends Binder {
        public YYMediaService getService() {
            return YYMediaService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            initForeground();
            startForegroundCompat();
        }
        Logger2.debug(TAG, "[YYMediaService]created.");
    }

    @Override
    public void onDestroy() {
        Logger2.debug(TAG, "[YYMediaService]destroying..");
        super.onDestroy();
        stopServiceForeground();
        Logger2.debug(TAG, "[YYMediaService]destroyed.");
    }

    public Method mSetForeground;
    public Method mStartForeground;
    public Method mStopForeground;
    public Object[] mSetForegroundArgs = new Object[1];
    public Object[] mStartForegroundArgs = new Object[2];
    public Object[] mStopForegroundArgs = new Object[1];
    public static final Class<?>[] mSetForegroundSignature = new Class<?>[] {
            boolean.class};
    public static final Class<?>[] mStartForegroundSignature = new Class<?>[] {
            int.class, Notification.class};
    public static final Class<?>[] mStopForegroundSignature = new Class<?>[] {
            boolean.class};

    /**
     * If either startForeground(int, Notification) or stopForeground(boolean) is missing, both
     * handles are cleared so the two compat methods take the setForeground path together.
     */
    private void initForeground() {
        try {
            mStartForeground = getClass().getMethod("startForeground",
                    mStartForegroundSignature);
            mStopForeground = getClass().getMethod("stopForeground",
                    mStopForegroundSignature);
        } catch (NoSuchMethodException e) {
            mStopForeground = mStartForeground = null;
            Logger2.error("yy-biz", "", e);
            try {
                mSetForeground = getClass().getMethod("setForeground",
                        mSetForegroundSignature);
            } catch (NoSuchMethodException e1) {
                Logger2.error("yy-biz", "", e1);
            }
        }
    }

    /**
     * Only InvocationTargetException and IllegalAccessException are caught and logged, and the
     * reused argument arrays are passed straight to Method.invoke.
     */
    private void invokeMethod(Method method, Object[] args) {
        try {
            method.invoke(this, args);
        } catch (InvocationTargetException e) {
            Logger2.error("yy-biz", "invokeMethod", e);
        } catch (IllegalAccessException e) {
            Logger2.error("yy-biz", "invokeMethod", e);
        }
    }

    public void startForegroundCompat() {
        if (mStartForeground != null) {
            mStartForegroundArgs[0] = Integer.valueOf(1024);
            mStartForegroundArgs[1] = new Notification();
            invokeMethod(mStartForeground, mStartForegroundArgs);
            return;
        }
        mSetForegroundArgs[0] = Boolean.TRUE;
        invokeMethod(mSetForeground, mSetForegroundArgs);
    }

    /**
     * Leaves any current foreground state first, then enters it again only for a non-null
     * notification. With null, the service ends up out of the foreground and the flag stays false.
     */
    public void startServiceForeground(int id, Notification notification) {
        stopServiceForeground();
        if (notification != null) {
            startForeground(id, notification);
            isStartForeground.set(true);
        }
    }

    public void stopForegroundCompat() {
        if (mStopForeground != null) {
            mStopForegroundArgs[0] = Boolean.TRUE;
            invokeMethod(mStopForeground, mStopForegroundArgs);
            return;
        }
        mSetForegroundArgs[0] = Boolean.FALSE;
        invokeMethod(mSetForeground, mSetForegroundArgs);
    }

    /**
     * The flag guard makes this a no-op when not in the foreground, as in onDestroy. The
     * reflective path in startForegroundCompat never sets this flag.
     */
    public void stopServiceForeground() {
        if (isStartForeground.get()) {
            stopForeground(true);
            isStartForeground.set(false);
        }
    }
}
