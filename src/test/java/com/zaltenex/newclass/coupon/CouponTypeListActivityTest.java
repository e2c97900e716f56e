package com.zaltenex.newclass.coupon;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.order.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * The user's coupons: three tabs (unused, used, expired) load their coupons from the server, and a
 * code can be exchanged for a coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTypeListActivityTest {

    private static final String LIST = "/mobile/v2/goods/getUserCouponList";
    private static final String EXCHANGE = "/uc/coupon/codeExchangeCoupon";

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

    private static String coupon(int id, String name) {
        return "{\"id\":" + id + ",\"coupon_id\":" + (100 + id) + ",\"coupon_name\":\"" + name + "\",\"code\":\"C-" + id + "\",\"state\":1}";
    }

    @Test
    public void tabsShowTheUsersCoupons() throws Exception {
        api.answer(LIST, ok("{\"total\":3,\"couponInsts\":[" + coupon(1, "满100减10") + "," + coupon(2, "满300减50") + "," + coupon(3, "无门槛5元") + "]}"));
        CouponTypeListActivity activity = Robolectric.buildActivity(CouponTypeListActivity.class).setup().get();
        await("three tabs", () -> api.count(LIST) == 3);
        assertTrue(api.requests.toString(), api.requests.toString().contains("state=1") && api.requests.toString().contains("state=3"));
        assertTrue(api.last(LIST), api.last(LIST).contains("from=0") && api.last(LIST).contains("rows=20")
                && api.last(LIST).contains("zaltenex_token=tok-42"));
        await("count in the unused tab", () -> ScreenTestEnv.shown(activity).startsWith("优惠券 | 兑换 | 未使用(3) | 已使用 | 已过期"));

        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponTypeFragment && page == null) {
                page = fragment.getView();
            }
        }
        String shown = texts(page);
        assertTrue(shown, shown.contains("满100减10") && shown.contains("无门槛5元"));
        // three coupons are fewer than a page: the list says there are no more
        assertEquals(View.VISIBLE, page.findViewById(com.lorlanex.android.platform.R.id.layout_no_more).getVisibility());
    }

    @Test
    public void exchangingACodeReportsTheServersAnswer() throws Exception {
        api.answer(LIST, ok("{\"total\":0,\"couponInsts\":[]}"));
        CouponTypeListActivity activity = Robolectric.buildActivity(CouponTypeListActivity.class).setup().get();
        await("tabs", () -> api.count(LIST) == 3);
        ScreenTestEnv.tap(activity, "兑换");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExchangeCouponCodeDialog && dialog.isShowing());
        assertTrue(ScreenTestEnv.shown(activity), ScreenTestEnv.shown(activity).endsWith("|| 兑换优惠券 | 立即兑换"));
        EditText input = dialog.findViewById(R.id.text_input);
        // without a code the button does nothing
        ScreenTestEnv.tap(activity, "立即兑换");
        LocalApi.settle();
        assertEquals(0, api.count(EXCHANGE));

        input.setText("USED-1");
        api.answer(EXCHANGE, LocalApi.error(40045, "used"));
        ScreenTestEnv.tap(activity, "立即兑换");
        await("used code", () -> lastToast().equals("该兑换码已兑换"));
        assertTrue(api.last(EXCHANGE), api.last(EXCHANGE).contains("USED-1"));

        api.answer(EXCHANGE, LocalApi.error(40001, "bad"));
        ScreenTestEnv.tap(activity, "立即兑换");
        await("wrong code", () -> lastToast().equals("兑换码错误"));

        api.failWith(EXCHANGE, 502);
        ScreenTestEnv.tap(activity, "立即兑换");
        await("network failure", () -> lastToast().equals("兑换码错误，请重试"));
        assertTrue(dialog.isShowing());

        input.setText("NEW-2");
        api.answer(EXCHANGE, ok("null"));
        ScreenTestEnv.tap(activity, "立即兑换");
        await("exchanged", () -> lastToast().equals("兑换成功"));
        assertFalse(dialog.isShowing());
        assertTrue(api.last(EXCHANGE).contains("couponCode=NEW-2"));
    }

    /** A discount coupon shows its rate on a device whose language writes decimals with a comma. */
    @Test
    public void discountCouponShowsItsRateUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            api.answer(LIST, ok("{\"total\":1,\"couponInsts\":[{\"id\":1,\"coupon_id\":101,\"coupon_name\":\"会员折扣券\",\"code\":\"C-1\",\"state\":1,"
                    + "\"couponType\":0,\"couponRuleCondition\":{\"cond_value1\":\"100\",\"value\":0.85}}]}"));
            CouponTypeListActivity activity = Robolectric.buildActivity(CouponTypeListActivity.class).setup().get();
            await("three tabs", () -> api.count(LIST) == 3);
            await("the coupon", () -> ScreenTestEnv.shown(activity).contains("会员折扣券"));
            String shown = ScreenTestEnv.shown(activity);
            assertTrue(shown, shown.contains("8.5 折"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    /** A pull-to-refresh that fails shows its toast and the refresh spinner stops. */
    @Test
    public void failedPullToRefreshStopsTheSpinner() throws Exception {
        api.answer(LIST, ok("{\"total\":1,\"couponInsts\":[" + coupon(1, "满100减10") + "]}"));
        CouponTypeListActivity activity = Robolectric.buildActivity(CouponTypeListActivity.class).setup().get();
        await("three tabs", () -> api.count(LIST) == 3);
        await("the coupon", () -> ScreenTestEnv.shown(activity).contains("满100减10"));
        HqwxRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponTypeFragment && refresh == null) {
                refresh = fragment.getView().findViewById(R.id.refresh_layout);
            }
        }

        api.failWith(LIST, 502);
        ScreenTestEnv.drag(refresh.getRecyclerView(), -600);
        await("the refresh", () -> api.count(LIST) > 3);
        assertTrue(api.last(LIST), api.last(LIST).contains("state=1"));
        await("error toast", () -> lastToast().equals("网络加载异常"));
        assertNotEquals(RefreshState.Refreshing, refresh.getmSmartRefreshLayout().getState());
        assertTrue(ScreenTestEnv.shown(activity), ScreenTestEnv.shown(activity).contains("满100减10"));
    }

    /** A discount coupon's detail, opened from the list, shows its rate on a device whose language writes decimals with a comma. */
    @Test
    public void couponDetailShowsTheDiscountRateUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            api.answer(LIST, ok("{\"total\":1,\"couponInsts\":[{\"id\":1,\"coupon_id\":101,\"coupon_name\":\"会员折扣券\",\"code\":\"C-1\",\"state\":1,"
                    + "\"couponType\":0,\"couponRuleCondition\":{\"cond_value1\":\"100\",\"value\":0.85}}]}"));
            api.answer("/sales/couponDetail", ok("{\"couponId\":101,\"name\":\"会员折扣券\",\"value\":0.85,\"type\":0,\"coditionValue\":\"100\",\"status\":1,\"activityStatus\":1}"));
            api.answer("/sales/getGoodsGroupListByCouponId", ok("[]"));
            CouponTypeListActivity activity = Robolectric.buildActivity(CouponTypeListActivity.class).setup().get();
            await("the coupon", () -> ScreenTestEnv.shown(activity).contains("会员折扣券"));
            ScreenTestEnv.tap(activity, "查看");
            CouponDetailActivity detail = ScreenTestEnv.openStarted(CouponDetailActivity.class);
            await("the detail", () -> ScreenTestEnv.shown(detail).contains("会员折扣券"));
            assertTrue(api.last("/sales/couponDetail"), api.last("/sales/couponDetail").contains("couponId=101"));
            String shown = ScreenTestEnv.shown(detail);
            assertTrue(shown, shown.contains("8.5折 满100可用"));
        } finally {
            Locale.setDefault(locale);
        }
    }
}
