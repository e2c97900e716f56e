package com.zaltenex.newclass.order.list;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.activity.PayActivity;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: the user's orders from the mine tab; an unpaid order's detail pays again or cancels it. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageJourneyTest {

    @Test
    public void unpaidOrderIsPaidAgainOrCancelled() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.order(home, "初级会计实务 精讲班").finish();

        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_order).performClick();
        OrderGroupListActivity list = opened(OrderGroupListActivity.class);
        tap(list, "待付款");
        awaitShown(list, "去支付");
        tap(list, "初级会计实务 精讲班");
        OrderDetailActivity detail = opened(OrderDetailActivity.class);
        awaitShown(detail, "需要支付 699元");

        tap(detail, "去支付");
        PayActivity pay = opened(PayActivity.class);
        awaitShown(pay, "¥699.00");
        pay.finish();

        tap(detail, "取消订单");
        tap(detail, "确定取消");
        awaitShown(detail, "已取消");
        assertEquals(OrderService.CANCELLED, server.service(OrderService.class).orders(MallJourney.USER).get(0).get("state").getAsInt());
    }
}
