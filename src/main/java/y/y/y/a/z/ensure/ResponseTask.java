/*
 * Delivers one response to its request callback when run: retryable callbacks get the raw buffer
 * with uri, seq and class name, others get the parsed message, and any Throwable is logged rather
 * than rethrown.
 */
package y.y.y.a.z.ensure;

import java.nio.ByteBuffer;

import sg.bigo.opensdk.utils.Log;

import app.rpc.RequestCallback2;
import app.protocol.Message2;

public class ResponseTask implements Runnable {
  public final RequestCallback2 callback;
  public final ByteBuffer buffer;
  public final Message2 message;

  public ResponseTask(EnsureSender sender, RequestCallback2 connection, ByteBuffer buffer, Message2 message) {
    this.callback = connection;
    this.buffer = buffer;
    this.message = message;
  }

  @Override
  public void run() {
    try {
      if (callback.isRetryable()) {
        callback.onPacket(buffer, message.uri(), message.seq(), callback.getMessageClassName());
      } else {
        callback.onResponse(message);
      }
    } catch (Throwable e) {
      Log.error("EnsureSender", "onResponse error " + e);
    }
  }
}
