/*
 * Reports success or an int failure code for setting a priority uid list.
 */
package sg.bigo.opensdk.api.callback;

public interface OnSetPriorityUidListCallback {
    void onSuccess();

    void onFailed(int code);
}
