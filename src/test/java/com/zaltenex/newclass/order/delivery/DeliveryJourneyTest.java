package com.zaltenex.newclass.order.delivery;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertTrue;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 44: the parcel of a paid order with a textbook, from the mine tab's logistics, and its traces. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJourneyTest {

    @Test
    public void parcelOfAPaidOrderIsTracked() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_logistics).performClick();
        DeliveryListActivity none = opened(DeliveryListActivity.class);
        awaitShown(none, "暂无物流信息");
        none.finish();

        // a course with its textbook, shipped to the default address, paid (a test's own call)
        MallJourney.order(home, "经济法基础 冲刺班（含教材）").finish();
        OrderService orders = server.service(OrderService.class);
        orders.setPaid(orders.orders(MallJourney.USER).get(0).get("id").getAsLong());

        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_logistics).performClick();
        DeliveryListActivity list = opened(DeliveryListActivity.class);
        awaitShown(list, "经济法基础 冲刺班 2027（含教材）");
        assertTrue(MallJourney.shown(list).contains("已揽收"));
        tap(list, "经济法基础 冲刺班 2027（含教材）");
        DeliveryDetailActivity detail = opened(DeliveryDetailActivity.class);
        awaitShown(detail, "已揽收");
    }
}
