/*
 * Reacts to a connection stat code: 0 starts a fresh stats map when stat collection is enabled,
 * and 1 queues the current map for reporting; other codes do nothing.
 */
package app.proto.stat;

import app.lbs.link.LbsLinkManager;
import app.sdk.common.utils.NetworkUtils2;

public class LinkStatTask implements Runnable{
    public final int statType;
    public final ProtoStatManager statManager;

    public LinkStatTask(ProtoStatManager manager, int statType) {
        this.statManager = manager;
        this.statType = statType;
    }

    @Override
    public void run() {
        if (statType == 0 && ((LbsLinkManager) statManager.host).statConfig.enabled) {
            byte netType = (byte) NetworkUtils2.getNetworkType(statManager.context);
            // Replaces the current map outright, so anything it held that was not yet committed is
            // not queued.
            statManager.pending = new ProtoStatMap(netType, 0, statManager.sampledUris);
        } else if (statType == 1) {
            statManager.commitPending();
        }
    }
}
