/*
 * Response whose data is one ReceiptDetailBean with the receipt details for one request.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.ReceiptDetailBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 *    用户某次对于收贷款开取得详情信息
 */

public class ReceiptDetailBeanRes extends BaseRes{

    public ReceiptDetailBean data;//收款信息
}
