package app.lbs.link;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Opens one LbsConnection per address while the session is still active, and keeps only the
 * connections whose connect call succeeded.
 */
public class AddressConnectTask implements Runnable {
    public final ArrayList addresses;
    public final long startTime;

    public final LbsLinkManager.ConnectSession listener;


    public AddressConnectTask(LbsLinkManager.ConnectSession aVar, ArrayList arrayList, long j) {
        this.listener = aVar;
        this.addresses = arrayList;
        this.startTime = j;
    }

    @Override
    public void run() {
        boolean z = false;
        // The active flag is read under the session lock, so a session closed meanwhile starts no
        // new connections.
        synchronized (this.listener) {
            z = this.listener.active;
        }
        if (z) {
            Iterator it2 = this.addresses.iterator();
            while (it2.hasNext()) {
                InetSocketAddress inetSocketAddress = (InetSocketAddress) it2.next();
                LbsLinkManager xVar = this.listener.owner;
                String a2 = xVar.statManager.markLbsStart(xVar.statContext, (byte) 9, null);
                LbsLinkManager xVar2 = this.listener.owner;
                LbsConnection linkManager = new LbsConnection(xVar2.context, xVar2, xVar2.config, xVar2.proxyCache, (byte) 9, a2, xVar2.statManager, startTime);
                if (linkManager.connect(inetSocketAddress, null)) {
                    ArrayList arrayList = this.listener.connections;
                    // The connections list has its own lock, separate from the session lock taken
                    // above.
                    synchronized (arrayList) {
                        this.listener.connections.add(linkManager);
                    }
                }
            }
        }
    }
}
