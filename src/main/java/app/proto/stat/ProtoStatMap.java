/*
 * Holds one collection window's stats: requests waiting for a reply keyed by sequence number, the
 * send-time timeout for unsampled uris, and one counter per uri. The send, receive, timeout and
 * cancel tasks move entries from the waiting sets into the counters.
 */
package app.proto.stat;

import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.Random;

import sg.bigo.opensdk.utils.Log;

public class ProtoStatMap {

    /**
     * Maps seq to a pair of uri and send uptime in ms, truncated to int.
     */
    public SparseArray<Pair<Integer, Integer>> pendingReqs;
    public SparseArray<UriCounter> uriStats;
    public final byte netType;
    public final int extra;
    public SparseBooleanArray sampledUris;
    public SparseIntArray sendTimes;

    public static class UriCounter {
        public int count;
        public ArrayList<Integer> respTimes = new ArrayList<>();
        public Random random = new Random();

        public void recordRespTime(int respTime) {
            final int MAX_COUNT = 255;

            if (count >= MAX_COUNT) {
                return;
            }

            // Past 127 entries, each further response has a one-in-two chance of being dropped,
            // which thins the later samples before the 255 cap is reached.
            boolean discard = (count > MAX_COUNT / 2 && random.nextBoolean());
            if (discard) {
                return;
            }

            // A non-positive time is neither counted nor stored.
            if (respTime > 0) {
                count++;
                respTimes.add(respTime);
            }
        }
    }

    public ProtoStatMap(byte netType, int extra, SparseBooleanArray sampledUris){
        this.netType = netType;
        this.extra = extra;
        this.pendingReqs = new SparseArray<>();
        this.uriStats = new SparseArray<>();
        this.sampledUris = sampledUris;
        this.sendTimes = new SparseIntArray();
    }

    public void markCanceled(int seq) {
        Log.info("LinkProtoMapLinkProtoMap", "markCanceled  seq = [" + seq + "] ");
        Pair<Integer, Integer> info = pendingReqs.get(seq);
        // The timeout entry is removed even when no waiting request matches the seq.
        sendTimes.delete(seq);
        if (info != null) {
            pendingReqs.remove(seq);
            // Masking prints seq as unsigned, e.g. -1 is logged as 4294967295.
            Log.info("LinkProtoMapLinkProtoMap", "#canceled:(uri: " + info.first + "),seq:" + (0xFFFFFFFFL & seq));
        }
    }

}
