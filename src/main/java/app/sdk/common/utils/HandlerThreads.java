/*
 * Lazily starts named HandlerThreads and binds one Handler to each, returning the same Handler on
 * every later call. Each getter is synchronized on the class, so concurrent first calls create
 * only one thread. No thread is quit here, so once started each one lives as long as the process.
 * postSafely posts a task and runs it on the calling thread instead when posting is refused or
 * fails.
 */
package app.sdk.common.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public class HandlerThreads {
    /**
     * These fields are public and filled only by the getters, so reading one directly before its
     * getter has run yields null.
     */
    public static HandlerThread requestThread;
    public static Handler requestHandler;

    public static HandlerThread daemonThread;
    public static Handler daemonHandler;

    public static HandlerThread otherThread;
    public static Handler otherHandler;

    public static HandlerThread mediaThread;
    public static Handler mediaHandler;

    public static HandlerThread extraThread;
    public static Handler extraHandler;

    public static HandlerThread rtmTimerThread;
    public static Handler rtmTimerHandler;

    public static synchronized Handler getRtmTimerHandler() {
        if (rtmTimerThread == null) {
            rtmTimerThread = new HandlerThread("rtm_call_timer");
            rtmTimerThread.start();
        }
        if (rtmTimerHandler == null) {
            // getLooper waits until the just-started thread has prepared its looper, so the
            // handler is bound to a live looper.
            rtmTimerHandler = new NamedHandler(rtmTimerThread.getLooper(), "rtm_call_timer_call_and_callback");
        }
        return rtmTimerHandler;
    }

    /**
     * Handler on a given looper whose overrides pass straight through to Handler.
     */
    public static final class NamedHandler extends Handler {

        public NamedHandler(Looper looper, String name) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }

    public static synchronized Handler getRequestHandler() {
        if (requestThread == null) {
            requestThread = new HandlerThread("bigosdk-req");
            requestThread.start();
        }
        if (requestHandler == null) {
            requestHandler = new NamedHandler(requestThread.getLooper(), "reqHandler");
        }
        return requestHandler;
    }

    public static synchronized Handler getOtherHandler() {
        if (otherThread == null) {
            otherThread = new HandlerThread("bigosdk-other");
            otherThread.start();
        }
        if (otherHandler == null) {
            otherHandler = new NamedHandler(otherThread.getLooper(), "otherHandler");
        }
        return otherHandler;
    }

    public static synchronized Handler getMediaHandler() {
        if (mediaThread == null) {
            mediaThread = new HandlerThread("mediasdk_api_call_and_callback");
            mediaThread.start();
        }
        if (mediaHandler == null) {
            mediaHandler = new NamedHandler(mediaThread.getLooper(), "mediasdk_api_call_and_callback");
        }

        return mediaHandler;
    }

    public static synchronized Handler getDaemonHandler() {
        if (daemonThread == null) {
            daemonThread = new HandlerThread("bigosdk-daemon");
            daemonThread.start();
        }
        if (daemonHandler == null) {
            daemonHandler = new NamedHandler(daemonThread.getLooper(), "handler");
        }
        return daemonHandler;
    }

    /**
     * post returns false when the looper is quitting; that case and the two logged exceptions fall
     * through to running r inline on the caller's thread. Any other throwable, such as one from a
     * null handler, still runs r before it is rethrown.
     */
    public static void postSafely(Handler handler, Runnable r) {
        try {
            try {
                if (handler.post(r)) {
                    return;
                }
            } catch (IllegalArgumentException e) {
                Log.e("BigDaemonoSdkDaemon", "safePostOrExecute: " + e);
            } catch (IllegalStateException e) {
                Log.e("BigDaemonoSdkDaemon", "safePostOrExecute: " + e);
            }
        } catch (Throwable e) {
            // run the task anyway before propagating an unexpected failure
            r.run();
            throw e;
        }
        r.run();
    }
}
