package com.lorlanex.android.tiku.utils.connetion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.lorlanex.android.tiku.TikuApp;

/**
 * 监听网络变化，把前后两次的网络状态通知给观察者。第一次取 instance() 时注册到应用上。
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Created and registered on the first instance() call only; later calls return the same
     * receiver.
     */
    private static ConnectivityReceiver sInstance;

    private final ReBuildObservable<NetState> observable = new ReBuildObservable<>();
    /**
     * Seeded from the current network at registration, so the first broadcast reports a real
     * previous state.
     */
    private NetUtils.State lastState = NetUtils.State.UNKNOWN;

    /**
     * 网络状态的变化：之前的状态和当前状态
     */
    public static class NetState {
        public NetUtils.State mHistoryState;
        public NetUtils.State mCurrentState;

        public NetState(NetUtils.State historyState, NetUtils.State currentState) {
            this.mHistoryState = historyState;
            this.mCurrentState = currentState;
        }
    }

    public static synchronized ConnectivityReceiver instance() {
        if (sInstance == null) {
            sInstance = new ConnectivityReceiver();
            Context context = TikuApp.getInstance2();
            if (context != null) {
                sInstance.lastState = NetUtils.getState(context);
                context.registerReceiver(sInstance, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
        return sInstance;
    }

    public ReBuildObservable<NetState> getObservable() {
        return observable;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetUtils.State current = NetUtils.getState(context);
        NetState netState = new NetState(lastState, current);
        // lastState is replaced before observers run, so each broadcast gives the pair (previous,
        // current), e.g. CONNECTED then DISCONNECTED.
        lastState = current;
        observable.notifyObservers(netState);
    }
}
