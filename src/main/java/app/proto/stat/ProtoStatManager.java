/*
 * Collects per-uri request statistics into a current map and reports them every three minutes.
 * Mark tasks update the current map, which is null when nothing is being collected. commitPending
 * moves a non-empty map onto a queue. The periodic report task commits, starts a new map when the
 * link is connected and enabled, turns each queued map into a report for the sink, then clears the
 * queue and reschedules itself. postDelayed runs zero-delay tasks inline when called on the
 * handler's looper and posts them otherwise.
 */
package app.proto.stat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import y.y.y.a.z.ensure.stat.StatSink;
import y.y.y.a.z.ensure.stat.TimeoutListener;
import app.lbs.link.LbsLinkManager;
import app.sdk.common.utils.NetworkUtils2;

public class ProtoStatManager implements TimeoutListener {

    /**
     * Captured from the handler so postDelayed can tell whether the caller is already on its
     * thread.
     */
    public Looper looper;
    public ProtoStatContext host;
    public Handler handler;
    public Context context;
    public StatSink reporter;

    /**
     * Map currently filled by the mark tasks; it is null between commitPending and the next map
     * creation, and marks arriving then are ignored.
     */
    public ProtoStatMap pending;
    /**
     * Committed maps waiting for the next report run; only non-empty maps are added.
     */
    public CopyOnWriteArrayList<ProtoStatMap> pendingStats = new CopyOnWriteArrayList<>();
    public SparseBooleanArray enabledUris = new SparseBooleanArray();
    /**
     * Passed by reference to each map created here or by LinkStatTask; uris set in it are timed
     * without comparing against the send-time timeout.
     */
    public SparseBooleanArray sampledUris = new SparseBooleanArray();

    public ProtoStatManager(Context context, ProtoStatContext host, StatSink reporter, Handler handler) {
        this.context = context;
        this.host = host;
        this.reporter = reporter;
        this.handler = handler;
        this.looper = handler.getLooper();
        LbsLinkManager linkManager = (LbsLinkManager) host;

        // First report runs three minutes after construction; reportTask is an instance field
        // initializer, so it is already set when this body runs.
        postDelayed(reportTask, TimeUnit.MINUTES.toMillis(3));
    }

