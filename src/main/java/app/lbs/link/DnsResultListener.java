/*
 * Turns a DNS result into two socket addresses on the reported port and passes the accumulated
 * list to the result handler. Each pick asks the session owner for an index computed from the
 * current results list. The second add therefore sees the first entry already present and may get
 * a different address. The results list is appended to, never replaced, so earlier entries stay in
 * it.
 */
package app.lbs.link;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;

public class DnsResultListener implements LbsLinkManager.DnsCallback {

    public final LbsLinkManager.ConnectSession.ResultHandler owner;
    public final ArrayList results;

    public DnsResultListener(LbsLinkManager.ConnectSession.ResultHandler owner, ArrayList results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void onResolved(String key, byte queryType, String hostname, ArrayList<InetAddress> addresses, int port, long elapsed) {
        this.results.add(new InetSocketAddress(this.owner.owner.selectAddress(addresses, LbsLinkManager.ConnectSession.indexFor(this.owner.owner, this.results)), port));
        this.results.add(new InetSocketAddress(this.owner.owner.selectAddress(addresses, LbsLinkManager.ConnectSession.indexFor(this.owner.owner, this.results)), port));
        this.owner.onAddressesReady(key, this.results, elapsed);
    }
}
