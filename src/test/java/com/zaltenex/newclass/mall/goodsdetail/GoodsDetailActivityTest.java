package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A goods group's detail page: the detail comes from the server and buying puts the goods in the
 * cart and opens the order confirmation; goods the server says are gone cannot be bought.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private static final String DETAIL = "/mobile/v2/goods/getGoodsGroupDetails";
    private static final String ADD_TO_CART = "/mobile/v2/cart/addToCart";

    private LocalApi api;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
        api.answer(ADD_TO_CART, ok("null"));
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static String detail(String extra) {
        return ok("{\"id\":12,\"name\":\"CPA 全科班\",\"origin_price\":2999,\"min_price\":1999,\"max_price\":1999,"
                + "\"min_sale_price\":1999,\"max_sale_price\":1999,\"second_category\":3,\"goods_list\":[77]" + extra + "}");
    }

    private GoodsDetailActivity open() {
        Intent intent = GoodsDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 12);
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void detailShowsAndBuyingOpensOrderConfirmation() throws Exception {
        api.answer(DETAIL, detail(""));
        GoodsDetailActivity activity = open();
        await("detail", () -> texts(activity.getWindow().getDecorView()).contains("CPA 全科班"));
        assertTrue(api.last(DETAIL), api.last(DETAIL).contains("group_id=12") && api.last(DETAIL).contains("zaltenex_token=tok-42"));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥ | 1999") && shown.contains("立即购买"));

        ScreenTestEnv.tap(activity, "立即购买");
        await("cart", () -> api.count(ADD_TO_CART) == 1);
        assertTrue(api.last(ADD_TO_CART), api.last(ADD_TO_CART).contains("goodsid=77"));
        await("order confirmation", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(12, confirm.getIntExtra("extra_group_id", 0));
        assertEquals("77", confirm.getStringExtra("extra_goods_id"));
    }

    /** Sold-out goods are not put in the cart; a cart the server refuses opens no order. */
    @Test
    public void soldOutOrRefusedGoodsAreNotOrdered() throws Exception {
        api.answer(DETAIL, detail(",\"limit\":10,\"buyer_count\":10"));
        GoodsDetailActivity activity = open();
        await("detail", () -> texts(activity.getWindow().getDecorView()).contains("CPA 全科班"));
        ScreenTestEnv.tap(activity, "已售罄");
        LocalApi.settle();
        assertEquals("当前商品已售罄！", lastToast());
        assertEquals(0, api.count(ADD_TO_CART));

        api.answer(DETAIL, detail(""));
        api.answer(ADD_TO_CART, LocalApi.error(40020, "商品已下架"));
        GoodsDetailActivity second = open();
        await("detail", () -> texts(second.getWindow().getDecorView()).contains("CPA 全科班"));
        ScreenTestEnv.tap(second, "立即购买");
        await("refusal", () -> lastToast().contains("商品已下架"));
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /** Goods whose group-buy activity comes without its terms still show their detail and the plain buy bar. */
    @Test
    public void groupBuyActivityWithoutInfoShowsThePlainBuyBar() throws Exception {
        api.answer(DETAIL, detail(",\"activity\":{\"type\":1}"));
        GoodsDetailActivity activity = open();
        await("detail", () -> texts(activity.getWindow().getDecorView()).contains("CPA 全科班"));
        String shown = texts(activity.getWindow().getDecorView());
        assertTrue(shown, shown.contains("¥ | 1999") && shown.contains("立即购买") && !shown.contains("人拼团活动"));

        ScreenTestEnv.tap(activity, "立即购买");
        await("cart", () -> api.count(ADD_TO_CART) == 1);
        assertTrue(api.last(ADD_TO_CART), api.last(ADD_TO_CART).contains("goodsid=77"));
    }

    /** A page of reviews that the server refuses leaves the list free: the next drag to its end asks for that page again. */
    @Test
    public void refusedPageOfReviewsLeavesTheListFree() throws Exception {
        String comments = "/mobile/v2/goods/getGoodsGroupComments";
        int[] refusals = {1};
        api.answer(comments, request -> {
            int from = Integer.parseInt(request.replaceAll(".*[?&]from=(\\d+).*", "$1"));
            if (from > 0 && refusals[0]-- > 0) {
                return LocalApi.error(50001, "busy");
            }
            StringBuilder list = new StringBuilder();
            for (int i = from + 1; i <= Math.min(from + 12, 15); i++) {
                list.append(i > from + 1 ? "," : "").append("{\"user_name\":\"学员" + i + "\",\"content\":\"评价" + i + "\",\"star\":5}");
            }
            return ok("{\"total\":15,\"commentList\":[" + list + "]}");
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabTotalGoodsEvaluateListActivity.class).putExtra("goods_id", 12);
        TabTotalGoodsEvaluateListActivity activity = Robolectric.buildActivity(TabTotalGoodsEvaluateListActivity.class, intent).setup().get();
        await("first page", () -> texts(activity.getWindow().getDecorView()).contains("评价1"));
        ScreenTestEnv.scrollTo(activity, "评价12");
        await("the refused page", () -> api.count(comments) == 2);
        LocalApi.settle();
        // the user drags the list back a little and up to its end again
        RecyclerView list = ScreenTestEnv.find(activity.getWindow().getDecorView(), RecyclerView.class);
        ScreenTestEnv.drag(list, -300);
        ScreenTestEnv.drag(list, 400);
        await("the page again", () -> api.count(comments) == 3);
        assertTrue(api.last(comments), api.last(comments).contains("from=12"));
        ScreenTestEnv.scrollTo(activity, "评价13");
    }
}
