/*
 * Sends request exchanges over the link managed by LbsLinkManager. submit() runs an operation at
 * once when the link is connected. Otherwise it queues the operation, rejects a related duplicate
 * and starts a connect, and onLinkConnect later runs the queue, fails it or keeps it. Each submit
 * and each connectivity change restarts a 40-second timer that resets the links, and posts a
 * NetworkChangeTask that compares the network state with the networkAvailable and lastNetworkType
 * snapshot kept here. Link events are passed on to the listener set through setListener.
 */
package app.lbs.link;

import android.content.Context;
import android.os.Handler;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import app.foreground.AppForegroundManager;
import app.network.ConnectivityListener;
import app.network.NetworkMonitor;
import app.protocol.Message2;
import app.rpc.AddressBook;
import app.rpc.Exchange;
import app.rpc.NetworkEngine;
import app.rpc.ServiceConfig;
import y.y.y.a.z.ensure.stat.SessionStatManager;
import y.y.y.a.z.ensure.stat.StatSink;
import net.rallaro.ProxyCache;
import app.sdk.common.utils.HandlerThreads;
import app.sdk.common.utils.NetworkUtils2;
import sg.bigo.opensdk.rtm.internal.lbs.NetworkData;
import sg.bigo.opensdk.utils.Log;

public class LbsManager extends NetworkEngine implements LbsLinkListener, ConnectivityListener {
    public LbsStatusListener callback;

    public final Context context;
    public final AddressBook networkData;
    public final LbsLinkManager linkManager;
    public final ProxyCache proxyCache;
    public final ServiceConfig config;
    public final Handler handler = HandlerThreads.getRequestHandler();
    /**
     * Guarded by its own monitor; NetworkChangeTask reads it too.
     */
    public final List<LbsOperation> pendingRequests = new ArrayList<>();

    public int disconnectCount = 0;
    public int maxRetries = 3;
    public LbsLinkListener listener;
    /**
     * Snapshot of the network state, taken in the constructor and updated by each
     * NetworkChangeTask, used to detect a change.
     */
    public boolean networkAvailable;
    public int lastNetworkType;



    public SessionStatManager statManager;

