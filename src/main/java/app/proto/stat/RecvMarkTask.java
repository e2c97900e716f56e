/*
 * Records a response for a sequence number. It looks up the request in the current map, computes
 * the response time from the stored send uptime, and adds it to the uri's counter. When collection
 * is disabled, the request is treated as canceled instead.
 */
package app.proto.stat;

import android.os.SystemClock;
import android.util.Pair;

import sg.bigo.opensdk.utils.Log;

import app.lbs.link.LbsLinkManager;
import app.rpc.TimeoutConfig;

public class RecvMarkTask implements Runnable{
    public final int seq;
    public final ProtoStatManager statManager;

    public RecvMarkTask(ProtoStatManager statistic, int seq) {
        this.statManager = statistic;
        this.seq = seq;
    }

    @Override
    public void run() {
        ProtoStatMap pending = statManager.pending;
        if (pending != null) {
            if (!((LbsLinkManager)statManager.host).statConfig.enabled) {
                pending.markCanceled(seq);
            } else {
                Log.info("LinkProtoMapLinkProtoMap", "markRecv  seq = [" + seq + "] ");
                // Unknown or already handled seq numbers, whether timed out, canceled or repeated,
                // find no entry and are ignored.
                Pair<Integer, Integer> info = pending.pendingReqs.get(seq);
                if (info != null) {
                    int uri = info.first;
                    pending.pendingReqs.remove(seq);
                    // Both uptimes are cut to int the same way, e.g. sent at 10000 and received at
                    // 10350 gives 350 ms.
                    int respTime = (int) SystemClock.uptimeMillis() - info.second;
                    ProtoStatMap.UriCounter counter = pending.uriStats.get(uri);
                    if (counter == null) {
                        counter = new ProtoStatMap.UriCounter();
                        pending.uriStats.put(uri, counter);
                    }
                    if (!pending.sampledUris.get(uri, false)) {
                        // Uses the timeout stored at send time; a missing entry falls back to the
                        // current connect timeout.
                        int timeout = pending.sendTimes.get(seq, TimeoutConfig.getConnectTimeout());
                        pending.sendTimes.delete(seq);
                        // a response later than its timeout is counted without a response time
                        if (respTime > timeout) {
                            if (counter.count < 255) {
                                counter.count++;
                            }
                        } else {
                            counter.recordRespTime(respTime);
                        }
                    } else {
                        // Sampled uris skip the timeout comparison and go straight through
                        // recordRespTime.
                        counter.recordRespTime(respTime);
                    }
                    Log.info("LinkProtoMapLinkProtoMap",
                            "#recv:(uri: " + uri + "),seq:" + (seq & 0xFFFFFFFFL) + ",resp time:" + respTime + "ms");
                }
            }
        }
    }
}
