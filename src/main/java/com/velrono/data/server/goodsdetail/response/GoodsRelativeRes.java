/*
 * Response whose data object bundles four lists for one goods item: coupons, gifts, services and
 * recommended group lists, each filled by Gson from the JSON key named in its SerializedName
 * annotation.
 */
package com.velrono.data.server.goodsdetail.response;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.goodsdetail.entity.GoodsGiftInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsServiceInfo;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class GoodsRelativeRes extends BaseRes {

    public GoodsRelativeInfo data;

    public class GoodsRelativeInfo {

        @SerializedName("couponList")
        public List<UserCouponBean> couponList;

        @SerializedName("giftList")
        public List<GoodsGiftInfo> giftList;

        /**
         * The JSON key is service, not serviceList, and the same holds for recommend below;
         * renaming a field keeps working only while its annotation stays.
         */
        @SerializedName("service")
        public List<GoodsServiceInfo> serviceList;

        @SerializedName("recommend")
        public List<GoodsGroupListBean> recommendList;
    }
}
