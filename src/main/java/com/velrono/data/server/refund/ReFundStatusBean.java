/*
 * Refund side of the combined refund and restudy status, reached through the reFund field of
 * RefundRestudyStatusBean. The flags and the nested apply record are plain public fields with no
 * logic, and both classes implement Serializable so they can be passed through Java serialization.
 */
package com.velrono.data.server.refund;

import java.io.Serializable;

public class ReFundStatusBean implements Serializable {

    public boolean applyFlag;
    public boolean otherGoodsFlag;
    public ReFundApplyBean reFundApply;
    public boolean restudyApplyFlag;
    public boolean serviceFlag;

    /**
     * Details of a submitted refund application, including the same bank and document fields that
     * submitRefundApply sends.
     */
    public static class ReFundApplyBean implements Serializable {

        public long applyDate;
        public String applyUserName;
        public String bankAccount;
        public String bankAccountUser;
        public String bankAreaCity;
        public String bankAreaProvince;
        public String bankName;
        public String buyOrderRefundRecordId;
        public long dataCheckDate;
        public int dataCheckStatus;
        public String dataCheckUser;
        public String description;
        public String examCardUrl;
        public long goodsId;
        public long id;
        public String idCardUrl;
        public String noPassRemark;
        public long orderId;
        public long payCheckDate;
        public int payCheckStatus;
        public String phone;
        public String refundRemark;
        public String reportCardUrl;
        public int status;
        public long userId;
    }
}
