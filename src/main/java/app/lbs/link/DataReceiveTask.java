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
        Listener x = this.linkManager.selectedOwner;
        int i5 = this.uri;
        ByteBuffer byteBuffer = this.buffer;
        LbsLinkManager xVar = (LbsLinkManager) x;

        // Received a data
        Log.verbose("tobsdk-net-lbs", "BaseLbsLinkManager.onData uri: " + i5 + ", len:" + byteBuffer.limit());
        EnsureSender zVar = xVar.ensureSender;
        if (zVar == null) {
            throw null;
        }
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.getShort(8);
        long currentTimeMillis = SystemClock.elapsedRealtime();
        synchronized (zVar.pending) {
            Iterator<EnsureSender.SendRecord> it2 = zVar.pending.iterator();
            Message2 message2 = null;
            while (it2.hasNext()) {
                EnsureSender.SendRecord next = it2.next();
                if (next.connection.getMessageUri() == i5) {
                    RequestCallback2 bVar = next.connection;
                    if (bVar == null) {
                        Log.warn("EnsureSender", "onRes found null RequestCallback " + NetworkUtils2.formatPairFromBuffer(byteBuffer));
                        continue;
                    }
                    if (message2 == null) {
                        message2 = next.connection.takeMessage();
                        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                        ((Buffer) byteBuffer).position(10);
                        if (message2 != null) {
                            try {
                                message2.unmarshall(byteBuffer);
                            } catch (InvalidProtocolData e) {
                                Log.warn("EnsureSender", "IProtocol.unmarshall failed", e);
                            }
                        } else {
                            Log.warn("EnsureSender", "RequestCallback type refactor failed");
                        }
                        if (message2 == null) {
                            Log.warn("EnsureSender", "onRes response == null");
                            break;
                        }
                    }
                    if (next.seq == message2.seq()) {
                        if (zVar.timeoutListener != null) {
                            TimeoutListener aVar = zVar.timeoutListener;
                            int a2 = message2.seq();
                            ProtoStatManager protoStatManager = (ProtoStatManager) aVar;
                            if (protoStatManager.host != null && a2 != 0) {
                                protoStatManager.postDelayed(new RecvMarkTask(protoStatManager, a2), 0);
                                android.util.Log.i("ProtoStatistic2", "markRecv: ");
                            }
                        }
                        if (!next.acked) {
                            it2.remove();
                            zVar.retryInterval++;
                        }
                        zVar.handler.post(new ResponseTask(zVar, bVar, byteBuffer, message2));
                        Log.verbose("EnsureSender", "onRes remove, total time=" + (currentTimeMillis - next.startTime) + ", seq=" + (next.seq & 4294967295L));
                        // a further matching record parses a fresh response
                        message2 = null;
                    }
                }
            }
        }
        synchronized (xVar.uriCallbacks) {
            LinkedList<IdentifiedCallback> linkedList = xVar.uriCallbacks.get(i5);
            if (linkedList != null && linkedList.size() > 0) {
                try {
                    Message2 b2 = linkedList.get(0).takeMessage();
                    ((Buffer) byteBuffer).position(10);
                    b2.unmarshall(byteBuffer);
                    for (int i6 = 0; i6 < linkedList.size(); i6++) {
                        linkedList.get(i6).onResponse(b2);
                    }
                } catch (InvalidProtocolData e2) {
                    Log.warn("tobsdk-net-lbs", "IProtocol.unmarshall failed", e2);
                }
            }
        }

    }
}
