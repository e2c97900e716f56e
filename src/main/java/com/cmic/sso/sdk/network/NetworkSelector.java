/*
 * Asks Android's ConnectivityManager for a cellular network with internet capability and hands it
 * to a NetworkListener, and adds static helpers that reduce a URL to its host and pack a host's
 * address into an int. getInstance builds one shared selector and stores the ConnectivityManager
 * in a static field. request reuses the cached Network while no loss was signalled and NetworkInfo
 * reports it available, and otherwise registers a new callback. release unregisters that callback
 * and drops the cached Network.
 */
package com.cmic.sso.sdk.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkSelector {

    static ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private Network network;
    /**
     * Set by onLost and cleared by onAvailable; while it is true, request skips the cached network
     * and asks again.
     */
    private boolean networkLost;
    private static NetworkSelector instance;

    public interface NetworkListener {
        void onNetworkAvailable(Network network);
    }

    private NetworkSelector(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }


    static int resolveIp(String host) {
        InetAddress address;
        byte[] ip;
        int d;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {

            return -1;
        }
        ip = address.getAddress();
        d = ((ip[3] & 0xFF) << 24) | ((ip[2] & 0xFF) << 16) | ((ip[1] & 0xFF) << 8) | (ip[0] & 0xFF);
        return d;

    }


    /**
     * 单例获取实例
     *
     * @param context 上下文
     * @return 单例
     */
    public static NetworkSelector getInstance(Context context) {

        // Only the first call's context is used; later calls get the existing instance whatever
        // context they pass.
        if (instance == null) {
            synchronized (NetworkSelector.class) {
                if (instance == null) {
                    instance = new NetworkSelector(context);
                }
            }
        }
        return instance;
    }


    void request(final NetworkListener listener) {
        // Below API 21 the listener is never called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        // Fast path: the listener runs synchronously with the cached network and no new request is
        // made.
        if (this.network != null && !this.networkLost) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(this.network);

            if (networkInfo != null && networkInfo.isAvailable()) {
                listener.onNetworkAvailable(this.network);
                return;
            }
        }
        // The previous callback is dropped before a new one is registered, so at most one request
        // stays active.
        if (networkCallback != null) {

            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (Exception e) {
                e.printStackTrace();
                networkCallback = null;
            }
            HttpLogger.log("HttpUtils", "clear: ");
        }

        NetworkRequest.Builder builder = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);

        NetworkRequest request = builder.build();

        // onAvailable caches the network for later calls, while onLost only raises the flag, so
        // the old Network object stays until the next request or release replaces it.
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                NetworkSelector.this.network = network;
                listener.onNetworkAvailable(network);
                networkLost = false;
            }

            @Override
            public void onLost(Network network) {
                networkLost = true;
            }
        };
        connectivityManager.requestNetwork(request, networkCallback);
    }

    public void release() {
        try {
            // networkLost is left as it is; after release, network is null, so the next request
            // always registers a new callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (connectivityManager != null && networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                    networkCallback = null;
                    network = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static String extractHost(String url) {
        int schemeEndIndex = url.indexOf("://");
        if (schemeEndIndex > 0) {
            url = url.substring(schemeEndIndex + 3);
        }


        int sPos = url.indexOf(':');
        if (sPos >= 0)
            url = url.substring(0, sPos);

        sPos = url.indexOf('/');
        if (sPos >= 0)
            url = url.substring(0, sPos);

        sPos = url.indexOf('?');
        if (sPos >= 0)
            url = url.substring(0, sPos);

        return url;
    }
}
