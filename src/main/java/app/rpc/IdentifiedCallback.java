/*
 * Response callback identified by a per-instance sequence number; equality and hashing both use
 * that number, so callbacks can be looked up by id in hashed collections.
 */
package app.rpc;

import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import app.protocol.Message2;

public abstract class IdentifiedCallback<E extends Message2> extends ProtocolBaseCallback<E> {
    /**
     * 实现此方法，用于接收IProtocol
     */
    public abstract void onResponse(E result);

    /**
     * Shared by all instances and seeded from elapsed realtime rather than zero; the cast keeps
     * only the low 32 bits.
     */
    public static AtomicInteger idCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());

    /**
     * Each new instance atomically takes the next counter value, so callbacks created concurrently
     * still get distinct ids until the int wraps.
     */
    public int sequenceId = idCounter.addAndGet(1);

    public void onPacket(ByteBuffer packet, int expectedSize, int realSize, String info) {

    }

    public boolean isRetryable() {
        return false;
    }

    public boolean equals(Object obj) {
        if (obj != null && obj instanceof IdentifiedCallback) {
            IdentifiedCallback callback = (IdentifiedCallback)obj;
            return this.sequenceId == callback.sequenceId;
        } else {
            return super.equals(obj);
        }
    }

    public int hashCode() {
        return this.sequenceId;
    }

}
