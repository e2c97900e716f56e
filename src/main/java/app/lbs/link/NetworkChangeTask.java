/*
 * Compares the current connectivity and network type with the manager's snapshot. If the network
 * is now available and either was unavailable before or its type has changed, the task resets the
 * links and starts a connect for the first pending request. Example: changing network type while
 * still connected also triggers a reset. The snapshot is always updated afterwards.
 */
package app.lbs.link;

import app.sdk.common.utils.NetworkUtils2;

public class NetworkChangeTask implements Runnable {
    public final LbsManager manager;

    public NetworkChangeTask(LbsManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        boolean isConnectionAvailable = NetworkUtils2.isConnectingOrConnected(manager.context);
        int networkType = NetworkUtils2.getNetworkType(manager.context);
        if (isConnectionAvailable && (!manager.networkAvailable || manager.lastNetworkType != networkType)) {
            manager.linkManager.resetLinks(true);
            synchronized (manager.pendingRequests) {
                if (!manager.pendingRequests.isEmpty()) {
                    manager.linkManager.startConnect((manager.pendingRequests.get(0)).tag);
                }
            }
        }
        manager.networkAvailable = isConnectionAvailable;
        manager.lastNetworkType = networkType;
    }
}
