/*
 * Authority check response built on this package's BaseRes, so the status check and the data flag
 * are combined in one call.
 */
package com.lorlanex.android.tiku.data.response;

/**
 * 权限检查接口返回数据封装类，使用isAuthority方法判断权限
 */
public class CheckAuthorityRes extends BaseRes {

    public Data data;

    public static class Data {
        public boolean authority;
    }

    /**
     * True only when the status code is 0, data is present and its flag is set; any missing piece
     * yields false.
     */
    public boolean isAuthority() {
        return isSuccessful() && data != null && data.authority;
    }
}
