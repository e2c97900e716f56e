package com.zaltenex.newclass.order.activity;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * A course bought from its detail with a coupon (the price is what the server
 * computes from the goods and the coupon, the order is held unpaid), then paid: billing answers
 * unpaid, so the order stays unpaid and the pay screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJourneyTest {

    @Test
    public void orderWithCouponIsCreatedAndStaysUnpaid() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        ScreenTestEnv.tap(MallJourney.scrolledTo(home, "初级会计实务 精讲班"));
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        awaitShown(detail, "立即购买");
        tap(detail, "立即购买");
        OrderConfirmActivity confirm = opened(OrderConfirmActivity.class);
        awaitShown(confirm, "优惠券 | 有可用优惠券");
        assertTrue(shown(confirm), shown(confirm).contains("初级会计实务 精讲班 | ¥699 | 优惠券 | 有可用优惠券 | 商品原价 | ¥699"));

        // the coupons the order reaches, the first one chosen
        tap(confirm, "优惠券");
        String coupons = shown(confirm);
        assertTrue(coupons, coupons.contains(" || 可用优惠券（2） | 不可用优惠券（0） | ")
                && coupons.contains("满300减50") && coupons.contains("精讲班专享 满600减100"));
        tap(confirm, "确定");
        awaitShown(confirm, "-¥50");
        assertTrue(shown(confirm), shown(confirm).endsWith("¥649 | 提交订单"));
        tap(confirm, "提交订单");
        PayActivity pay = opened(PayActivity.class);
        awaitShown(pay, "初级会计实务 精讲班 | ¥649.00");

        List<JsonObject> orders = server.service(OrderService.class).orders(MallJourney.USER);
        assertEquals(1, orders.size());
        assertEquals(649.0, orders.get(0).get("money").getAsDouble(), 0.001);
        assertEquals(OrderService.UNPAID, orders.get(0).get("state").getAsInt());

        // JD's SDK answers cancelled; the instalment SDK refuses before its own checks pass
        payWith(pay, "京东支付");
        awaitToast("支付已取消");
        MallJourney.settle();
        payWith(pay, "分期乐支付");
        // its set-up call to its own servers fails here, or its configuration is refused
        MallJourney.await(() -> LocalApi.lastToast().equals("配置初始化失败") || LocalApi.lastToast().equals("网络连接失败，请检查网络"));
        assertFalse(pay.isFinishing());
        for (Intent next = MallJourney.nextStarted(); next != null; next = MallJourney.nextStarted()) {
            assertFalse(next.toString(), next.getComponent().getClassName().endsWith("EnrollSuccessActivity"));
        }
        assertEquals(OrderService.UNPAID, server.service(OrderService.class).orders(MallJourney.USER).get(0).get("state").getAsInt());
    }

    private static void awaitToast(String text) throws InterruptedException {
        try {
            MallJourney.await(() -> LocalApi.lastToast().equals(text));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + LocalApi.lastToast() + " instead of " + text);
        }
    }

    /** Once the loading dialog is gone, the user chooses the method (its row is marked) and taps 立即支付. */
    private static void payWith(PayActivity pay, String method) throws Exception {
        MallJourney.await(() -> MallJourney.windows(pay).size() == 1);
        tap(pay, method);
        tap(pay, "立即支付");
        MallJourney.settle();
    }
}
