package app.stats.session;

import app.protocol.Message2;
import app.protocol.UploadResponse;
import app.rpc.Exchange;
import app.rpc.IdentifiedCallback;

/**
 * One request sent through SessionManager: the link sends getRequest(), reads the answer into
 * getResponse() and hands it to isValidResponse, which passes it to the caller's callback.
 * sessionName is the stat session opened for it ("" for none).
 */
public class SendTask<Req extends Message2, Res extends UploadResponse> implements Exchange<Req, Res> {
    public final String sessionName;
    public final Req request;
    public final IdentifiedCallback<Res> callback;

    public SendTask(String sessionName, Req request, IdentifiedCallback<Res> callback) {
        this.sessionName = sessionName;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public boolean isReady() {
        // A task with no request is never ready.
        return request != null;
    }

    @Override
    public boolean isValidResponse(Res msg) {
        // A null response, or one whose seq differs from the request's, is rejected without
        // calling the callback.
        if (msg == null || msg.seq() != request.seq()) {
            return false;
        }
        // Validating has a side effect: a matching response reaches the caller's callback before
        // true is returned.
        callback.onResponse(msg);
        return true;
    }

    @Override
    public String getKey() {
        // Class name and seq. For example, a request of class Foo with seq 12 gives "Foo#12".
        return request.getClass().getSimpleName() + "#" + request.seq();
    }

    @Override
    public boolean isRelatedTo(Object msg) {
        // Related only to a SendTask holding the very same request object.
        return msg instanceof SendTask && ((SendTask<?, ?>) msg).request == request;
    }

    @Override
    public Req getRequest() {
        return request;
    }

    @Override
    public Res getResponse() {
        return callback.takeMessage();
    }
}
