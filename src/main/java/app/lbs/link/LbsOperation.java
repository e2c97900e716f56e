package app.lbs.link;

import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.protocol.Message2;
import app.proto.stat.ProtoStatManager;
import app.proto.stat.SendMarkTask;
import app.rpc.Exchange;
import app.rpc.TimeoutConfig;
import y.y.y.a.z.ensure.EnsureSender;
import sg.bigo.opensdk.rtm.ChannelSendOpt;
import sg.bigo.opensdk.utils.Log;

/**
 * Wraps an Exchange as one LBS request. run() frames the request and queues it through
 * EnsureSender, and LbsRequestCallback reports back through finish and the status listener.
 */
public final class LbsOperation<Req extends Message2, Res extends Message2> implements Exchange<Req, Res>, Runnable, LbsStatusListener {

    public String tag;
    public final Exchange<Req, Res> delegate;

    public final LbsManager context;

    public long startTime;

    /**
     * Shared by all instances. It counts failed finishes and is reset to 0 on reaching 3.
     */
    public static AtomicInteger in = new AtomicInteger(0);


    public LbsOperation(String str, LbsManager manager, Exchange<Req, Res> repeatable) {
        this.tag = str;
        this.context = manager;
        this.delegate = repeatable;
    }

    @Override
    public boolean isRelatedTo(Object obj) {
        // Only the delegates are compared; anything that is not an LbsOperation is unrelated.
        if (obj instanceof LbsOperation) {
            return this.delegate.isRelatedTo(((LbsOperation) obj).delegate);
        }
        return false;
    }

