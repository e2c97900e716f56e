package app.sdk.common.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The SDK's background worker thread, started once by RuntimeInit.
 */
public final class WorkHandler {

    public static HandlerThread thread;

    /**
     * Null until RuntimeInit.init has run.
     */
    public static Handler handler;
}
