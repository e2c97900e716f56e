/*
 * Delivers a list of UserInfo results, or an int failure code.
 */
package sg.bigo.opensdk.api.callback;

import java.util.List;

import sg.bigo.opensdk.api.struct.UserInfo;

public interface OnUserInfoListNotifyCallback {
    void onUserInfoListReceived(List<UserInfo> userInfos);

    void onFailed(int code);
}
