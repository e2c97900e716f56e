/*
 * Registers seven routes for coupon, order, receipt, delivery and address screens with the
 * UriAnnotationHandler passed to init. Each call maps a path to an activity class given by name as
 * a string, with the exported flag false. Five routes each get their own new LoginInterceptor,
 * /makeReceiptAct gets a MakeReceiptInterceptor, and /couponDetailAct gets no interceptor.
 */
package com.sankuai.waimai.router.generated;

import com.zaltenex.newclass.order.makereceipt.MakeReceiptInterceptor;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_35a525ea56de4ff846eef61922b1863e
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        // No interceptor is attached here, so this path runs no login check at this level.
        handler.register("", "", "/couponDetailAct", "com.zaltenex.newclass.coupon.detail.CouponDetailActivity", false);
        handler.register("", "", "/orderDetail", "com.zaltenex.newclass.order.activity.OrderDetailActivity", false, new LoginInterceptor());
        handler.register("", "", "/orderGroup", "com.zaltenex.newclass.order.list.OrderGroupListActivity", false, new LoginInterceptor());
        // Receipt creation uses MakeReceiptInterceptor instead of LoginInterceptor, so changing
        // its access rule means editing that class.
        handler.register("", "", "/makeReceiptAct", "com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity", false, new MakeReceiptInterceptor());
        handler.register("", "", "/deliveryList", "com.zaltenex.newclass.order.delivery.DeliveryListActivity", false, new LoginInterceptor());
        handler.register("", "", "/couponList", "com.zaltenex.newclass.coupon.CouponTypeListActivity", false, new LoginInterceptor());
        handler.register("", "", "/addressMan", "com.zaltenex.newclass.address.UserAddressManListActivity", false, new LoginInterceptor());
    }
}
