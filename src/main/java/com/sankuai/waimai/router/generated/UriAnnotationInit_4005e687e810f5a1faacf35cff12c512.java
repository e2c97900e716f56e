/*
 * Registers five routes for live-auditorium, live-detail, subscription, coupon-list and
 * course-detail screens with the handler. Each activity is named as a string and the exported flag
 * is false.
 */
package com.sankuai.waimai.router.generated;

import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;

public class UriAnnotationInit_4005e687e810f5a1faacf35cff12c512
        implements IUriAnnotationInit {
    @Override
    public void init(final UriAnnotationHandler handler) {
        handler.register("", "", "/liveAuditoriumGroupListAct", "com.zaltenex.newclass.mall.liveinfo.LiveAuditoriumGroupListActivity", false);
        handler.register("", "", "/goodsLiveDetailAct", "com.zaltenex.newclass.mall.liveinfo.GoodsLiveDetailActivity", false);
        // This is the only route in this table with an interceptor; the other four carry none.
        handler.register("", "", "/mySubscribe", "com.zaltenex.newclass.mall.liveinfo.liveauditor.MySubscribeActivity", false, new LoginInterceptor());
        handler.register("", "", "/couponspeciallist", "com.zaltenex.newclass.mall.goodsdetail.CouponSpecailListActivity", false);
        // The path /goodsCourseDetailAct opens GoodsDetailActivity, so callers must use the path
        // exactly as written here, not the class name.
        handler.register("", "", "/goodsCourseDetailAct", "com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity", false);
    }
}
