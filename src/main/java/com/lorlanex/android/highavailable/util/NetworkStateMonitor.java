/*
 * Relays connectivity changes from ConnectivityManager to a single Listener. On Lollipop and
 * later, register installs one NetworkCallback: the default-network callback from N, and a plain
 * network request before it. It keeps that callback so unregister can remove it, while on older
 * versions both calls do nothing. Both methods are synchronized on the monitor, and any exception
 * is printed and swallowed.
 */
package com.lorlanex.android.highavailable.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

public class NetworkStateMonitor {

    private Listener listener = null;

    /**
     * Held as Object so the field's type does not name NetworkCallback; it is non-null from a
     * successful register until unregister succeeds.
     */
    private Object callback = null;

    public interface Listener {
        void onNetworkAvailable();
        void onNetworkLost();
    }

    public synchronized void register(final Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // A second register while a callback is held does nothing, so this monitor does
                // not register a second callback.
                if (callback == null) {
                    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

                        @Override
                        public void onAvailable(Network network) {
                            // The listener is read when the event arrives, so setListener may be
                            // called before or after register; with no listener set, events are
                            // dropped.
                            if (listener != null) {
                                listener.onNetworkAvailable();
                            }
                        }

                        @Override
                        public void onLost(Network network) {
                            if (listener != null) {
                                listener.onNetworkLost();
                            }
                        }
                    };
                    ConnectivityManager manager = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        manager.registerDefaultNetworkCallback(networkCallback);
                    } else {
                        NetworkRequest request = new NetworkRequest.Builder().build();
                        manager.requestNetwork(request, networkCallback);
                    }
                    // Stored only after registration returns, so if registration throws, callback
                    // stays null and a later register tries again.
                    callback = networkCallback;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void unregister(final Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (callback != null) {
                    ConnectivityManager manager = (ConnectivityManager)
                            context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    manager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback)callback);
                    callback = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(Listener l) {
        listener = l;
    }
}
