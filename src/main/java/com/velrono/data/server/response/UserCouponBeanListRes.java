package com.velrono.data.server.response;

import com.velrono.data.server.entity.TypeUserCouponBeanList;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Response wrapper carrying a TypeUserCouponBeanList, with its own success test on the status
 * code.
 */
public class UserCouponBeanListRes extends BaseRes {

    public TypeUserCouponBeanList data;

    /**
     * 30001 状态码同样按请求成功处理
     *
     * @return
     */
    @Override
    public boolean isSuccessful() {
        // Without a status block the response counts as failed, whatever data holds.
        if (mStatus != null) {
            int code = mStatus.code;
            return code == 0 || code == 30001;
        }
        return false;
    }

}
