/*
 * Reacts to network connectivity changes by asking the listener for a new media server. The first
 * notification is dropped. After that, each change cancels any pending request, and a connected
 * state schedules a new one 3 s later on the media handler. A burst of changes therefore yields
 * one request, 3 s after the last connected event, and a disconnect cancels a pending request.
 */
package app.audio;

import android.content.Context;
import android.os.Handler;

import app.sdk.common.utils.HandlerThreads;

import audio.listener.RequestNewMsListener;
import app.listener.NetworkChangeListener;

import com.ralbevan.mobile.video.network.NetworkChangeReceiver;

public class NetworkMonitor implements NetworkChangeListener {
    public Context context;
    public NetworkChangeReceiver networkReceiver;
    public Handler handler;

    public RequestNewMsListener mediaServerListener;
    /**
     * Runs on the media handler thread; nothing happens while no listener is set.
     */
    public Runnable requestRunnable = new Runnable() {
        @Override
        public void run() {
            if (null != mediaServerListener) mediaServerListener.requestNewMS();
        }
    };

    public boolean monitoring = true;
    public boolean started = false;

    public NetworkMonitor(Context ctx) {
        init(ctx);
    }

    public final void init(Context ctx) {
        context = ctx;
        networkReceiver = new NetworkChangeReceiver();
        handler = HandlerThreads.getMediaHandler();
    }

    @Override
    public void onStateChanged(boolean isConnected) {
        // the first notification after monitoring starts (the sticky broadcast) is ignored
        if (monitoring) {
            monitoring = false;
            return;
        }

        // Cancelling before each post keeps at most one pending request and restarts the 3 s
        // delay.
        handler.removeCallbacks(requestRunnable);
        if (isConnected) {
            handler.postDelayed(requestRunnable, 3000);
        }
    }

}
