/*
 * Handles a request timeout by removing the seq from the current map's waiting sets and raising
 * the uri's request count without adding a response time. The request then shows up in countTotal
 * but in no bucket. With collection disabled, the request is canceled instead.
 */
package app.proto.stat;

import android.util.Pair;

import sg.bigo.opensdk.utils.Log;

import app.lbs.link.LbsLinkManager;

public class TimeoutMarkTask implements Runnable{
    public final int seq;
    public final ProtoStatManager statistic;

    public TimeoutMarkTask(ProtoStatManager statistic, int seq) {
        this.statistic = statistic;
        this.seq = seq;
    }

    @Override
    public void run() {
        ProtoStatMap pending = statistic.pending;
        if (pending != null) {
            if (!((LbsLinkManager)statistic.host).statConfig.enabled) {
                pending.markCanceled(seq);
            } else {
                Log.error("LinkProtoMapLinkProtoMap", "markTimeout  seq = [" + seq + "] ");
                Pair<Integer, Integer> info = pending.pendingReqs.get(seq);
                // The timeout entry is dropped even when the request itself is already gone.
                pending.sendTimes.delete(seq);
                // A seq that was already answered or canceled has no entry, so it is not counted
                // twice.
                if (info != null) {
                    pending.pendingReqs.remove(seq);
                    ProtoStatMap.UriCounter counter = pending.uriStats.get(info.first);
                    if (counter == null) {
                        counter = new ProtoStatMap.UriCounter();
                        pending.uriStats.put(info.first, counter);
                    }
                    // a timed out request counts as sent but gets no response time
                    if (counter.count < 255) {
                        counter.count++;
                    }
                    Log.error("LinkProtoMapLinkProtoMap", "#timeout:(uri: " + info.first + "),seq:" + (seq & 0xFFFFFFFFL));
                }
            }
        }
    }
}