    @Override
    public Req getRequest() {
        return delegate.getRequest();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public String getKey() {
        return tag;
    }

    @Override
    public Res getResponse() {
        return delegate.getResponse();
    }

    @Override
    public boolean isValidResponse(Res response) {
        return delegate.isValidResponse(response);
    }


    @Override
    public void onStatusChanged(int a, int b) {
        LbsStatusListener listener = context.callback;
        if (listener != null) {
            listener.onStatusChanged(a, b);
        }
    }

    @Override
    public void onStatusFlag(int a, boolean b) {
        LbsStatusListener listener = context.callback;
        if (listener != null) {
            listener.onStatusFlag(a, b);
        }
    }

    /**
     * b is true when a send was dropped without a response. Each such call raises disconnectCount.
     * Once disconnectCount reaches maxRetries, lbsFailCount rises and maxRetries drops to 1, so
     * each later failure counts again until a response restores it.
     */
    public void finish(boolean b) {
        boolean a = false;
        if (b && in.incrementAndGet() >= 3) {
            in.set(0);
        }
        this.delegate.isReady();
        if ((System.currentTimeMillis() - startTime) > 0) {
            TimeoutConfig.getConnectTimeout();
        }

        LbsManager manager = this.context;
        if (b) {
            manager.disconnectCount += 1;
        }

        if (manager.linkManager != null && manager.disconnectCount >= manager.maxRetries) {
            manager.linkManager.lbsFailCount++;
            manager.maxRetries = 1;
        }
        if (this.context.linkManager.isConnected()) {
            a = true;
        }

        // The disconnect timeout is stopped when the link is connected or the connect session is
        // still active. Otherwise the method returns and leaves the timeout running.
        if (!a) {
            LbsLinkManager.ConnectSession connectSession = this.context.linkManager.connectSession;
            boolean b3 = false;
            synchronized (connectSession) {
                b3 = connectSession.active;
            }
            if (!b3) {
                return;
            }
        }

        this.context.stopDisconnectTimeout();
    }

    @Override
    public void run() {
        startTime = System.currentTimeMillis();
        Req request = delegate.getRequest();
        // A seq of 0 means unset. It is filled from the manager status first, and if that is still
        // 0, from the link's request id counter.
        if (request.seq() == 0) {
            request.setSeq(this.context.getStatus());
        }
        int type = request.seq();
        int status = request.uri();

        LbsStatusListener eVar = this.context.callback;
        if (eVar != null) {
            eVar.onStatusChanged(type, status);
        }
        Log.info("LbsOperationInternal", "request " + request);

        LbsRequestCallback bVar = new LbsRequestCallback(this, type);

        LbsManager bVar2 = this.context;
        LbsLinkManager linkManager = bVar2.linkManager;

        if (linkManager == null) {
            throw null;
        }
        int connectTimeout = TimeoutConfig.getConnectTimeout();
        if (request.seq() == 0) {
            request.setSeq(linkManager.requestIds.counter.incrementAndGet());
        }
        ProtoStatManager protoStatManager = linkManager.protoStat;
        int b2 = request.uri();
        int seq = request.seq();
        // A send is marked in stats only with a stat host, a nonzero seq, stats enabled and a live
        // connection. Uris set in enabledUris are skipped.
        if (protoStatManager.host != null && seq != 0) {
            LbsLinkManager xVar = (LbsLinkManager) protoStatManager.host;
            if (xVar.statConfig.enabled && xVar.isConnected()) {
                if (protoStatManager.enabledUris.get(b2)) {
                    Log.debug("ProtoStatistic2", "markSend skip uri:(uri: " + b2 + ")");
                } else {
                    protoStatManager.postDelayed(new SendMarkTask(protoStatManager, b2, seq), 0);
                    android.util.Log.i("ProtoStatistic2", "markSend: ");
                }
            }
        }
        ChannelSendOpt eVar2 = ChannelSendOpt.CHANNEL_TCP_SEND;

        // A frame is a 10-byte little-endian header (total length including the header, then the
        // uri, then short 200) followed by the marshalled body. For example, a 30-byte body gives
        // a 40-byte buffer whose first int is 40.
        ByteBuffer allocate = ByteBuffer.allocate(request.size() + 10);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(request.size() + 10);
        int a = request.uri();
        allocate.putInt(a);
        allocate = allocate.putShort((short) 200);
        allocate = request.marshall(allocate);
        // A size mismatch is only logged; the buffer is still flipped and sent.
        if (allocate.position() != allocate.capacity()) {
            android.util.Log.e("ProtoHelper", "proto " + a + " marshal wrong size=" + allocate.capacity() + ", actual=" + allocate.position());
        }
        ((Buffer) allocate).flip();

        EnsureSender zVar = linkManager.ensureSender;
        int a2 = request.seq();

        if (zVar == null) {
            throw null;
        }
        // Both channel options go through the same send call.
        if (eVar2 == ChannelSendOpt.CHANNEL_ENSURE_SEND) {
            ((LbsLinkManager) zVar.sender).send(allocate);
        } else {
            ((LbsLinkManager) zVar.sender).send(allocate);
        }


        // A timeout below 0 or above 10 minutes (600000 ms) is replaced according to the network
        // type. The replacement is the configured value, or 20000, 15000 or 10000 ms when that
        // value is not positive, capped at CHECK_INTERVAL.
        if (connectTimeout < 0 || ((long) connectTimeout) > TimeUnit.MINUTES.toMillis(10)) {
            Log.warn("EnsureSender", "send: invalid timeout:" + connectTimeout);
            int i5 = TimeoutConfig.networkType;
            if (i5 == 2) {
                int lastTimeout = TimeoutConfig.lastTimeout;
                if (lastTimeout <= 0) {
                    lastTimeout = 20000;
                }
                connectTimeout = Math.min(TimeoutConfig.CHECK_INTERVAL, lastTimeout);
            } else if (i5 == 3) {
                int retryCount = TimeoutConfig.retryCount;
                if (retryCount <= 0) {
                    retryCount = 15000;
                }
                connectTimeout = Math.min(TimeoutConfig.CHECK_INTERVAL, retryCount);
            } else {
                int pingCount = TimeoutConfig.pingCount;
                if (pingCount <= 0) {
                    pingCount = 10000;
                }
                connectTimeout = Math.min(TimeoutConfig.CHECK_INTERVAL, pingCount);
            }
        }
        EnsureSender.SendRecord<Res> rVar = new EnsureSender.SendRecord<>();
        rVar.buffer = allocate;
        rVar.opt = eVar2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        rVar.startTime = elapsedRealtime;
        rVar.timeout = connectTimeout;
        rVar.backoff = 2;
        // The first resend check falls at a third of the timeout; for example, a 15000 ms timeout
        // gives 5000 ms after sending.
        rVar.nextResendTime = elapsedRealtime + ((long) (connectTimeout / 3));
        rVar.resendCount = 0;
        rVar.seq = a2;
        rVar.connection = bVar;
        rVar.acked = false;
        rVar.quickResendPending = false;
        rVar.preSendEnabled = false;
        // The record is added under the same pending lock that DataReceiveTask holds while
        // matching responses.
        synchronized (zVar.pending) {
            zVar.pending.add(rVar);
        }
        int i6 = zVar.retryLimit + 1;
        zVar.retryLimit = i6;
        // Locking the sender means only one check task is scheduled; it first runs 1000 ms later.
        synchronized (zVar) {
            Log.verbose("EnsureSender", "startCheckTask mCheckTaskRunning=" + zVar.checkTaskRunning);
            if (!zVar.checkTaskRunning) {
                zVar.handler.postDelayed(zVar.checkTask, 1000);
                zVar.checkTaskRunning = true;
            }
        }
    }

}
