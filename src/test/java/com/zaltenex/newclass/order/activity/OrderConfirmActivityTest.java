package com.zaltenex.newclass.order.activity;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.order.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming an order: the cart of the chosen goods comes from the server with its prices, a coupon
 * changes the price the server computes, and confirming creates the order and opens the pay screen
 * with the price to pay. Goods that are shipped need an address first.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private static final String CART = "/mobile/v2/cart/getCartGroupGoodsList";
    private static final String PRICE = "/mobile/v2/cart/getCartGroupTotalPrice";
    private static final String COUPONS = "/mobile/v2/goods/getCouponByGoods";
    private static final String CREATE = "/mobile/v2/trade/createOrder";
    private static final String ADDRESSES = "/public/address/getAddressList";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
        // Every test here can create an order; the ids 9 and "OC-9" are the ones the pay screen's
        // intent is checked for.
        api.answer(CREATE, ok("{\"buyOrderId\":9,\"buyOrderCode\":\"OC-9\"}"));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /**
     * One cart line (cart id 501, goods 77 at 200.0). payPrice and savePrice are the totals shown,
     * realNum goes out under the key realNun, and a null freight leaves freightInfo out entirely.
     */
    private static String cart(int realNum, double payPrice, double savePrice, String freight) {
        return ok("{\"realNun\":" + realNum + (freight != null ? ",\"freightInfo\":" + freight : "")
                + ",\"groupInfo\":{\"id\":12,\"name\":\"审计师精品班\"},\"cartInfo\":{\"prices\":{\"payPrice\":" + payPrice
                + ",\"savePrice\":" + savePrice + ",\"totalWeight\":2500},\"cartList\":[{\"id\":501,\"goodsId\":77,\"amount\":1,"
                + "\"goods\":{\"id\":77,\"name\":\"审计师精品班\",\"price\":200.0}}]}}");
    }

    private OrderConfirmActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        // The group id is an int and the goods id a String; both must match the ids in the cart
        // answer and the request checks below.
        intent.putExtra("extra_group_id", 12);
        intent.putExtra("extra_goods_id", "77");
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    private static String shown(Activity activity) {
        return LocalApi.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void couponLowersPriceAndOrderOpensPayScreen() throws Exception {
        api.answer(CART, cart(0, 180, 20, null));
        api.answer(COUPONS, ok("{\"availableCouponList\":[{\"id\":1,\"coupon_id\":3,\"coupon_name\":\"满100减10\",\"code\":\"C-10\"}],\"unavailableCouponList\":[]}"));
        api.answer(PRICE, ok("{\"cartInfo\":{\"payPrice\":170.0,\"savePrice\":30.0},\"realNun\":0}"));
        OrderConfirmActivity activity = open();
        // The screen's text ends with the pay price and the submit button, and the price is shown
        // without decimals: payPrice 180 becomes ¥180.
        await("cart", () -> shown(activity).endsWith("¥180 | 提交订单"));
        assertTrue(api.last(CART), api.last(CART).contains("goods_id=77") && api.last(CART).contains("group_id=12"));
        assertTrue(shown(activity), shown(activity).contains("审计师精品班 | ¥200"));
        await("coupons", () -> shown(activity).contains("优惠券 | 有可用优惠券"));
        // Coupons are asked for with the cart's pay price (180.0), not the goods price of 200.
        assertTrue(api.last(COUPONS), api.last(COUPONS).contains("goodsIds=77") && api.last(COUPONS).contains("amount=180.0"));

        // the coupon row opens the coupons, the first one chosen; 确定 takes it
        ScreenTestEnv.tap(activity, "优惠券");
        String coupons = ScreenTestEnv.shown(activity);
        assertTrue(coupons, coupons.contains(" || 可用优惠券（1） | 不可用优惠券（0） | 满100减10 | "));
        ScreenTestEnv.tap(activity, "确定");
        // The 170 shown is the price answer's payPrice, not a sum the screen makes; 180 - 10 only
        // happens to give the same.
        await("price with coupon", () -> shown(activity).endsWith("¥170 | 提交订单"));
        String priceRequest = api.last(PRICE);
        assertTrue(priceRequest, priceRequest.contains("couponCode=C-10") && priceRequest.contains("cartIds=501"));

        ScreenTestEnv.tap(activity, "提交订单");
        // Confirming finishes the screen once the order is created, so the pay intent is read only
        // after that.
        await("order", () -> activity.isFinishing());
        String order = api.last(CREATE);
        assertTrue(order, order.contains("groupId=12") && order.contains("cartIds=501") && order.contains("code=C-10"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the coupon price, 170, from the priced cart.
        assertEquals(170.0, pay.getDoubleExtra("extra_pay_price", 0), 0.001);
        assertEquals("OC-9", pay.getStringExtra("extra_order_code"));
        assertEquals(9L, pay.getLongExtra("extra_order_id", 0));
    }

    /** Shipped goods: the freight is shown apart from the goods, and an order needs an address (the default one is taken). */
    @Test
    public void shippedGoodsShowFreightAndNeedAnAddress() throws Exception {
        // realNum 1 makes the goods shipped. The pay price of 130 includes the freight: 120 for
        // goods plus 10.
        api.answer(CART, cart(1, 130, 0, "{\"freightMoney\":10.0}"));
        // An empty address list comes first, so this screen opens with no address.
        api.answer(ADDRESSES, ok("[]"));
        api.answer(PRICE, ok("{\"cartInfo\":{\"payPrice\":130.0,\"savePrice\":0,\"totalWeight\":2500},\"realNun\":1,\"freightInfo\":{\"freightMoney\":10.0}}"));
        OrderConfirmActivity activity = open();
        await("cart", () -> shown(activity).endsWith("¥130 | 提交订单"));
        String shown = shown(activity);
        // Original price 120 is payPrice 130 minus freightMoney 10, and totalWeight 2500 is shown
        // as 2.50kg.
        assertTrue(shown, shown.contains("商品原价 | ¥120 | 运费（总重:2.50kg) | ¥10"));
        await("addresses", () -> api.count(ADDRESSES) == 1);
        // Lets the address answer reach the screen before its text is checked.
        LocalApi.settle();

        // no address yet: nothing is ordered
        assertTrue(shown(activity), shown(activity).startsWith("确认订单 | 返回 | 收货地址 | 添加收货地址 | 审计师精品班"));
        ScreenTestEnv.tap(activity, "提交订单");
        LocalApi.settle();
        assertEquals(activity.getString(R.string.order_message_select_address), lastToast());
        // Without an address, no create request is sent at all.
        assertEquals(0, api.count(CREATE));

        // the default address is taken, not the first one, and the price is asked for it
        api.answer(ADDRESSES, ok("[{\"id\":5,\"name\":\"张三\",\"mobile\":\"13800000000\",\"address\":\"一号\",\"status\":0},"
                + "{\"id\":6,\"name\":\"李四\",\"mobile\":\"13900000000\",\"address\":\"二号\",\"status\":1}]"));
        // A fresh screen is opened so it loads the new address list.
        OrderConfirmActivity second = open();
        // api.last is null until a price request has been made, hence the null check.
        await("address price", () -> api.last(PRICE) != null && api.last(PRICE).contains("addrId=6"));
        LocalApi.settle();
        assertTrue(shown(second), shown(second).contains("收货地址 | 李四 | 13900000000 | "));
        ScreenTestEnv.tap(second, "提交订单");
        await("order", () -> api.count(CREATE) == 1);
        assertTrue(api.last(CREATE), api.last(CREATE).contains("consigneeId=6"));
    }
}
