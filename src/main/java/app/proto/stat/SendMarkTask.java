/*
 * Starts tracking a sent request in the current map, keyed by sequence number, with its uri and
 * send uptime; nothing is tracked while no map is collecting.
 */
package app.proto.stat;

import android.os.SystemClock;
import android.util.Pair;

import sg.bigo.opensdk.utils.Log;

import app.rpc.TimeoutConfig;

public class SendMarkTask implements Runnable{
    public final int reqUri;
    public final int seq;
    public final ProtoStatManager statManager;

    public SendMarkTask(ProtoStatManager statManager, int reqUri, int seq) {
        this.statManager = statManager;
        this.reqUri = reqUri;
        this.seq = seq;
    }

    @Override
    public void run() {
        ProtoStatMap pending = statManager.pending;
        if (pending != null) {
            // A repeated seq overwrites the earlier entry.
            pending.pendingReqs.put(seq, new Pair<>(reqUri, (int) SystemClock.uptimeMillis()));
            if (!pending.sampledUris.get(reqUri, false)) {
                // Stores the timeout in force now, so RecvMarkTask judges lateness against it
                // rather than a later value.
                pending.sendTimes.put(seq, TimeoutConfig.getConnectTimeout());
            }
            Log.info("LinkProtoMapLinkProtoMap", "markSend  reqUri = [" + reqUri + "]+ seq = [" + seq + "] ");
        }
    }
}
