/*
 * Adds to the user lookups a way to push updated UserInfo and to subscribe by uid or account, with
 * notifications delivered through a non-null OnUserInfoNotifyCallback.
 */
package sg.bigo.opensdk.api;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;
import sg.bigo.opensdk.api.struct.UserInfo;

public interface IUserAccountManagerEx extends IUserAccountManager {
    void updateUserInfo(UserInfo userInfo);

    void subscribeUserInfo(long uid, @NonNull OnUserInfoNotifyCallback callback);

    void subscribeUserInfoByAccount(String account, @NonNull OnUserInfoNotifyCallback callback);
}
