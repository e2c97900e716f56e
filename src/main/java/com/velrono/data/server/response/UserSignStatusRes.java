/*
 * Response wrapper whose data object carries a single integer field, is_sign, kept in its
 * underscore spelling.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class UserSignStatusRes extends BaseRes {
    public UserSignStatus data;

    public static class UserSignStatus {
        public int is_sign;
    }
}
