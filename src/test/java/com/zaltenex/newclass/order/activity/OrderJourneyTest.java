package com.zaltenex.newclass.order.activity;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.mall.goodsdetail.GoodsDetailActivity;
import com.zaltenex.newclass.order.R;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 39 and 40: a course bought from its detail with a coupon (the price is what the server
 * computes from the goods and the coupon, the order is held unpaid), then paid: billing answers
 * unpaid, so the order stays unpaid and the pay screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJourneyTest {

    @Test
    public void orderWithCouponIsCreatedAndStaysUnpaid() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        tap(home, "课程");
        awaitShown(home, "初级会计实务 精讲班");
        tap(home, "初级会计实务 精讲班");
        GoodsDetailActivity detail = opened(GoodsDetailActivity.class);
        awaitShown(detail, "初级会计实务 精讲班");
        detail.findViewById(com.zaltenex.newclass.mall.R.id.category_course_detail_buy_view).performClick();
        OrderConfirmActivity confirm = opened(OrderConfirmActivity.class);
        awaitShown(confirm, confirm.getString(R.string.order_available_coupon));

        confirm.findViewById(R.id.tv_coupon_label).performClick();
        PopupWindow coupons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        coupons.getContentView().findViewById(R.id.btn_confirm).performClick();
        awaitShown(confirm, "-¥50");
        confirm.findViewById(R.id.btn_confirm).performClick();
        PayActivity pay = opened(PayActivity.class);
        awaitShown(pay, "¥649.00");

        List<JsonObject> orders = server.service(OrderService.class).orders(MallJourney.USER);
        assertEquals(1, orders.size());
        assertEquals(649.0, orders.get(0).get("money").getAsDouble(), 0.001);
        assertEquals(OrderService.UNPAID, orders.get(0).get("state").getAsInt());

        // JD's SDK answers cancelled; the instalment SDK refuses before its own checks pass
        payWith(pay, "京东支付");
        awaitToast("支付已取消");
        MallJourney.settle();
        payWith(pay, pay.getString(R.string.order_fql_pay_name));
        // its set-up call to its own servers fails here, or its configuration is refused
        MallJourney.await(() -> LocalApi.lastToast().equals("配置初始化失败") || LocalApi.lastToast().equals("网络连接失败，请检查网络"));
        assertFalse(pay.isFinishing());
        assertNull(MallJourney.nextStarted());
        assertEquals(OrderService.UNPAID, server.service(OrderService.class).orders(MallJourney.USER).get(0).get("state").getAsInt());
    }

    private static void awaitToast(String text) throws InterruptedException {
        try {
            MallJourney.await(() -> LocalApi.lastToast().equals(text));
        } catch (AssertionError e) {
            throw new AssertionError("toast " + LocalApi.lastToast() + " instead of " + text);
        }
    }

    private static void payWith(PayActivity pay, String method) throws Exception {
        MallJourney.windows(pay);
        ViewGroup rows = pay.findViewById(R.id.pay_type_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (LocalApi.withText(rows.getChildAt(i), method) != null) {
                rows.getChildAt(i).findViewById(R.id.item_root_view).performClick();
            }
        }
        pay.findViewById(R.id.btn_pay).performClick();
        MallJourney.settle();
    }
}
