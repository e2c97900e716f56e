/*
 * Response carrying a ShareInfo in data plus a separate authority flag.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ShareInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class ShareInfoRes extends BaseRes {
    public boolean authority;
    public ShareInfo data;
}
