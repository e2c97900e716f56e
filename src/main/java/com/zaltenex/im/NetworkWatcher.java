package com.zaltenex.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Watches the device's connectivity and reports each change of the network status: 0 offline,
 * 1 wifi, 2 mobile, 3 another connected network.
 */
class NetworkWatcher {

    private static final String TAG = "NetworkWatcher";

    static final int NETWORK_NONE = 0;
    static final int NETWORK_WIFI = 1;
    static final int NETWORK_MOBILE = 2;
    static final int NETWORK_OTHER = 3;

    interface Listener {
        void onNetworkChanged(int networkStatus);
    }

    private final Listener listener;
    private final IMLog imLog;
    private Context context;
    /**
     * -1 matches no status, so the first update always reports.
     */
    private int lastStatus = -1;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update(context);
        }
    };

    NetworkWatcher(Listener listener, IMLog imLog) {
        this.listener = listener;
        this.imLog = imLog;
    }

    /**
     * Reports the current status at once, then every change until stop.
     */
    void start(Context context) {
        // The application context keeps the registration from holding on to an activity.
        this.context = context.getApplicationContext();
        // A broadcast arriving right after registration yields the same status as the direct
        // update below; lastStatus keeps it from being reported twice.
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update(this.context);
    }

    void stop() {
        if (context != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                imLog.w(TAG, "stop: receiver not registered");
            }
            // null marks the watcher stopped, so a second stop does nothing. lastStatus is kept,
            // so after a restart an unchanged status is not reported again.
            context = null;
        }
    }

    private void update(Context context) {
        int status = getStatus(context);
        if (status != lastStatus) {
            lastStatus = status;
            imLog.i(TAG, "network status: " + status);
            listener.onNetworkChanged(status);
        }
    }

    private static int getStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No active network, or one still connecting, counts as offline.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                // Any other connected type, e.g. ethernet, is reported as NETWORK_OTHER.
                return NETWORK_OTHER;
        }
    }
}
