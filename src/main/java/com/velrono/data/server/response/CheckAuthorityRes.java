/*
 * Authority-check response; isAuthority folds the call's success, a present data object and its
 * flag into one boolean.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CheckAuthorityRes extends BaseRes {
    public Data data;

    /**
     * Yields false if the call failed or data is missing, so callers need no separate null check.
     */
    public boolean isAuthority() {
        return isSuccessful() && data != null && data.authority;
    }

    public static class Data {
        public boolean authority;
    }
}
