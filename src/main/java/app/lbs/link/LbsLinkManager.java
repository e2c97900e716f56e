package app.lbs.link;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.SparseArray;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.debug.DebugLog2;
import app.net.http.HttpFetchTask;
import app.net.http.NetExecutors;
import app.net.tcp.TcpLink;
import app.network.NetworkMonitor;
import app.proto.stat.ProtoStatContext;
import app.proto.stat.ProtoStatManager;
import app.rpc.AddressBook;
import app.rpc.IdentifiedCallback;
import app.rpc.Listener;
import app.rpc.Payload;
import app.rpc.SequenceCounter;
import app.rpc.ServiceConfig;
import app.rpc.TimeoutConfig;
import app.sdk.common.utils.HandlerThreads;
import net.rallaro.ProxyCache;
import sg.bigo.opensdk.utils.Log;
import y.y.y.a.z.ensure.EnsureSender;
import y.y.y.a.z.ensure.stat.SessionStatManager;

/**
 * Keeps the one TCP link to the LBS servers: resolves the LBS hosts (DNS, then the HTTP address
 * list, then the configured fallback), connects to the addresses it gets, selects the first
 * connection that completes and sends every request through it. Failed rounds are retried a few
 * times before the listener is told that no link could be made.
 */
public class LbsLinkManager implements Listener, Payload, ProtoStatContext {
    private static final String TAG = "tobsdk-net-lbs";
    /**
     * Failed rounds before giving up: with 3, the first two failures retry and the third reports
     * failure.
     */
    public static final int MAX_CONNECT_ROUNDS = 3;

    public interface DnsCallback {
        void onResolved(String key, byte queryType, String hostname, ArrayList<InetAddress> addresses, int port, long elapsed);
    }

    public static class StatConfig {
        public boolean enabled = true;
    }

    public final Context context;
    public final ServiceConfig config;
    public final LbsLinkListener listener;
    public final AddressBook addressStore;
    public final ProxyCache proxyCache;
    public final SessionStatManager statManager;
    public final Handler handler = HandlerThreads.getRequestHandler();
    public final Object lock = new Object();
    /**
     * Read and written under lock; null while no link is selected.
     */
    public LbsConnection selected;
    public final LinkSet links = new LinkSet();
    public final RetryScheduler retries = new RetryScheduler();
    public final ConnectSession connectSession;
    public final ProtoStatManager protoStat;
    public final EnsureSender ensureSender;
    public final SparseArray<LinkedList<IdentifiedCallback>> uriCallbacks = new SparseArray<>();
    public final SequenceCounter requestIds = new SequenceCounter();
    public final NetworkMonitor networkState = (NetworkMonitor) NetworkMonitor.getInstance();
    public final StatConfig statConfig = new StatConfig();
    /** The stat session of the connect round in progress; "" when none. */
    public String statContext = "";
    /**
     * Picks the port, host and address-list URL of a round by index, so each retry rotates them.
     * For example, with 2 ports and failCount 3, port index 1 is used. It is reset to 0 when a
     * link is selected.
     */
    public int failCount = 0;
    public int lbsFailCount = 0;
    public int dnsFailCount = 0;
    public long connectStartTime = 0;

