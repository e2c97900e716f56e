/*
 * Resolves a hostname on its own thread and reports the addresses to a DnsCallback on the
 * manager's handler. A non-empty cached list from the address store is reported at once. A live
 * DNS lookup always runs afterwards, and if it throws, the manager's backup hostname from
 * getHostname(3) is tried. The live result reaches the listener only when there was no cache hit.
 * Any non-empty live result is stored back for this proxy name and hostname, so the next
 * resolution can answer from the cache.
 */
package app.lbs.link;

import android.os.SystemClock;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;

import app.debug.DebugLog2;
import sg.bigo.opensdk.utils.Log;

public class DnsResolveThread extends Thread {

    public final byte queryType;
    public final String hostname;
    public final String proxyName;

    public final LbsLinkManager manager;

    public final LbsLinkManager.DnsCallback listener;

    public final int port;

    public DnsResolveThread(LbsLinkManager manager, String hostname, byte queryType, String proxyName, LbsLinkManager.DnsCallback listener, int port) {
        this.manager = manager;
        this.hostname = hostname;
        this.queryType = queryType;
        this.proxyName = proxyName;
        this.listener = listener;
        this.port = port;
    }

    @Override
    public void run() {
        InetAddress[] allByName;
        long startTime = SystemClock.elapsedRealtime();
        DebugLog2.log("tobsdk-net-lbs", "BaseLbsLinkManager.getLbsAddresses hostname=" + this.hostname);

        LbsLinkManager manager = this.manager;
        // One stat key covers the whole resolution. markLbsDnsDetail later records which source
        // answered: 1 on a cache hit, 2 when the live lookup returns addresses, 3 when the backup
        // hostname does.
        String key = manager.statManager.markLbsStart(manager.statContext, this.queryType, this.hostname);
        ArrayList<InetAddress> arrayList = this.manager.addressStore.resolveAddresses(this.proxyName, this.hostname);
        final ArrayList<InetAddress> cached = arrayList;
        int size = cached == null ? 0 : cached.size();
        // On a cache hit the listener is answered immediately, and the live lookup below then
        // serves only to refresh the cache.
        if (size >= 1) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    DnsResolveThread.this.manager.statManager.markLbsDnsDetail(key, (byte) 1);
                    DnsResolveThread.this.listener.onResolved(key, DnsResolveThread.this.queryType, DnsResolveThread.this.hostname, cached, DnsResolveThread.this.port, SystemClock.elapsedRealtime() - startTime);
                }
            });
        }
        final ArrayList addresses = new ArrayList<>();
        try {
            allByName = InetAddress.getAllByName(this.hostname);
        } catch (Exception e) {
            Log.error("tobsdk-net-lbs", "resolve " + this.hostname + " failed", e);
            allByName = null;
        }
        DebugLog2.log("tobsdk-net-lbs", "getLbsAddresses DNS " + this.hostname + " result count " + (allByName != null ? allByName.length : 0));
        if (allByName != null && allByName.length > 0) {
            this.manager.statManager.markLbsDnsDetail(key, (byte) 2);
        }
        // The backup name is tried only when the first lookup failed with an exception, and
        // onDnsFailed is told about that failure first.
        if (allByName == null) {
            this.manager.onDnsFailed();
            try {
                allByName = InetAddress.getAllByName(this.manager.getHostname(3));
            } catch (Exception e) {
                Log.error("tobsdk-net-lbs", "resolve backup " + this.manager.getHostname(3) + " failed", e);
            }
            if (allByName != null && allByName.length > 0) {
                this.manager.statManager.markLbsDnsDetail(key, (byte) 3);
            }
        }
        // If both lookups failed, addresses stays empty. Without a cache hit, the listener is then
        // called with an empty list.
        if (allByName != null) {
            addresses.addAll(Arrays.asList(allByName));
        }
        ArrayList arrayList2 = null;
        if (allByName != null) {
            // The stored list is a copy, so the list handed to the listener and the cached list
            // are distinct objects.
            arrayList2 = new ArrayList(addresses);
        }
        // Without a cache hit, this live result, possibly empty, is the only answer the listener
        // gets.
        if (size < 1) {
            this.manager.handler.post(new Runnable() {
                @Override
                public void run() {
                    DnsResolveThread.this.listener.onResolved(key, DnsResolveThread.this.queryType, DnsResolveThread.this.hostname, addresses, DnsResolveThread.this.port, SystemClock.elapsedRealtime() - startTime);
                }
            });
        }
        if (arrayList2 != null && arrayList2.size() >= 1) {
            this.manager.addressStore.putAddresses(this.proxyName, this.hostname, arrayList2);
        }

    }
}
