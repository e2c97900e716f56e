package app.sdk.common.runtime;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Starts the runtime that the logging and the engine share: the worker thread behind
 * WorkHandler. Calling it again does nothing.
 */
public final class RuntimeInit {

    public static synchronized void init() {
        // The null check runs under the class lock, so concurrent calls start one thread.
        if (WorkHandler.handler == null) {
            HandlerThread thread = new HandlerThread("sdk-work");
            thread.start();
            // The thread is set before the handler, so a non-null handler means its thread has
            // started.
            WorkHandler.thread = thread;
            WorkHandler.handler = new Handler(thread.getLooper());
        }
    }
}
