/*
 * Wraps a request/response Exchange so it can be sent over the LBS link with ensure-send tracking.
 * run() gives the request a sequence number, marks the send for statistics, frames the request as
 * a little-endian packet and sends it. It then registers a SendRecord whose LbsRequestCallback
 * later reports either a response or a removal back to this operation. finish() updates the
 * LbsManager's failure counters and stops its disconnect timeout. Status events are forwarded to
 * the manager's callback when one is set.
 */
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

public final class LbsOperation<Req extends Message2, Res extends Message2> implements Exchange<Req, Res>, Runnable, LbsStatusListener {

    public String tag;
    public final Exchange<Req, Res> delegate;

    public final LbsManager context;

    public long startTime;

    /**
     * Process-wide counter shared by all operations. Failed finishes increment it, and it wraps
     * back to 0 once it reaches 3.
     */
    public static AtomicInteger in = new AtomicInteger(0);


    public LbsOperation(String tag, LbsManager manager, Exchange<Req, Res> repeatable) {
        this.tag = tag;
        this.context = manager;
        this.delegate = repeatable;
    }

    @Override
    public boolean isRelatedTo(Object other) {
        // Two operations are related when their wrapped exchanges are related. Any object that is
        // not an LbsOperation is never related.
        if (other instanceof LbsOperation) {
            return this.delegate.isRelatedTo(((LbsOperation) other).delegate);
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
    public void onStatusChanged(int id, int status) {
        LbsStatusListener listener = context.callback;
        if (listener != null) {
            listener.onStatusChanged(id, status);
        }
    }

    @Override
    public void onStatusFlag(int id, boolean flag) {
        LbsStatusListener listener = context.callback;
        if (listener != null) {
            listener.onStatusFlag(id, flag);
        }
    }

    /**
     * LbsRequestCallback.onRemoveSend calls this with b true when a request is removed without a
     * response.
     */
    public void finish(boolean b) {
        boolean connected = false;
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

        // This check runs on every finish, not only failed ones. Once disconnectCount reaches
        // maxRetries, lbsFailCount grows and maxRetries drops to 1. Until a response resets
        // disconnectCount, each later finish counts again. Example: with maxRetries 3 and two
        // earlier failures, a third failure raises lbsFailCount and sets maxRetries to 1.
        if (manager.linkManager != null && manager.disconnectCount >= manager.maxRetries) {
            manager.linkManager.lbsFailCount++;
            manager.maxRetries = 1;
        }
        if (this.context.linkManager.isConnected()) {
            connected = true;
        }

        // The disconnect timeout is stopped unless the link is down and the connect session is
        // inactive, the only case that returns early.
        if (!connected) {
            LbsLinkManager.ConnectSession connectSession = this.context.linkManager.connectSession;
            boolean active = false;
            synchronized (connectSession) {
                active = connectSession.active;
            }
            if (!active) {
                return;
            }
        }

        this.context.stopDisconnectTimeout();
    }

    @Override
    public void run() {
        // Recorded in wall-clock time so finish can measure the elapsed time against it.
        startTime = System.currentTimeMillis();
        Req request = delegate.getRequest();
        // A zero seq is first replaced by the manager's status value. Only if that is still 0 does
        // the link manager's request counter supply one. A request that already has a seq keeps
        // it.
        if (request.seq() == 0) {
            request.setSeq(this.context.getStatus());
        }
        int statusId = request.seq();
        int uri = request.uri();

        LbsStatusListener listener = this.context.callback;
        if (listener != null) {
            listener.onStatusChanged(statusId, uri);
        }
        Log.info("LbsOperationInternal", "request " + request);

        // The callback carries the status id, so a later response or removal flags exactly this
        // request.
        LbsRequestCallback callback = new LbsRequestCallback(this, statusId);

        LbsManager manager = this.context;
        LbsLinkManager linkManager = manager.linkManager;

        if (linkManager == null) {
            throw null;
        }
        // This connect timeout also serves as the ensure-send timeout for the record built below.
        int connectTimeout = TimeoutConfig.getConnectTimeout();
        if (request.seq() == 0) {
            request.setSeq(linkManager.requestIds.counter.incrementAndGet());
        }
        ProtoStatManager protoStatManager = linkManager.protoStat;
        int requestUri = request.uri();
        int seq = request.seq();
        // Send marks need a stat host, a non-zero seq, enabled stats and a connected link. Uris
        // whose bit is set in enabledUris are skipped.
        if (protoStatManager.host != null && seq != 0) {
            LbsLinkManager host = (LbsLinkManager) protoStatManager.host;
            if (host.statConfig.enabled && host.isConnected()) {
                if (protoStatManager.enabledUris.get(requestUri)) {
                    Log.debug("ProtoStatistic2", "markSend skip uri:(uri: " + requestUri + ")");
                } else {
                    protoStatManager.postDelayed(new SendMarkTask(protoStatManager, requestUri, seq), 0);
                    android.util.Log.i("ProtoStatistic2", "markSend: ");
                }
            }
        }
        ChannelSendOpt sendOpt = ChannelSendOpt.CHANNEL_TCP_SEND;

        // Packet layout: 4-byte total length (body plus 10), 4-byte uri, the short 200, then the
        // marshalled body. Example: a 30-byte body gives a 40-byte buffer whose first int is 40.
        ByteBuffer allocate = ByteBuffer.allocate(request.size() + 10);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        allocate.putInt(request.size() + 10);
        int messageUri = request.uri();
        allocate.putInt(messageUri);
        allocate = allocate.putShort((short) 200);
        allocate = request.marshall(allocate);
        // A size mismatch is only logged. The buffer is still flipped and sent.
        if (allocate.position() != allocate.capacity()) {
            android.util.Log.e("ProtoHelper", "proto " + messageUri + " marshal wrong size=" + allocate.capacity() + ", actual=" + allocate.position());
        }
        ((Buffer) allocate).flip();

        EnsureSender ensureSender = linkManager.ensureSender;
        int requestSeq = request.seq();

        if (ensureSender == null) {
            throw null;
        }
        // sendOpt is fixed to CHANNEL_TCP_SEND above. The buffer goes out through the ensure
        // sender's sender, cast to LbsLinkManager.
        if (sendOpt == ChannelSendOpt.CHANNEL_ENSURE_SEND) {
            ((LbsLinkManager) ensureSender.sender).send(allocate);
        } else {
            ((LbsLinkManager) ensureSender.sender).send(allocate);
        }


        // A timeout below 0 or above 10 minutes is replaced by a per-network default capped at
        // CHECK_INTERVAL. Type 2 uses lastTimeout (20000 if unset), type 3 uses retryCount (15000
        // if unset), and any other type uses pingCount (10000 if unset). Example: type 3 with
        // retryCount 0 gives min(CHECK_INTERVAL, 15000).
        if (connectTimeout < 0 || ((long) connectTimeout) > TimeUnit.MINUTES.toMillis(10)) {
            Log.warn("EnsureSender", "send: invalid timeout:" + connectTimeout);
            int networkType = TimeoutConfig.networkType;
            if (networkType == 2) {
                int lastTimeout = TimeoutConfig.lastTimeout;
                if (lastTimeout <= 0) {
                    lastTimeout = 20000;
                }
                connectTimeout = Math.min(TimeoutConfig.CHECK_INTERVAL, lastTimeout);
            } else if (networkType == 3) {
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
        EnsureSender.SendRecord<Res> record = new EnsureSender.SendRecord<>();
        record.buffer = allocate;
        record.opt = sendOpt;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        record.startTime = elapsedRealtime;
        record.timeout = connectTimeout;
        record.backoff = 2;
        // The first resend is due a third of the timeout after sending. Example: a 15000 ms
        // timeout schedules it 5000 ms later.
        record.nextResendTime = elapsedRealtime + ((long) (connectTimeout / 3));
        record.resendCount = 0;
        record.seq = requestSeq;
        record.connection = callback;
        record.acked = false;
        record.quickResendPending = false;
        record.preSendEnabled = false;
        // The record is added under the same pending lock that DataReceiveTask holds while
        // matching responses.
        synchronized (ensureSender.pending) {
            ensureSender.pending.add(record);
        }
        ensureSender.retryLimit = ensureSender.retryLimit + 1;
        // checkTaskRunning is read and set under the sender's lock, so only one 1-second check
        // task is scheduled, however many requests are sent.
        synchronized (ensureSender) {
            Log.verbose("EnsureSender", "startCheckTask mCheckTaskRunning=" + ensureSender.checkTaskRunning);
            if (!ensureSender.checkTaskRunning) {
                ensureSender.handler.postDelayed(ensureSender.checkTask, 1000);
                ensureSender.checkTaskRunning = true;
            }
        }
    }

}
