/*
 * Watches Android connectivity broadcasts and turns each one into a network-status report: the
 * current network type goes to the app callback and is recorded as a device statistic. Monitoring
 * starts in the constructor, so the receiver stays registered on the given context until
 * stopMonitor is called.
 */
package sg.bigo.opensdk.api.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import sg.bigo.opensdk.api.INetworkStatusManager;
import sg.bigo.opensdk.api.IStatisticsManager;

import app.sdk.common.utils.NetworkUtils2;
import app.event.DeviceEvent;
import app.event.StatEvent;

/**
 * 使用广播
 *
 */

public class NetworkStatusManager implements INetworkStatusManager {

    public Context context;
    public AVContext avContext;

    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The type is read from the context on every broadcast rather than taken from the
            // intent's extras.
            short type = NetworkUtils2.getNetType(context);
            setNetworkStatus(type);
        }
    };

    public NetworkStatusManager(Context context, AVContext avContext) {
        this.context = context;
        this.avContext = avContext;
        startMonitor();
    }

    @Override
    public void setNetworkStatus(int status) {
        // The callback is notified before the statistic is recorded, and this happens for every
        // broadcast, including repeats of the same type.
        avContext.getCallbackWrapper().onNetworkChanged(status);

        IStatisticsManager statistic = avContext.getStatisticsManager();
        StatEvent event = new DeviceEvent(0);
        event.put("type", status);
        statistic.recordStat(event);
    }

    @Override
    public void startMonitor() {
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void stopMonitor() {
        // Android throws IllegalArgumentException when the receiver is not registered, so calling
        // stopMonitor twice without a startMonitor in between fails.
        context.unregisterReceiver(receiver);
    }

}
