/*
 * Request callback that adds error and removal hooks to the base message handling. onError only
 * logs by default, and onReset calls onRemoveSend only when its flag is true. maxSendCount and
 * removeCount are static, so one value is shared by all instances.
 */
package app.rpc;

import java.nio.ByteBuffer;

import app.protocol.Message2;
import sg.bigo.opensdk.utils.Log;

public abstract class RequestCallback2<E extends Message2> extends ProtocolBaseCallback<E> {

    public static final String TAG = "RequestCallback";

    public static int maxSendCount = 1;
    public static int removeCount;

    /**
     * Implements this method for receive IProtocol message.
     */
    public abstract void onResponse(E result);

    public void onError(int errorCode) {
        Log.error(TAG,"RequestCallback onError " + errorCode + " not handled for "+getMessageUri());
    }

    public abstract void onRemoveSend();

    public void onReset(boolean reset) {
        if(reset){
            Log.info(TAG,"RequestCallback onRemoveSend by reset "+getMessageClassName());
            onRemoveSend();
        }
    }

    public void onPacket(ByteBuffer packet, int expectedSize, int realSize, String info) {

    }

    public boolean isRetryable() {
        return false;
    }
}
