/*
 * Connects a pending ensure-send record back to its LbsOperation. It creates the empty response
 * object that incoming bytes are parsed into. It turns a removal into a failed finish, and a
 * response into a success flag followed by validation by the wrapped exchange.
 */
package app.lbs.link;

import app.protocol.Message2;
import app.rpc.RequestCallback2;

public class LbsRequestCallback extends RequestCallback2 {

    public final LbsOperation operation;
    public final int statusId;

    public LbsRequestCallback(LbsOperation operation, int statusId) {
        this.operation = operation;
        this.statusId = statusId;
    }

    @Override
    public Message2 createMessage() {
        return (Message2) this.operation.delegate.getResponse();
    }

    @Override
    public void onRemoveSend() {
        this.operation.onStatusFlag(this.statusId, false);
        this.operation.finish(true);
    }

    @Override
    public void onResponse(Message2 message) {
        LbsManager manager = this.operation.context;
        // A response clears the consecutive failure count and raises maxRetries by one, up to 3.
        // This undoes the drop to 1 that finish applies after repeated failures.
        manager.disconnectCount = 0;
        int maxRetries = manager.maxRetries;
        if (maxRetries < 3) {
            manager.maxRetries = maxRetries + 1;
        }
        this.operation.onStatusFlag(this.statusId, true);
        this.operation.delegate.isValidResponse(message);
    }
}
