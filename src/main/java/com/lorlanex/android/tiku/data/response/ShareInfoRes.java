/*
 * Share response on this package's BaseRes.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.data.entity.ShareInfo;

/**
 * 分享接口返回数据封装类
 */
public class ShareInfoRes extends BaseRes {

    public ShareInfo data;

    /**
     * Read from the top level beside data, not from inside data as in CheckAuthorityRes.
     */
    public boolean authority;
}
