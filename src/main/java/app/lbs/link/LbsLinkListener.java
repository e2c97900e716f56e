/*
 * Callbacks for changes in the link's connect state and for a detailed snapshot of its current
 * condition.
 */
package app.lbs.link;

import java.net.InetSocketAddress;

public interface LbsLinkListener {
    void onLinkConnect(boolean connected, boolean clearQueue);

    void onLinkDetail(boolean isConnected, boolean isSpeedMode, int usedTimeMillis, int lastHeartbeatAgeMillis, int connectContinuousFailCount, int reconnectNextIntervalMillis, boolean appForegroundState, InetSocketAddress address);
}
