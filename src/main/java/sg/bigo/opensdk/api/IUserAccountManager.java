/*
 * Looks up user info by uid, list of uids, account or name. Single lookups answer through
 * OnUserInfoNotifyCallback and the list lookup through OnUserInfoListNotifyCallback, and each
 * callback must be non-null.
 */
package sg.bigo.opensdk.api;

import java.util.List;

import sg.aestron.common.annotation.NonNull;
import sg.bigo.opensdk.api.callback.OnUserInfoListNotifyCallback;
import sg.bigo.opensdk.api.callback.OnUserInfoNotifyCallback;

public interface IUserAccountManager {
    void queryUserInfoList(long uid, List<Long> uids, @NonNull OnUserInfoListNotifyCallback callback);

    void queryUserInfo(long uid, @NonNull OnUserInfoNotifyCallback callback);

    void queryUserInfoByAccount(String account, @NonNull OnUserInfoNotifyCallback callback);

    void queryUserInfoByName(String name, @NonNull OnUserInfoNotifyCallback callback);
}
