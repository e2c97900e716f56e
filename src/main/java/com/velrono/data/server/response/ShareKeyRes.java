/*
 * Response wrapper nesting a single shareKey string inside a ShareKey object in data.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 分享授权的key
 */
public class ShareKeyRes extends BaseRes {
    public ShareKey data;

    public static class ShareKey{
        public String shareKey;
    }
}
