package app.lbs.link;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

/**
 * Appends two addresses chosen from the resolved list, each paired with the given port, then
 * passes the whole accumulated list to the result handler.
 */
public class DnsResultListener implements LbsLinkManager.DnsCallback {

    public final LbsLinkManager.ConnectSession.ResultHandler owner;
    public final ArrayList results;

    public DnsResultListener(LbsLinkManager.ConnectSession.ResultHandler cVar, ArrayList arrayList) {
        this.owner = cVar;
        this.results = arrayList;
    }

    @Override
    public void onResolved(String hostname, byte queryType, String proxyName, ArrayList<InetAddress> arrayList, int port, long j) {
        this.results.add(new InetSocketAddress(this.owner.owner.selectAddress(arrayList, LbsLinkManager.ConnectSession.indexFor(this.owner.owner, this.results)), port));
        this.results.add(new InetSocketAddress(this.owner.owner.selectAddress(arrayList, LbsLinkManager.ConnectSession.indexFor(this.owner.owner, this.results)), port));
        this.owner.onAddressesReady(hostname, this.results, j);
    }
}
