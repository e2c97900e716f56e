/*
 * Pairs a request message with its response, and lets callers check readiness, validate responses
 * and match incoming messages by key.
 */
package app.rpc;

import app.protocol.Message2;

public interface Exchange<Req extends Message2, Res extends Message2> {
    boolean isReady();

    boolean isValidResponse(Res msg);

    String getKey();

    boolean isRelatedTo(Object msg);

    Req getRequest();

    Res getResponse();
}
