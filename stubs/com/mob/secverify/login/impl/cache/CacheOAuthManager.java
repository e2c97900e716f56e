// Stand-in for Mob SecVerify / MobSDK (com.mob.*), the one-tap login service that no registry serves
// and that is not rebuilt: written from the project's callers. It reports no verified number.
package com.mob.secverify.login.impl.cache;

import com.mob.secverify.common.callback.InternalCallback;
import com.mob.secverify.common.exception.VerifyErr;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.AccessCode;

/** The service's cache of carrier answers; it holds none, so login mode -1 (no cache). */
public class CacheOAuthManager {
    private static final CacheOAuthManager instance = new CacheOAuthManager();
    private int cacheType = -1;
    private String cacheUrl;

    public static CacheOAuthManager getInstance() {
        return instance;
    }

    public int getLoginMode() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    public String getCachedPhone() {
        return null;
    }

    public String getAccessInfo() {
        return null;
    }

    public void fetchAccessCode(String number, InternalCallback<AccessCode> callback) {
        callback.onFailure(new VerifyException(VerifyErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR));
    }
}