    public Runnable reportTask = new Runnable() {
        @Override
        public void run() {
            // Commit first so that data gathered since the last run is part of this export.
            commitPending();

            // A new map starts only while connected with collection enabled; otherwise pending
            // stays null after the commit above.
            if (((LbsLinkManager)host).isConnected() && ((LbsLinkManager)host).statConfig.enabled) {
                byte netType = (byte) NetworkUtils2.getNetworkType(context);
                pending = new ProtoStatMap(netType, 0, sampledUris);
            }
            Log.e("ProtoStatistic2", "run: mSendingTask");

            if (!pendingStats.isEmpty()) {
                for (ProtoStatMap proto: pendingStats) {
                    sg.bigo.opensdk.utils.Log.info("LinkProtoMapLinkProtoMap", "export   ");
                    ProtoStatReport statReport = new ProtoStatReport();
                    statReport.netType = proto.netType;
                    statReport.clientIp = proto.extra;
                    // reqCount sums every counted request, including timed-out and late ones,
                    // while resCount sums only recorded response times, so the gap is requests
                    // without a timed response.
                    int reqCount = 0;
                    int resCount = 0;
                    for (int ix = 0; ix < proto.uriStats.size(); ix++) {
                        ProtoStatMap.UriCounter counter = proto.uriStats.valueAt(ix);
                        if (counter == null) {
                            continue;
                        }
                        reqCount += counter.count;
                        resCount += counter.respTimes.size();
                        ProtoStatReport.UriStat uriStat = new ProtoStatReport.UriStat(proto.uriStats.keyAt(ix));
                        uriStat.countTotal = counter.count;
                        // Example: response times 100, 150 and 300 give A a sum of 250 over 2, an
                        // average of 125, and B 300 over 1; buckets with no samples keep their
                        // zero fields.
                        int sumA = 0;
                        int countA = 0;
                        int sumB = 0;
                        int countB = 0;
                        int sumC = 0;
                        int countC = 0;
                        int sumD = 0;
                        int countD = 0;
                        // response time buckets: A (0,200], B (200,500], C (500,2000], D over 2000 ms
                        for (Integer respTime : counter.respTimes) {
                            int time = respTime;
                            if (time > 0 && time <= 200) {
                                sumA += time;
                                countA++;
                            } else if (time > 200 && time <= 500) {
                                sumB += time;
                                countB++;
                            } else if (time > 500 && time <= 2000) {
                                sumC += time;
                                countC++;
                            } else if (time > 2000) {
                                sumD += time;
                                countD++;
                            }
                        }
                        // The average uses integer division, e.g. 250 / 2 is 125, and is then
                        // narrowed to short.
                        if (sumA > 0 && countA > 0) {
                            uriStat.avgTimeDistA = (short) (sumA / countA);
                            uriStat.countDistA = countA;
                        }
                        if (sumB > 0 && countB > 0) {
                            uriStat.avgTimeDistB = (short) (sumB / countB);
                            uriStat.countDistB = countB;
                        }
                        if (sumC > 0 && countC > 0) {
                            uriStat.avgTimeDistC = (short) (sumC / countC);
                            uriStat.countDistC = countC;
                        }
                        if (sumD > 0 && countD > 0) {
                            uriStat.avgTimeDistD = (short) (sumD / countD);
                            uriStat.countDistD = countD;
                        }
                        statReport.protos.add(uriStat);
                    }
                    sg.bigo.opensdk.utils.Log.info("LinkProtoMapLinkProtoMap",
                            "export proto stat, reqCount=" + reqCount + ", resCount=" + resCount);
                    statReport.uid = 0L;
                    statReport.clientVersionCode = 1844;
                    sg.bigo.opensdk.utils.Log.debug("ProtoStatistic2", "PProtoStatReport --> " + statReport.toMap().toString());
                    HashMap<String, String> map = statReport.toMap();
                    reporter.filter("2", map);
                }
                sg.bigo.opensdk.utils.Log.info("ProtoStatistic2", "sending report, size:" + pendingStats.size());
                // Cleared after the loop, so each queued map is reported once per run.
                pendingStats.clear();
            } else {
                sg.bigo.opensdk.utils.Log.info("ProtoStatistic2", "run mSendingTask empty, size:" + pendingStats.size());
            }

            // Reschedules itself, keeping a three-minute cycle for as long as the handler keeps
            // running.
            postDelayed(this, TimeUnit.MINUTES.toMillis(3));
        }
    };

    /**
     * Runs the task at once only when already on the handler's looper and no delay is asked for; a
     * zero delay from another thread is still posted, so the task runs on the looper either way.
     */
    public final void postDelayed(Runnable task, long delay) {
        boolean inThread = looper == Looper.myLooper();
        if (inThread && delay <= 0) {
            task.run();
        } else {
            handler.postDelayed(task, delay);
        }
    }

    /**
     * Empty maps are discarded rather than queued, and pending is cleared in both cases, so later
     * marks are ignored until a new map is created.
     */
    public final void commitPending() {
        if (pending != null && pending.uriStats.size() != 0) {
            pendingStats.add(pending);
        }
        pending = null;
    }

    /**
     * Stat 0 starts a new map and 1 commits the current one, through LinkStatTask; nothing happens
     * when host is null.
     */
    public void onConnStat(int stat) {
        sg.bigo.opensdk.utils.Log.info("ProtoStatistic2", "#proto stat, onLinkdConnStat:" + stat);
        if (host == null) {
            return;
        }
        postDelayed(new LinkStatTask(this, stat), 0);
    }
}
