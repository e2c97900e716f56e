/*
 * Delivers side information received from a uid as a ByteBuffer plus a separate length.
 */
package sg.bigo.opensdk.api.callback;

import java.nio.ByteBuffer;

public interface BigoMediaSideCallback {
    void onRecvMediaSideInfo(long uid, ByteBuffer data, int length);
}
