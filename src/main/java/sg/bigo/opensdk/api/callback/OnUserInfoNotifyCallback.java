/*
 * Delivers one UserInfo result, or an int failure code.
 */
package sg.bigo.opensdk.api.callback;

import sg.bigo.opensdk.api.struct.UserInfo;

public interface OnUserInfoNotifyCallback {
    void onUserInfoReceived(UserInfo userInfo);

    void onFailed(int code);
}
