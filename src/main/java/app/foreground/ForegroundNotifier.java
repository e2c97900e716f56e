/*
 * Runnable that delivers one foreground state to one listener when the main handler runs it,
 * catching any Throwable so a failing listener's exception is printed instead of propagating.
 */
package app.foreground;

public class ForegroundNotifier implements Runnable {

    public final AppForegroundManager.ForegroundListener listener;
    public final boolean foreground;

    public ForegroundNotifier(AppForegroundManagerImpl host, AppForegroundManager.ForegroundListener listener, boolean foreground) {
        this.listener = listener;
        this.foreground = foreground;
    }

    @Override
    public void run() {
        try {
            this.listener.onForegroundChanged(this.foreground);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
