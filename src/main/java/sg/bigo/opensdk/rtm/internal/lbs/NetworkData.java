package sg.bigo.opensdk.rtm.internal.lbs;

import android.content.Context;
import android.util.Pair;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rpc.AddressBook;
import app.rpc.NodeInfo;
import app.rpc.ServiceConfig;
import sg.bigo.opensdk.utils.Log;

/**
 * The addresses that the LBS link learns: the URL and proxy lists that the LBS servers hand out
 * (each with its version), the addresses kept per network name, and the DNS results per host.
 * The configured LBS hosts and ports are the fallback.
 */
public class NetworkData implements AddressBook {
    private static final String TAG = "tobsdk-net-lbs";

    public final Context context;
    public final ServiceConfig config;

    /**
     * Both versions stay 0 until the LBS servers hand out a list.
     */
    public short namesVersion = 0;
    public short proxyVersion = 0;
    public final ArrayList<String> serverNames = new ArrayList<>();
    public final List<InetSocketAddress> proxyAddresses = new ArrayList<>();
    public final Map<String, ArrayList<InetSocketAddress>> socketAddresses = new HashMap<>();
    public final Map<String, Pair<InetSocketAddress, NodeInfo>> addressInfos = new HashMap<>();
    public final Map<String, ArrayList<InetAddress>> resolved = new HashMap<>();

    public NetworkData(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Only the version of the names list; the proxy list's version is counted in the min and max.
     */
    @Override
    public synchronized short getVersion() {
        return namesVersion;
    }

    @Override
    public synchronized short getMinVersion() {
        // Math.min and Math.max of two shorts always fit back into a short, so the cast loses
        // nothing.
        return (short) Math.min(namesVersion, proxyVersion);
    }

    @Override
    public synchronized short getMaxVersion() {
        return (short) Math.max(namesVersion, proxyVersion);
    }

    @Override
    public synchronized ArrayList<String> getServerNames() {
        // Returns a copy, so callers can iterate it while putNames replaces the list under the
        // lock.
        return new ArrayList<>(serverNames);
    }

    @Override
    public synchronized void putNames(short version, ArrayList<String> names) {
        Log.debug(TAG, "putNames version=" + version + ", names=" + names);
        // The version and the list change together under the lock, so no reader sees a new version
        // with the old names.
        namesVersion = version;
        serverNames.clear();
        serverNames.addAll(names);
    }

    @Override
    public synchronized ArrayList<InetSocketAddress> getSocketAddresses(String name) {
        ArrayList<InetSocketAddress> list = socketAddresses.get(name);
        // Null when nothing was stored for name; otherwise a copy the caller may change.
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public synchronized void putSocketAddresses(short version, List<InetSocketAddress> addresses) {
        Log.debug(TAG, "putSocketAddresses version=" + version + ", addresses=" + addresses);
        proxyVersion = version;
        proxyAddresses.clear();
        proxyAddresses.addAll(addresses);
    }

    @Override
    public synchronized void putAddress(String name, InetSocketAddress address, NodeInfo nodeInfo) {
        // The newest address and node info replace the earlier pair, while the address list for
        // the name only grows.
        addressInfos.put(name, new Pair<>(address, nodeInfo));
        ArrayList<InetSocketAddress> list = socketAddresses.get(name);
        if (list == null) {
            list = new ArrayList<>();
            socketAddresses.put(name, list);
        }
        // contains uses InetSocketAddress.equals, so the same address is stored once per name.
        if (!list.contains(address)) {
            list.add(address);
        }
    }

    @Override
    public synchronized Pair<InetSocketAddress, NodeInfo> getAddressInfo(String name) {
        return addressInfos.get(name);
    }

    @Override
    public synchronized ArrayList<InetSocketAddress> getAllSocketAddresses() {
        ArrayList<InetSocketAddress> all = new ArrayList<>();
        // Merges every name's list and drops duplicates. The order follows HashMap iteration, so
        // it can differ between runs.
        for (ArrayList<InetSocketAddress> list : socketAddresses.values()) {
            for (InetSocketAddress address : list) {
                if (!all.contains(address)) {
                    all.add(address);
                }
            }
        }
        return all;
    }

    @Override
    public synchronized List<InetSocketAddress> getPreferredAddresses() {
        return new ArrayList<>(proxyAddresses);
    }

    /**
     * Not synchronized because it reads only config. The name is ignored, so every name gets the
     * configured ports.
     */
    @Override
    public int[] getPorts(String name) {
        List<Integer> ports = config.getPorts();
        int[] result = new int[ports.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = ports.get(i);
        }
        return result;
    }

    @Override
    public synchronized ArrayList<InetAddress> resolveAddresses(String name, String key) {
        // Entries are keyed by name and key joined with '#'; for example, "host" and "k1" give
        // "host#k1".
        ArrayList<InetAddress> list = resolved.get(name + "#" + key);
        return list == null ? null : new ArrayList<>(list);
    }

    @Override
    public synchronized void putAddresses(String name, String key, ArrayList<InetAddress> addresses) {
        // Stores a copy, so later changes to the caller's list do not reach the cache.
        resolved.put(name + "#" + key, new ArrayList<>(addresses));
    }

    /**
     * Every configured LBS host with every configured port.
     */
    @Override
    public ArrayList<InetSocketAddress> getFallbackAddresses() {
        // Runs outside the lock and reads only config. The DNS lookups below can block the caller.
        ArrayList<InetSocketAddress> fallback = new ArrayList<>();
        for (String domain : config.getDomains()) {
            for (Integer port : config.getPorts()) {
                // This constructor resolves domain right away. A port outside 0 to 65535 throws
                // IllegalArgumentException.
                InetSocketAddress address = new InetSocketAddress(domain, port);
                // Hosts that do not resolve are dropped, so the result is empty when none resolve.
                if (!address.isUnresolved()) {
                    fallback.add(address);
                }
            }
        }
        return fallback;
    }
}
