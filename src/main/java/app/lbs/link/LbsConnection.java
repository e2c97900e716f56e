/*
 * Holds one outgoing link attempt to a single address, optionally through a proxy, and receives
 * that link's callbacks as its host. connect() picks the target, records a stat mark, and creates
 * and starts the link. onConnected() stores the timings, then posts a task to the request handler
 * that, under the owner's lock, makes this connection the owner's selected one if none is selected
 * yet. close() runs only once, guarded by the closed flag, and a closed connection is never
 * selected afterwards.
 */
package app.lbs.link;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.net.InetSocketAddress;

import app.debug.DebugLog2;
import app.loader.LoaderConfig;
import app.net.tcp.BaseLink;
import app.net.tcp.LinkHost;
import app.rpc.Listener;
import app.rpc.NodeInfo;
import app.rpc.ServiceConfig;
import y.y.y.a.z.ensure.stat.SessionStatManager;
import net.rallaro.ProxyCache;
import app.stats.session.SessionConfig;
import app.sdk.common.utils.HandlerThreads;
import app.sdk.common.utils.NetworkUtils2;
import sg.bigo.opensdk.rtm.internal.proxy.ProxyInfo;
import sg.bigo.opensdk.rtm.rtmexchangekey.TcpNativeExchangeKeyImpl;
import sg.bigo.opensdk.utils.Log;

public class LbsConnection implements LinkHost {
    /**
     * Set only when this connection wins selection in onConnected, and then it refers to the
     * owning manager.
     */
    public Listener selectedOwner;

    public ServiceConfig config;

    /**
     * link, address and proxyInfo stay null until connect() passes its network check.
     */
    public BaseLink link = null;
    public InetSocketAddress address = null;
    public NodeInfo proxyInfo = null;
    public Context context = null;
    public LbsLinkManager owner = null;

    /**
     * Shared request handler; the selection step of onConnected runs on it, not on the link's
     * callback thread.
     */
    public final Handler handler = HandlerThreads.getRequestHandler();

    /**
     * Once true, close() returns at once and any queued or later selection attempt for this
     * connection is skipped.
     */
    public boolean closed = false;
    public String key;

    public ProxyCache proxyCache;
    public SessionStatManager statManager;

    /**
     * The three durations below are filled in by onConnected from the link's timestamps and are
     * never negative.
     */
    public long startTime = 0;
    public long connectDuration = 0;
    public long handshakeDuration = 0;
    public long ackDuration = 0;

    public LbsConnection(Context context, LbsLinkManager owner, ServiceConfig config, ProxyCache proxyCache, byte appId, String deviceId, SessionStatManager statManager, long timeout) {
        this.context = context;
        this.owner = owner;
        this.config = config;
        this.proxyCache = proxyCache;
        this.startTime = timeout;
        this.key = deviceId;
        this.statManager = statManager;
    }

    /**
     * False before connect() creates a link, and also when the link's own proxy info is null.
     */
    public boolean hasLink() {
        if (link != null && link.proxyInfo != null) {
            return true;
        }
        return false;
    }

    public void close() {
        Log.debug("tobsdk-net-lbs", "closeLink " + (address == null ? "" : address.toString()) + ", proxyInfo: " + proxyInfo + ", isClosed = " + closed);
        // The flag is set before link.close() so that repeated or re-entrant calls close the link
        // at most once.
        if (closed) {
            return;
        }
        closed = true;
        if (link != null) {
            link.close();
        }
    }

    @Override
    public String toString() {
        if (address != null) {
            return address.toString() + ", proxyInfo: " + proxyInfo;
        }
        return super.toString();
    }

