package com.velrono.data.server.refund;

import rx.Observable;

/**
 * 退款重学api
 */
public interface IRefundReStudyApi {

    /**
     * 获取重学及退款状态信息
     */
    RequestRefundRestudyStatusRes checkRestudyAndRefund(int goodsId, long buyOrderId, int buyType,
                                                        int secondCategoryId, String token)
            throws Exception;

    /**
     * 获取重学及退款状态信息
     */
    Observable<RequestRefundRestudyStatusRes> checkRestudyAndRefundAsync(int goodsId,
                                                        long buyOrderId, int buyType,
                                                        int secondCategoryId, String token);

    /**
     * 提交重学申请
     */
    Observable<RefundRestudySubmitRes> submitRestudyApply(int goodsId, long buyOrderId,
                                                          int buyType, int secondCategoryId,
                                                          String scoreImageUrl, String token);

    /**
     * 提交退款申请
     *
     * @param applyUserName  申请退款人姓名
     * @param phone          手机号
     * @param bankAccount    银行卡账号
     */
    Observable<RefundRestudySubmitRes> submitRefundApply(int goodsId, long buyOrderId, int buyType,
                                                         String applyUserName, String phone,
                                                         String bankAccount, String bankAccountUser,
                                                         String bankName, String bankAreaProvince,
                                                         String bankAreaCity, String refundRemark,
                                                         String idCardUrl, String examCardUrl,
                                                         String reportCardUrl, String token);
}
