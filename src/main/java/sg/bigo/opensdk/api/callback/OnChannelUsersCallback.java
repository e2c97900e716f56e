/*
 * Delivers a list of uids with two int values, or an int failure code.
 */
package sg.bigo.opensdk.api.callback;

import java.util.List;

public interface OnChannelUsersCallback {
    void onUsersReceived(int first, int second, List<Long> uids);

    void onFailed(int code);
}