    /**
     * Returns false without touching any field when there is no network; otherwise returns
     * whatever link.connect() reports.
     */
    public boolean connect(InetSocketAddress socketAddress, ProxyInfo proxyInfo) {
        if (!NetworkUtils2.isConnected(context)) {
            Log.warn("tobsdk-net-lbs", "network not available when lbs.connect");
            return false;
        } else {
            // 测试环境开启时使用其地址，且不走代理
            SessionConfig sessionConfig = (SessionConfig) config;
            // When a test environment is set and isProxyInterface() holds, the given address is
            // replaced by the test environment's IP and port, with built-in defaults used for an
            // empty IP or a port of zero or less. For example, a test IP with port 0 gives that IP
            // with the default port. In all other cases socketAddress is used as given.
            InetSocketAddress lbsInet =
                    sessionConfig.testEnv == null || !sessionConfig.testEnv.isProxyInterface()
                            ? socketAddress
                            : new InetSocketAddress(
                                    sessionConfig.testEnv != null && !TextUtils.isEmpty(sessionConfig.testEnv.getIp()) ? sessionConfig.testEnv.getIp() : "203.0.113.59",
                                    sessionConfig.testEnv != null && sessionConfig.testEnv.getPort() > 0 ? sessionConfig.testEnv.getPort() : 7230
                            );
            address = lbsInet;

            // The parameter is reassigned so that in the test-environment case the link is created
            // with no proxy and goes straight to the test address.
            proxyInfo = (sessionConfig.testEnv == null || !sessionConfig.testEnv.isProxyInterface()) ? proxyInfo : null;
            this.proxyInfo = proxyInfo;

            LoaderConfig.defaultState = 1;
            LoaderConfig.errorCount = 1844;
            // 初始化 加密密钥实现
            TcpNativeExchangeKeyImpl impl = new TcpNativeExchangeKeyImpl();

            // The stat mark is keyed by the device id held in key, and is recorded before the link
            // exists.
            statManager.markConnStart(key/*lbs-key*/, this.address, proxyInfo, (byte) 3);
            // Passing this as the host routes the link's onConnected and onProxyConnected
            // callbacks back to this object.
            link = BaseLink.create(address, proxyInfo, proxyCache, this, impl, "lbslink", statManager);
            NetworkUtils2.getNetworkType(context);
            Log.info("tobsdk-net-lbs", "connecting to " + address.toString() + ", proxy=" + (proxyInfo == null ? "null" : proxyInfo.toString()));
            return link.connect();
        }
    }

    @Override
    public void onConnected(BaseLink baseLink) {
        Log.info("tobsdk-net-lbs", "connected to " + address.toString() + ", proxyInfo: " + proxyInfo + ", conId : " + baseLink.connId);
        // Example: start 100, connected 350, handshake 400, ack 420 give connect 250, handshake
        // 300 and ack 70. A negative result is clamped to 0.
        connectDuration = baseLink.connectedTime - baseLink.startTime;
        if (connectDuration < 0) {
            connectDuration = 0;
        }
        handshakeDuration = baseLink.handshakeTime - baseLink.startTime;
        if (handshakeDuration < 0) {
            handshakeDuration = 0;
        }
        ackDuration = baseLink.ackTime - baseLink.connectedTime;
        if (ackDuration < 0) {
            ackDuration = 0;
        }
        // Timings are kept even for a closed connection, but a closed connection never takes part
        // in selection.
        if (closed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                LbsConnection self = LbsConnection.this;
                // Checked again on the handler thread because close() may have run after the post.
                if(self.closed) {
                    return;
                }
                LbsLinkManager owner = self.owner;
                boolean isSelected = false;
                // The first connection to get here while selected is null wins, and later ones
                // leave it unchanged. The same lock is taken by LbsLinkErrorTask when it clears
                // selected.
                synchronized (owner.lock) {
                    if(owner.selected == null) {
                        owner.selected = self;
                        self.selectedOwner = owner;
                        isSelected = true;
                        owner.statManager.markConnProc(self.key, (byte)5);
                        owner.links.onLinkSelected(self);
                    }
                }
                DebugLog2.log("tobsdk-net-lbs", "BaseLbsLinkManager.onConnected " + self + ", isSelected=" + isSelected);
            }
        });
    }

    @Override
    public void onProxyConnected(BaseLink baseLink) {
        // Reports the proxy held by this connection's link, not by the callback argument, to the
        // proxy cache.
        Log.info("tobsdk-net-lbs", "connected to proxy: " + link.proxyInfo);
        proxyCache.onProxyConnected(link.proxyInfo);
    }



}