    @Override
    public void setListener(LbsLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public int getStatus() {
        // Returns a new number from the link manager's counter, which goes up by one on each call.
        return linkManager.requestIds.counter.incrementAndGet();
    }

    public LbsManager(Context context, ServiceConfig sessionConfig, StatSink statSink) {
        this.context = context;
        this.config = sessionConfig;

        // networkData and proxyCache are built first because the link manager's constructor takes
        // both.
        this.networkData = new NetworkData(context, sessionConfig);
        this.proxyCache = new ProxyCache(this.context, networkData, sessionConfig);
        // stat 初始化
        statManager = new SessionStatManager(context, statSink);

        linkManager = new LbsLinkManager(context, sessionConfig, this, networkData, proxyCache, statManager);
        final NetworkMonitor appManager = (NetworkMonitor) NetworkMonitor.getInstance();
        appManager.init(this.context);
        AppForegroundManager.getInstance().attach(context);
        networkAvailable = NetworkUtils2.isConnectingOrConnected(context);
        lastNetworkType = NetworkUtils2.getNetworkType(context);
        // Registered last, after the network snapshot is taken, so a callback finds the fields
        // already set.
        appManager.addListener(this); // 监听；
    }


    @Override
    public void setConfig(LbsStatusListener callback) {
        this.callback = callback;
    }

    /**
     * Runs 40 seconds after the latest restart with no further activity, and resets the links
     * through stopDisconnectTimeout.
     */
    public Runnable disconnectTask =  new Runnable() {
        @Override
        public void run() {
            Log.debug("tobsdk-net-lbs", "mDisconnectTask run()");
            stopDisconnectTimeout();
        }
    };

    public final void restartDisconnectTimeout() {
        Log.verbose("tobsdk-net-lbs", "restartDisconnectTimeout");
        // Removing the pending task first keeps at most one timer queued. For example, calls at 0
        // s and 30 s make it fire at 70 s.
        handler.removeCallbacks(disconnectTask);
        handler.postDelayed(disconnectTask, 40 * 1000);
    }

    /**
     * Resets the links with false, where NetworkChangeTask passes true, and cancels any timer
     * still queued.
     */
    public void stopDisconnectTimeout() {
        linkManager.resetLinks(false);
        Log.verbose("tobsdk-net-lbs", "stopDisconnectTimeout");
        handler.removeCallbacks(disconnectTask);
    }

    @Override
    public <Req extends Message2, Res extends Message2> boolean submit(Exchange<Req, Res> exchange) {
        restartDisconnectTimeout();
        synchronized (this) {
            handler.post(new NetworkChangeTask(this));
        }
        LbsOperation<Req, Res> operation = new LbsOperation<>(exchange.getKey(), this, exchange);
        // When connected, the operation is posted and never queued, so no connect is started.
        if (linkManager.isConnected()) {
            handler.post(operation);
            return true;
        } else {
            synchronized (pendingRequests) {
                // A pending request related to the new one makes submit return false before
                // anything is queued or connected.
                for (Exchange exchange1 : pendingRequests) {
                    if (exchange1.isRelatedTo(operation)) {
                        Log.warn("tobsdk-net-lbs", "LbsImpl.postLbsOperation:a same request is pending: " + operation);
                        return false;
                    }
                }
                pendingRequests.add(operation);
            }
            // A connect is requested for every newly queued operation, tagged with that
            // operation's tag.
            linkManager.startConnect(operation.tag);
            return true;
        }
    }


    @Override
    public void onConnectivityChanged(boolean available) {
        Log.info("tobsdk-net-lbs", "LbsImpl.onNetworkStateChanged available:" + available);
        if (available && linkManager != null) {
            // The failure count is reset only when the network becomes available, not when it is
            // lost.
            linkManager.failCount = 0;
        }
        restartDisconnectTimeout();
        synchronized (this) {
            handler.post(new NetworkChangeTask(this));
        }
    }

    @Override
    public void onLinkConnect(boolean connected, boolean clearQueue) {
        Log.info("tobsdk-net-lbs", "onLbsLinkConnect  connected = [" + connected + "]" + "+ clearQueue = [" + clearQueue + "] ");
        // The queue is copied under the lock and its operations are run or failed outside it.
        List<LbsOperation> operations = new ArrayList<>();
        synchronized (pendingRequests) {
            if (!pendingRequests.isEmpty()) {
                operations.addAll(pendingRequests);
                // With both flags false the queue is kept for the next connect and the copy is
                // simply dropped.
                if (connected || clearQueue) {
                    pendingRequests.clear();
                }
            }
        }
        if (connected) {
            for (LbsOperation operation : operations) {
                handler.post(operation);
            }
        } else if (clearQueue) {
            for (LbsOperation operation : operations) {
                // Each queued operation is ended as failed.
                operation.finish(false);
            }
        }
        // Also reached when the queue was empty, so the link state change is always passed on.
        if (listener != null) {
            listener.onLinkConnect(connected, clearQueue);
        }

    }

    @Override
    public void onLinkDetail(boolean isConnected, boolean isSpeedMode, int usedTimeMillis, int lastHeartbeatAgeMillis, int connectContinuousFailCount, int reconnectNextIntervalMillis, boolean appForegroundState, InetSocketAddress address) {
        // Passed on only when a listener has been set.
        if(listener != null) {
            listener.onLinkDetail(isConnected, isSpeedMode,
                    usedTimeMillis, lastHeartbeatAgeMillis,
                    connectContinuousFailCount, reconnectNextIntervalMillis,
                    appForegroundState, address);
        }
    }
}
