package com.zaltenex.newclass.order.list;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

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

/**
 * Leaving the pay screen of a new order opens its detail; the user's orders from the mine
 * tab list it as unpaid; its detail pays again or cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderManageJourneyTest {

    @Test
    public void unpaidOrderIsPaidAgainOrCancelled() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        Activity firstPay = MallJourney.order(home, "初级会计实务 精讲班");
        awaitShown(firstPay, "¥699.00");
        back(firstPay);
        OrderDetailActivity left = opened(OrderDetailActivity.class);
        awaitShown(left, "需要支付 699元");
        String detail = shown(left);
        assertTrue(detail, detail.startsWith("订单详情 | 返回 | 待付款 | 需要支付 699元 | 初级会计实务 精讲班 | 订单编号："));
        assertTrue(detail, detail.endsWith("商品原价 | ¥699 | 需要支付 | ¥699 | 去支付 | 取消订单 | 联系客服"));
        left.finish();

        tap(home, "我的");
        tap(home, "我的订单");
        OrderGroupListActivity list = opened(OrderGroupListActivity.class);
        tap(list, "待付款");
        awaitShown(list, "去支付");
        assertTrue(shown(list), shown(list).contains("待付款 | 初级会计实务 精讲班 | ¥ | 699 | "));
        tap(list, "初级会计实务 精讲班");
        OrderDetailActivity detailPage = opened(OrderDetailActivity.class);
        awaitShown(detailPage, "需要支付 699元");

        tap(detailPage, "去支付");
        PayActivity pay = opened(PayActivity.class);
        awaitShown(pay, "¥699.00");
        pay.finish();

        tap(detailPage, "取消订单");
        assertTrue(shown(detailPage), shown(detailPage).contains(" || 确定取消订单吗？ | 暂不取消 | 确定取消"));
        tap(detailPage, "确定取消");
        awaitShown(detailPage, "已取消");
        assertEquals(OrderService.CANCELLED, server.service(OrderService.class).orders(MallJourney.USER).get(0).get("state").getAsInt());
        // back on the open list, which reloads on the cancel: neither tab lists the order (the notice covers the page)
        back(detailPage);
        awaitShown(list, "您还没有订单");
        tap(list, "全部");
        awaitShown(list, "您还没有订单");
    }

    /** The back key on the screen. */
    private static void back(Activity activity) {
        View window = activity.getWindow().getDecorView();
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