    public LbsLinkManager(Context context, ServiceConfig config, LbsLinkListener listener, AddressBook addressStore, ProxyCache proxyCache, SessionStatManager statManager) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.addressStore = addressStore;
        this.proxyCache = proxyCache;
        this.statManager = statManager;
        this.connectSession = new ConnectSession(this);
        this.protoStat = new ProtoStatManager(context, this, statManager.getReporter(), HandlerThreads.getDaemonHandler());
        this.ensureSender = new EnsureSender(this, protoStat);
    }

    public boolean isConnected() {
        synchronized (lock) {
            return selected != null && !selected.closed;
        }
    }

    /**
     * Starts a connect round unless one is running; tag names the request that asked for it.
     */
    public void startConnect(String tag) {
        // Check and set under one lock, so concurrent callers start only one round.
        synchronized (connectSession) {
            if (connectSession.active) {
                return;
            }
            connectSession.active = true;
            connectSession.tag = tag;
        }
        // Retries keep the stat session already open; a new one opens only when none is.
        if (statContext.isEmpty()) {
            statContext = statManager.markSessionStart((byte) 2);
        }
        connectStartTime = SystemClock.elapsedRealtime();
        Log.info(TAG, "startConnect for " + tag);
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectSession.start();
            }
        });
    }

    /**
     * Closes the selected link and every pending connection and ends the connect round.
     */
    public void resetLinks(boolean networkChanged) {
        LbsConnection old;
        // selected is cleared under lock before anything is closed, so send sees null rather than
        // a closing link.
        synchronized (lock) {
            old = selected;
            selected = null;
        }
        synchronized (links.items) {
            for (LbsConnection connection : links.items) {
                connection.close();
            }
            links.items.clear();
        }
        // With active false, a pending retry or delayed start returns without connecting.
        synchronized (connectSession) {
            connectSession.active = false;
        }
        Log.info(TAG, "resetLinks networkChanged=" + networkChanged + ", had link=" + (old != null));
        // The listener hears only about a link that was selected; pending connections close
        // silently.
        if (old != null) {
            old.close();
            protoStat.onConnStat(1);
            listener.onLinkConnect(false, false);
        }
    }

    /**
     * Sends a framed request through the selected link; false when there is none.
     */
    public boolean send(ByteBuffer buffer) {
        LbsConnection connection;
        synchronized (lock) {
            connection = selected;
        }
        if (connection == null || connection.link == null) {
            Log.warn(TAG, "send without a selected link");
            return false;
        }
        // A negative result from doSend counts as a failed send.
        return ((TcpLink) connection.link).doSend(buffer) >= 0;
    }

    /**
     * The configured LBS host for an index; indexes past the end give the last (backup) host.
     */
    public String getHostname(int index) {
        List<String> domains = config.getDomains();
        if (domains == null || domains.isEmpty()) {
            return "";
        }
        // Clamped to the list. With 2 domains, index 5 gives index 1 and index -1 gives index 0.
        return domains.get(Math.max(0, Math.min(index, domains.size() - 1)));
    }

    public void onDnsFailed() {
        // Only counted and logged here; nothing shown resets it.
        dnsFailCount++;
        Log.warn(TAG, "dns failed, count=" + dnsFailCount);
    }

    /**
     * Connects to the given addresses when the HTTP address list gave nothing.
     */
    public static void connectFallback(LbsLinkManager manager, List addresses) {
        ArrayList<InetSocketAddress> list = new ArrayList<>();
        for (Object address : addresses) {
            // Each element must be an InetSocketAddress, or the cast throws ClassCastException.
            list.add((InetSocketAddress) address);
        }
        DebugLog2.log(TAG, "connectFallback " + list);
        // Elapsed is 0 because no DNS lookup produced these addresses.
        manager.handler.post(new AddressConnectTask(manager.connectSession, list, 0));
        // The check is queued behind the connect task on the same handler, so it runs after that
        // task.
        manager.connectSession.checkConnecting();
    }

    /**
     * The connections of the current round. The first one to complete is selected and the others
     * are closed.
     */
    public class LinkSet {
        public final ArrayList<LbsConnection> items = new ArrayList<>();

        public void onLinkSelected(LbsConnection connection) {
            synchronized (items) {
                for (LbsConnection other : items) {
                    if (other != connection) {
                        // Every connection but the winner is marked cancelled in the stats and
                        // closed; the set keeps only the winner.
                        statManager.markConnCancel(other.key);
                        other.close();
                    }
                }
                items.clear();
                items.add(connection);
            }
            // Time since startConnect, on the monotonic clock.
            int usedTime = (int) (SystemClock.elapsedRealtime() - connectStartTime);
            // Read before the reset so the listener gets the failed rounds that came before this
            // success.
            int fails = failCount;
            failCount = 0;
            retries.rounds = 0;
            statManager.markSessionEnd(statContext, 0);
            // Closes the round's stat session; the next startConnect opens a new one.
            statContext = "";
            protoStat.onConnStat(0);
            handler.post(new CallbackNotifier(connectSession, true));
            listener.onLinkDetail(true, false, usedTime, (int) connection.connectDuration, fails, 0, statManager.inForeground, connection.address);
        }
    }

    /**
     * Decides, after a connection failed, whether the round goes on, starts again or gives up.
     */
    public class RetryScheduler {
        public int rounds = 0;

        public void schedule(final int reason) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean remaining;
                    synchronized (links.items) {
                        remaining = !links.items.isEmpty();
                    }
                    boolean active;
                    synchronized (connectSession) {
                        active = connectSession.active;
                    }
                    // No retry while connections are still pending, a link is up, or the round was
                    // ended.
                    if (remaining || isConnected() || !active) {
                        return;
                    }
                    failCount++;
                    rounds++;
                    Log.info(TAG, "connect round failed, reason=" + reason + ", rounds=" + rounds);
                    // Rounds 1 and 2 retry after a delay that depends on the round; reaching
                    // MAX_CONNECT_ROUNDS ends the round.
                    if (rounds < MAX_CONNECT_ROUNDS) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                connectSession.start();
                            }
                        }, TimeoutConfig.getRetryDelay(rounds));
                    } else {
                        // Reset so the next startConnect gets the full number of rounds again.
                        rounds = 0;
                        statManager.markSessionEnd(statContext, 1);
                        statContext = "";
                        // Clears active and tells the listener the connect failed.
                        connectSession.notifyResult(false);
                    }
                }
            });
        }
    }

    /**
     * One connect round: it resolves the LBS addresses and hands them to AddressConnectTask, while
     * active says whether the round still wants connections.
     */
    public static class ConnectSession {
        public final LbsLinkManager owner;
        public boolean active = false;
        public String tag;
        public final ArrayList<LbsConnection> connections;

        public ConnectSession(LbsLinkManager owner) {
            this.owner = owner;
            // The same list object as links.items, so locking either one takes the same monitor.
            this.connections = owner.links.items;
        }

        public static int indexFor(ConnectSession session, ArrayList results) {
            return results.size();
        }

        /**
         * The address at index, wrapping round the list; null for an empty list.
         */
        public InetAddress selectAddress(ArrayList<InetAddress> addresses, int index) {
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            // Wraps round the list. With 3 addresses, index 4 gives address 1.
            return addresses.get(index % addresses.size());
        }

        public void start() {
            synchronized (this) {
                // A round ended by resetLinks or notifyResult stops here without resolving.
                if (!active) {
                    return;
                }
            }
            List<Integer> ports = owner.config.getPorts();
            // Port 0 when none is configured.
            int port = ports == null || ports.isEmpty() ? 0 : ports.get(owner.failCount % ports.size());
            String hostname = owner.getHostname(owner.failCount);
            DebugLog2.log(TAG, "connect round for " + tag + ", host=" + hostname + ":" + port);
            new DnsResolveThread(owner, hostname, (byte) 1, "lbs", new DnsResultListener(new ResultHandler(), new ArrayList()), port).start();
            // Watchdog at twice the connect timeout: if no connection is pending or up by then,
            // the round counts as failed.
            owner.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkConnecting();
                }
            }, TimeoutConfig.getConnectTimeout() * 2L);
        }

        /**
         * A round that still has no connection going counts as failed.
         */
        public void checkConnecting() {
            owner.handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean empty;
                    synchronized (connections) {
                        empty = connections.isEmpty();
                    }
                    // Failure only when nothing is pending and no link is selected.
                    if (empty && !owner.isConnected()) {
                        owner.retries.schedule(0);
                    }
                }
            });
        }

        public void notifyResult(boolean success) {
            synchronized (this) {
                active = false;
            }
            Log.info(TAG, "connect result " + success + " for " + tag);
            // The second argument is true exactly when the connect failed.
            owner.listener.onLinkConnect(success, !success);
        }

        public class ResultHandler {
            public final ConnectSession owner = ConnectSession.this;

            /**
             * Connects to the resolved addresses; with none, asks the HTTP address list, and
             * without one of those, the configured fallback.
             */
            public void onAddressesReady(String key, ArrayList<InetSocketAddress> results, long elapsed) {
                ArrayList<InetSocketAddress> addresses = new ArrayList<>();
                for (InetSocketAddress address : results) {
                    // Drops unresolved and wildcard addresses and duplicates, keeping the resolved
                    // order.
                    if (address.getAddress() != null && !address.getAddress().isAnyLocalAddress() && !addresses.contains(address)) {
                        addresses.add(address);
                    }
                }
                LbsLinkManager manager = ConnectSession.this.owner;
                if (!addresses.isEmpty()) {
                    manager.handler.post(new AddressConnectTask(ConnectSession.this, addresses, elapsed));
                    checkConnecting();
                    return;
                }
                ArrayList<String> urls = manager.addressStore.getServerNames();
                // Configured hosts are used only when the address book lists no server names.
                if (urls.isEmpty()) {
                    urls.addAll(manager.config.getHosts());
                }
                ArrayList<InetSocketAddress> fallback = manager.addressStore.getFallbackAddresses();
                // The fallback addresses are used only when neither source gives a URL.
                if (urls.isEmpty()) {
                    connectFallback(manager, fallback);
                    return;
                }
                // failCount rotates the URL, as it does the host and port.
                String url = urls.get(manager.failCount % urls.size());
                DebugLog2.log(TAG, "dns gave no address, asking " + url);
                NetExecutors.pool.execute(new HttpFetchTask(url, new LbsResponseHandler(manager, SystemClock.elapsedRealtime(), fallback)));
            }
        }
    }
}
