/*
 * Boolean response: with a successful base result and data false, isSuccessful returns false while
 * isSuccessfulOnly returns true.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

public class BooleanRes extends BaseRes {
    public boolean data;

    /**
     * 服务器返回的数据封装在了data字段，需要重写
     */
    @Override
    public boolean isSuccessful() {
        return super.isSuccessful() && data;
    }

    /**
     * 服务器返回的code成功即可
     */
    public boolean isSuccessfulOnly(){
        return super.isSuccessful();
    }
}
