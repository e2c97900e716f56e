/*
 * Tracks connectivity through a CONNECTIVITY_ACTION broadcast receiver. It notifies weakly held
 * ConnectivityListeners on the main thread when the connected flag or network type changes. init
 * must be called with a Context to register the receiver and seed the state, and later calls are
 * ignored. When a broadcast reports a connection that NetworkUtils2.isConnected does not yet
 * confirm, delivery is deferred 500 ms through deliverRunnable.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sg.bigo.opensdk.utils.Log;

import app.sdk.common.utils.NetworkUtils2;

public class NetworkMonitor implements NetworkMonitorApi {

    public static NetworkMonitor instance;

    public boolean connected;

    public int networkType;

    public Context context;

    /**
     * Weak references, so registration does not keep listeners alive; cleared entries are pruned
     * during notification. Access is guarded by synchronizing on the list itself.
     */
    public final List<WeakReference<ConnectivityListener>> listeners = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Runnable deliverRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the field when it runs, not when it was posted.
            notifyListeners(connected);
        }
    };

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stays true if inspecting the intent throws.
            boolean connected = true;
            try {
                if (intent.hasExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY)) {
                    connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                } else {
                    connected = NetworkUtils2.isConnectingOrConnected(context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Uses the monitor's stored context, not the one passed to this broadcast.
            int networkType = NetworkUtils2.getNetworkType(NetworkMonitor.this.context);
            // 如果网络状态没有变化，不做处理
            if (NetworkMonitor.this.connected == connected && NetworkMonitor.this.networkType == networkType) {
                return;
            }
            NetworkMonitor.this.connected = connected;
            NetworkMonitor.this.networkType = networkType;
            Log.debug("NetworkReceiver", "network change, has connectivity ->" + connected);
            // Drops any pending delayed delivery, so an older deferred notification cannot fire
            // after this newer change.
            handler.removeCallbacks(deliverRunnable);
            if (connected) {
                // The broadcast only says connecting or connected. If not fully connected yet,
                // notification waits 500 ms and then reports the connected field as it stands,
                // without checking isConnected again.
                if (!NetworkUtils2.isConnected(NetworkMonitor.this.context)) {
                    Log.debug("NetworkReceiver", "network is not stabled yet");
                    //如果是有网络，还需要再次校验一下
                    handler.postDelayed(deliverRunnable, 500);
                } else {
                    notifyListeners(NetworkMonitor.this.connected);
                }
            } else {
                notifyListeners(NetworkMonitor.this.connected);
            }
        }
    };


    public NetworkMonitor() {

    }

    public static NetworkMonitorApi getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public void init(Context context) {
        // Makes init one-shot, so the receiver is registered once.
        if (this.context != null) {
            return;
        }
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, filter);
        // Seeds state so that the first broadcast notifies only if it differs from the current
        // network.
        connected = NetworkUtils2.isConnectingOrConnected(this.context);
        networkType = NetworkUtils2.getNetworkType(this.context);
    }

    public void addListener(ConnectivityListener listener) {
        synchronized (listeners) {
            for (WeakReference<ConnectivityListener> ref : listeners) {
                // Duplicates are detected with equals against live referents, so registering the
                // same listener twice keeps one entry.
                if (listener.equals(ref.get())) {
                    return;
                }
            }
            listeners.add(new WeakReference<>(listener));
        }
    }

    private void notifyListeners(boolean connected) {
        synchronized (listeners) {
            Iterator<WeakReference<ConnectivityListener>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<ConnectivityListener> ref = iterator.next();
                ConnectivityListener listener = ref.get();
                if (listener != null) {
                    // Each listener gets its own NotifyTask on the main-thread handler. Callbacks
                    // therefore run after the lock is released, and one listener's exception
                    // cannot stop the others.
                    handler.post(new NotifyTask(this, listener, connected));
                } else {
                    iterator.remove();
                }
            }
        }

    }
}
