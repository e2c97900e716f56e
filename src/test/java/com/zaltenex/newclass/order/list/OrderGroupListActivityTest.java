package com.zaltenex.newclass.order.list;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static com.zaltenex.newclass.LocalApi.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.velrono.data.server.entity.Category;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.order.activity.PayActivity;
import com.zaltenex.newclass.storage.DbStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The user's orders: each tab loads its orders from the server a page at a time; an unpaid order
 * shows what is still owed and opens the pay screen for it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderGroupListActivityTest {

    private static final String LIST = "/uc/order/userOrderList";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static View page(OrderGroupListActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderGroupTypeFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void ordersShowWithWhatIsOwedAndOpenPayment() throws Exception {
        // the exam categories the app keeps in its database name each order's category
        Category category = new Category();
        category.id = 3;
        category.name = "注册会计师";
        DbStore.getInstance().getCategoryStorage().save(category);
        api.answer(LIST, ok("[{\"id\":9,\"buyOrderCode\":\"OC-9\",\"name\":\"CPA 全科班\",\"secondCategory\":3,\"state\":150,\"money\":300.0,\"payed\":100.0,\"createDate\":"
                + System.currentTimeMillis() + "},{\"id\":8,\"buyOrderCode\":\"OC-8\",\"name\":\"审计师精品班\",\"state\":200,\"money\":99.0,\"payed\":99.0}]"));
        OrderGroupListActivity activity = Robolectric.buildActivity(OrderGroupListActivity.class).setup().get();
        await("orders", () -> withText(page(activity), "审计师精品班") != null);
        String request = api.requests.get(0);
        assertTrue(request, request.startsWith(LIST) && request.contains("from=0") && request.contains("rows=20")
                && request.contains("zaltenex_token=tok-42"));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.startsWith("我的订单 | 返回 | 全部 | 待付款 | 已付款 | 注册会计师 | 待付款 | CPA 全科班 | ¥ | 200 | 去支付 | "));
        assertTrue(shown, shown.contains(" | 已付款 | 审计师精品班 | ¥ | 99 | 去学习"));

        ScreenTestEnv.tap(activity, "去支付");
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("OC-9", pay.getStringExtra("extra_order_code"));
        assertEquals(200.0, pay.getDoubleExtra("extra_pay_price", 0), 0.001);
    }

    @Test
    public void failedOrEmptyListsSaySo() throws Exception {
        api.answer(LIST, LocalApi.error(40001, "登录已过期"));
        OrderGroupListActivity activity = Robolectric.buildActivity(OrderGroupListActivity.class).setup().get();
        await("error", () -> lastToast().contains("登录已过期"));

        api.answer(LIST, ok("[]"));
        OrderGroupListActivity empty = Robolectric.buildActivity(OrderGroupListActivity.class).setup().get();
        await("empty", () -> withText(page(empty), "您还没有订单") != null);
        ViewGroup list = page(empty).findViewById(com.lorlanex.android.platform.R.id.recycler_view);
        assertEquals(0, list.getChildCount());
    }

    // pulled down, the list's row now holding an unpaid order shows its pay button, not the paid order's address prompt or course tag
    @Test
    public void refreshedUnpaidRowDropsThePaidOrdersAddressPromptAndTags() throws Exception {
        api.answer(LIST, ok("[{\"id\":8,\"buyOrderCode\":\"OC-8\",\"name\":\"审计师精品班\",\"state\":200,\"money\":99.0,\"payed\":99.0,"
                + "\"needExpress\":1,\"deliveryList\":[{\"status\":0}],\"buyOrderDetailList\":[{\"alias\":\"配套教材\"}]}]"));
        OrderGroupListActivity activity = Robolectric.buildActivity(OrderGroupListActivity.class).setup().get();
        await("paid order", () -> withText(page(activity), "审计师精品班") != null);
        assertTrue(texts(page(activity)), withText(page(activity), "订单含需邮寄的商品，请添加收货地址") != null
                && withText(page(activity), "添加地址") != null && withText(page(activity), "配套教材") != null);

        api.answer(LIST, ok("[{\"id\":9,\"buyOrderCode\":\"OC-9\",\"name\":\"CPA 全科班\",\"state\":0,\"money\":300.0,\"createDate\":"
                + System.currentTimeMillis() + "}]"));
        ViewGroup list = page(activity).findViewById(com.lorlanex.android.platform.R.id.recycler_view);
        ScreenTestEnv.drag(list, -600);
        await("unpaid order", () -> withText(page(activity), "CPA 全科班") != null);
        String shown = texts(page(activity));
        assertTrue(shown, withText(page(activity), "去支付") != null);
        assertNull(shown, withText(page(activity), "订单含需邮寄的商品，请添加收货地址"));
        assertNull(shown, withText(page(activity), "添加地址"));
        assertNull(shown, withText(page(activity), "配套教材"));
    }

    /** Whether the list request (path?query&form) asks for this order type. */
    private static boolean asksFor(String request, int state) {
        return request.matches("(?s).*[?&]state=" + state + "(&.*)?");
    }

    // turned while on the unpaid tab, the screen made again still lists the unpaid orders there
    @Test
    public void tabMadeAgainAfterRotationLoadsItsOwnOrderType() throws Exception {
        api.answer(LIST, request -> asksFor(request, 1)
                ? ok("[{\"id\":9,\"buyOrderCode\":\"OC-9\",\"name\":\"CPA 全科班\",\"state\":0,\"money\":300.0,\"createDate\":" + System.currentTimeMillis() + "}]")
                : ok("[{\"id\":8,\"buyOrderCode\":\"OC-8\",\"name\":\"审计师精品班\",\"state\":200,\"money\":99.0,\"payed\":99.0}]"));
        ActivityController<OrderGroupListActivity> controller = Robolectric.buildActivity(OrderGroupListActivity.class).setup();
        await("three tabs", () -> api.count(LIST) == 3);
        ScreenTestEnv.tap(controller.get(), "待付款");
        ScreenTestEnv.frames(controller.get(), 1000);
        await("unpaid tab", () -> ScreenTestEnv.shown(controller.get()).contains("CPA 全科班"));

        api.requests.clear();
        controller.recreate();
        OrderGroupListActivity again = controller.get();
        await("three tabs again", () -> api.count(LIST) == 3);
        // each restored tab asks for its own order type (the form's state), the unpaid one for 1
        assertTrue(api.requests.toString(), api.requests.stream().anyMatch(r -> asksFor(r, 1))
                && api.requests.stream().anyMatch(r -> asksFor(r, 2)));
        await("unpaid tab again", () -> ScreenTestEnv.shown(again).contains("CPA 全科班"));
        String shown = ScreenTestEnv.shown(again);
        assertTrue(shown, shown.contains("待付款 | CPA 全科班 | ¥ | 300 | ") && shown.endsWith("| 去支付") && !shown.contains("审计师精品班"));
    }
}
