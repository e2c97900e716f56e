/*
 * Dispatches one received frame for a single message uri. First it matches the frame against the
 * ensure sender's pending records to complete outstanding requests. Then it delivers the frame to
 * every callback registered for that uri on the link manager. The frame starts with a 10-byte
 * header (4-byte length, 4-byte uri, 2-byte short), the same layout LbsOperation writes, so every
 * unmarshall starts at position 10. Each pass holds its collection's lock while it iterates.
 */
package app.lbs.link;

import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;
import java.util.LinkedList;

import app.netinfo.NetworkUtils2;
import app.protocol.Message2;
import app.proto.stat.ProtoStatManager;
import app.proto.stat.RecvMarkTask;
import app.rpc.IdentifiedCallback;
import app.rpc.Listener;
import app.rpc.RequestCallback2;
import y.y.y.a.z.ensure.EnsureSender;
import y.y.y.a.z.ensure.ResponseTask;
import y.y.y.a.z.ensure.stat.TimeoutListener;
import sg.bigo.opensdk.proto.InvalidProtocolData;
import sg.bigo.opensdk.utils.Log;

public class DataReceiveTask implements Runnable {

    public final LbsConnection linkManager;

    public final int uri;
    public final ByteBuffer buffer;

    public DataReceiveTask(LbsConnection manager, int uri, ByteBuffer buffer) {
        this.linkManager = manager;
        this.uri = uri;
        this.buffer = buffer;
    }

    @Override
    public void run() {
        // The connection's selected owner must be an LbsLinkManager, or the cast below throws
        // ClassCastException.
        Listener owner = this.linkManager.selectedOwner;
        int uri = this.uri;
        ByteBuffer byteBuffer = this.buffer;
        LbsLinkManager manager = (LbsLinkManager) owner;

        // Received a data
        Log.verbose("tobsdk-net-lbs", "BaseLbsLinkManager.onData uri: " + uri + ", len:" + byteBuffer.limit());
        EnsureSender ensureSender = manager.ensureSender;
        if (ensureSender == null) {
            throw null;
        }
        // Frames are little-endian, matching the order LbsOperation uses when it builds requests.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.getShort(8);
        // Taken once, so every matched record's logged total time is measured against the same
        // receive instant.
        long currentTimeMillis = SystemClock.elapsedRealtime();
        synchronized (ensureSender.pending) {
            Iterator<EnsureSender.SendRecord> it = ensureSender.pending.iterator();
            Message2 response = null;
            while (it.hasNext()) {
                EnsureSender.SendRecord next = it.next();
                // Records are matched by uri first. Several pending records may share a uri, and
                // the seq comparison below picks the one this frame answers.
                if (next.connection.getMessageUri() == uri) {
                    RequestCallback2 callback = next.connection;
                    if (callback == null) {
                        Log.warn("EnsureSender", "onRes found null RequestCallback " + NetworkUtils2.formatPairFromBuffer(byteBuffer));
                        continue;
                    }
                    // The body is parsed at most once per match. The first uri-matching callback
                    // supplies an empty message through takeMessage, and that parsed message is
                    // compared against each later record with the same uri until one matches.
                    if (response == null) {
                        response = next.connection.takeMessage();
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        ((Buffer) byteBuffer).position(10);
                        if (response != null) {
                            try {
                                response.unmarshall(byteBuffer);
                            } catch (InvalidProtocolData e) {
                                Log.warn("EnsureSender", "IProtocol.unmarshall failed", e);
                            }
                        } else {
                            Log.warn("EnsureSender", "RequestCallback type refactor failed");
                        }
                        // Without a message object, no later record can be seq-matched, so
                        // scanning stops here.
                        if (response == null) {
                            Log.warn("EnsureSender", "onRes response == null");
                            break;
                        }
                    }
                    // Example: pending records with seq 5 and 7 share this uri, and the frame
                    // parses to seq 7. The seq-5 record is passed over with the parsed response
                    // kept, and the seq-7 record is completed.
                    if (next.seq == response.seq()) {
                        if (ensureSender.timeoutListener != null) {
                            TimeoutListener timeoutListener = ensureSender.timeoutListener;
                            int seq = response.seq();
                            ProtoStatManager protoStatManager = (ProtoStatManager) timeoutListener;
                            // Receive marks are posted only when the stat manager has a host and
                            // the seq is non-zero, the same conditions under which LbsOperation
                            // posts send marks.
                            if (protoStatManager.host != null && seq != 0) {
                                protoStatManager.postDelayed(new RecvMarkTask(protoStatManager, seq), 0);
                                android.util.Log.i("ProtoStatistic2", "markRecv: ");
                            }
                        }
                        // Only unacked records are removed and counted in retryInterval. An acked
                        // record stays in the pending list, but its callback still gets the
                        // response below.
                        if (!next.acked) {
                            it.remove();
                            ensureSender.retryInterval++;
                        }
                        // The callback runs later on the ensure sender's handler, not inside this
                        // lock.
                        ensureSender.handler.post(new ResponseTask(ensureSender, callback, byteBuffer, response));
                        Log.verbose("EnsureSender", "onRes remove, total time=" + (currentTimeMillis - next.startTime) + ", seq=" + (next.seq & 4294967295L));
                        // a further matching record parses a fresh response
                        response = null;
                    }
                }
            }
        }
        // Separately from the pending records, every listener subscribed to this uri gets one
        // shared message. The first listener creates it and it is unmarshalled once from position
        // 10. If parsing fails, no listener is called.
        synchronized (manager.uriCallbacks) {
            LinkedList<IdentifiedCallback> linkedList = manager.uriCallbacks.get(uri);
            if (linkedList != null && linkedList.size() > 0) {
                try {
                    Message2 message = linkedList.get(0).takeMessage();
                    ((Buffer) byteBuffer).position(10);
                    message.unmarshall(byteBuffer);
                    for (int i = 0; i < linkedList.size(); i++) {
                        linkedList.get(i).onResponse(message);
                    }
                } catch (InvalidProtocolData e) {
                    Log.warn("tobsdk-net-lbs", "IProtocol.unmarshall failed", e);
                }
            }
        }

    }
}
