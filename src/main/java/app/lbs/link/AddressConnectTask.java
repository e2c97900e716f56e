/*
 * Connects to each address in a list, but only if the shared connect session is active, and adds
 * each connection that succeeds to the session's connection list. The active flag is read once,
 * under the session lock, before the loop starts. A session that turns inactive partway through
 * therefore still gets the remaining addresses tried. The connection list has its own lock because
 * it is shared with the session.
 */
package app.lbs.link;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Iterator;

public class AddressConnectTask implements Runnable {
    public final ArrayList addresses;
    public final long startTime;

    public final LbsLinkManager.ConnectSession listener;


    public AddressConnectTask(LbsLinkManager.ConnectSession session, ArrayList addresses, long startTime) {
        this.listener = session;
        this.addresses = addresses;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        boolean active = false;
        synchronized (this.listener) {
            active = this.listener.active;
        }
        if (active) {
            Iterator it = this.addresses.iterator();
            while (it.hasNext()) {
                InetSocketAddress inetSocketAddress = (InetSocketAddress) it.next();
                LbsLinkManager manager = this.listener.owner;
                // Each address gets its own stat key, started with query type 9, and the
                // connection carries that key so each attempt is tracked separately.
                String statKey = manager.statManager.markLbsStart(manager.statContext, (byte) 9, null);
                LbsLinkManager owner = this.listener.owner;
                LbsConnection linkManager = new LbsConnection(owner.context, owner, owner.config, owner.proxyCache, (byte) 9, statKey, owner.statManager, startTime);
                // Only connections whose connect call returns true are kept. A failed address is
                // dropped and not retried.
                if (linkManager.connect(inetSocketAddress, null)) {
                    ArrayList connections = this.listener.connections;
                    synchronized (connections) {
                        this.listener.connections.add(linkManager);
                    }
                }
            }
        }
    }
}
