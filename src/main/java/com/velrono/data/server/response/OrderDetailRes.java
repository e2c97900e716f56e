/*
 * Response whose data is an OrderDetail. The sample shows it wrapping an order object with codes,
 * an amount, a payment flag, a status and a merchant.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.OrderDetail;
import com.lorlanex.android.platform.server.BaseRes;

public class OrderDetailRes extends BaseRes{
    /**
     * data : {"order":{"customerId":0,"orderCode":"","createTime":0,"orderNo":"","actualPayment":0,"ispay":0,"productName":"","id":0,"lastModifyTime":0,"productId":0,"productType":0,"orderStatus":0,"merchant":""}}
     */

    public OrderDetail data;
}
