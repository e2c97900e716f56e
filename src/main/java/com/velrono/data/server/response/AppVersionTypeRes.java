/*
 * Response whose data wraps one int field, is_new_version, with no interpretation here.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class AppVersionTypeRes extends BaseRes {

    public APPVersionType data;

    public static class APPVersionType {
        public int is_new_version;
    }
}
