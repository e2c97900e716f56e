/*
 * Holds process-wide static state for the rerouting layer: the application Context, an enabled
 * flag, the set of hostnames to probe and a network monitor. init must run before getContext,
 * which otherwise throws; the SSL factory calls getContext while building rerouted HTTPS sockets.
 * init stores the application context and, only on its first call, seeds the host set and
 * registers a NetworkStateMonitor. When the network comes back, that monitor clears DirtyAddress
 * and CacheAddress and then runs the HostnameChecker over the hosts. addHost grows the same set
 * under the same class lock that init takes.
 */
package com.lorlanex.android.highavailable;

import android.content.Context;

import com.lorlanex.android.highavailable.dns.CacheAddress;
import com.lorlanex.android.highavailable.dns.DirtyAddress;
import com.lorlanex.android.highavailable.dns.HostnameChecker;
import com.lorlanex.android.highavailable.log.HALog;
import com.lorlanex.android.highavailable.log.HALogger;
import com.lorlanex.android.highavailable.util.NetworkStateMonitor;

import java.util.HashSet;
import java.util.Set;

public class HighAvailable {

    private static final String TAG = "HighAvailable";

    /**
     * Defaults to true; HAHttpUrlConnection reads it before looking up a replacement address.
     */
    private static boolean enabled = true;
    private static boolean initialized;
    private static Context context;
    private static NetworkStateMonitor networkMonitor;
    /**
     * Additions happen only under the HighAvailable.class lock, in init and addHost.
     */
    private static Set<String> hosts = new HashSet<>();
    private static HostnameChecker hostnameChecker = new HostnameChecker();

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("HighAvailable not set yet!");
        }
        return context;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void init(Context ctx) {
        // Runs on every call, outside the lock and before the initialized check, so a later init
        // swaps the context but leaves the hosts and the monitor as they were.
        context = ctx.getApplicationContext();
        synchronized (HighAvailable.class) {
            if (!initialized) {
                hosts.add("chat.alpha.example");

                hosts.add("feedback.alpha.example");
                hosts.add("agent.alpha.example");

                hosts.add("api.alpha.example");
                hosts.add("app.alpha.example");

                hosts.add("api.beta.example");
                hosts.add("app.beta.example");

                hosts.add("api.gamma.example");
                hosts.add("app.gamma.example");

                hosts.add("gamma.cdn.alpha.example");
                hosts.add("store1.cdn.alpha.example");

                hostnameChecker = new HostnameChecker();

                // Together with the initialized flag, this makes registration happen at most once
                // per process.
                if (networkMonitor == null) {
                    networkMonitor = new NetworkStateMonitor();
                    networkMonitor.setListener(new NetworkStateMonitor.Listener() {
                        @Override
                        public void onNetworkAvailable() {
                            HALog.info(TAG, "network available");
                            // The dirty-address and cache records are emptied before the hosts are
                            // checked again.
                            DirtyAddress.clear();
                            CacheAddress.clear();
                            hostnameChecker.checkHostnames(hosts);
                        }

                        @Override
                        public void onNetworkLost() {
                            HALog.info(TAG, "network lost");
                        }
                    });
                    networkMonitor.register(context);
                }

                // Set last and inside the lock, so a concurrent init sees it only after setup has
                // finished.
                initialized = true;
            }
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(HALogger logger) {
        HALog.setLogger(logger);
    }

    /**
     * A null host is ignored, and a duplicate collapses into the existing Set entry.
     */
    public static void addHost(String host) {
        synchronized (HighAvailable.class) {
            if (host != null) {
                hosts.add(host);
            }
        }
    }

}
