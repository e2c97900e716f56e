/*
 * Reports success or an int failure code for a room operation.
 */
package sg.bigo.opensdk.api.callback;

public interface RoomOperateCallback {
    void onSuccess();

    void onFailed(int code);
}
