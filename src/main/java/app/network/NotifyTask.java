/*
 * Delivers one connectivity value to one listener when run. Any Throwable the listener throws is
 * caught and its stack trace printed.
 */
package app.network;

public class NotifyTask implements Runnable {

    public final ConnectivityListener listener;

    public final boolean connected;

    public NotifyTask(NetworkMonitor networkMonitor, ConnectivityListener listener, boolean connected) {
        this.listener = listener;
        this.connected = connected;
    }

    @Override
    public void run() {
        try {
            listener.onConnectivityChanged(connected);
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }
}
