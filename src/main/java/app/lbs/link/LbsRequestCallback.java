package app.lbs.link;

import app.protocol.Message2;
import app.rpc.RequestCallback2;

/**
 * Bridges EnsureSender events to its LbsOperation. requestType is the request seq reported to the
 * status listener.
 */
public class LbsRequestCallback extends RequestCallback2 {

    public final LbsOperation operation;
    public final int requestType;

    public LbsRequestCallback(LbsOperation eVar, int i) {
        this.operation = eVar;
        this.requestType = i;
    }

    @Override
    public Message2 createMessage() {
        return (Message2) this.operation.delegate.getResponse();
    }

    @Override
    public void onRemoveSend() {
        this.operation.onStatusFlag(this.requestType, false);
        this.operation.finish(true);
    }

    @Override
    public void onResponse(Message2 message) {
        LbsManager manager = this.operation.context;
        manager.disconnectCount = 0;
        int maxRetries = manager.maxRetries;
        if (maxRetries < 3) {
            manager.maxRetries = maxRetries + 1;
        }
        this.operation.onStatusFlag(this.requestType, true);
        this.operation.delegate.isValidResponse(message);
    }
}
