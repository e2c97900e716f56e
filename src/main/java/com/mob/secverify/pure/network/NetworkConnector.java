/*
 * Wraps an Android ConnectivityManager and forwards feature and host-route requests to it
 * unchanged. Instances come only from wrap, because the constructor is private.
 */
package com.mob.secverify.pure.network;

import android.net.ConnectivityManager;

public class NetworkConnector {
    private final ConnectivityManager connectivityManager;

    private NetworkConnector(final ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    public static NetworkConnector wrap(final ConnectivityManager connectivityManager) {
        return new NetworkConnector(connectivityManager);
    }

    public int startNetworkFeature(final int networkType, final String feature) {
        return connectivityManager.startUsingNetworkFeature(networkType, feature);
    }

    /**
     * hostAddress is an IPv4 address packed into an int, as requestRouteToHost expects, and true
     * means the platform set up the route.
     */
    public boolean requestRoute(final int networkType, final int hostAddress) {
        return connectivityManager.requestRouteToHost(networkType, hostAddress);
    }

}
