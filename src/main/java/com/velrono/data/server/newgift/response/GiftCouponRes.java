package com.velrono.data.server.newgift.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.util.List;

/**
 * Coupons of the new-user gift.
 */
public class GiftCouponRes extends BaseRes {
    /**
     * Null when the answer carries no coupons.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One gift coupon: its value and the amount an order must reach to use it.
     */
    public static class DataBean {
        private long couponId;
        private String name;
        private float value;
        /**
         * Kept as the raw string sent while value is a float, so it has to be parsed before any
         * comparison.
         */
        private String conditionValue;

        public long getCouponId() {
            return couponId;
        }

        public void setCouponId(long couponId) {
            this.couponId = couponId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getConditionValue() {
            return conditionValue;
        }

        public void setConditionValue(String conditionValue) {
            this.conditionValue = conditionValue;
        }
    }
}
