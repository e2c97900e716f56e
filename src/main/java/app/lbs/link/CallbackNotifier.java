/*
 * Wraps a connect session and a success flag in a Runnable, so that notifyResult is called with
 * that flag whenever something runs it.
 */
package app.lbs.link;

public class CallbackNotifier implements Runnable {
    public final LbsLinkManager.ConnectSession callback;

    public final boolean success;

    public CallbackNotifier(LbsLinkManager.ConnectSession callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        this.callback.notifyResult(success);
    }
}
