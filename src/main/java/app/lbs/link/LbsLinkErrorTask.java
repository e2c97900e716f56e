/*
 * Handles an error on one connection: under the manager lock it clears the manager's selection if
 * this connection holds it, and closes the connection in both cases. It then removes the
 * connection from the link set and schedules a retry.
 */
package app.lbs.link;

import app.debug.DebugLog2;

public class LbsLinkErrorTask implements Runnable {
    public final LbsConnection link;

    public LbsLinkErrorTask(LbsConnection link) {
        this.link = link;
    }

    @Override
    public void run() {
        LbsConnection connection = this.link;
        LbsLinkManager manager = connection.owner;
        synchronized (manager.lock) {
            if (manager.selected == connection) {
                manager.selected = null;
                connection.close();
            } else {
                connection.close();
            }
        }
        LbsLinkManager.LinkSet linkSet = manager.links;
        synchronized (linkSet.items) {
            linkSet.items.remove(connection);
        }
        // Runs on every error, whether or not the failed connection was the selected one.
        manager.retries.schedule(1);
        DebugLog2.log("tobsdk-net-lbs", "BaseLbsLinkManager.onError " + connection);
    }
}
