package com.velrono.data.server.refund;

/**
 * Form fields for a refund application, passed one by one to submitRefundApply.
 */
public class RefundFillInfoBean {

    public String applyUserName; //申请退款人姓名
    public String phone;    //手机号
    public String bankAccount; //银行卡账号
    public String bankAccountUser;//收款人姓名
    public String bankName;//开户行
    public String bankAreaProvince;//开户行所在省
    public String bankAreaCity;//开户行所在市
    public String refundRemark;//退款说明
}
