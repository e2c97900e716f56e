package com.zaltenex.newclass.coupon;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.row;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;
import com.zaltenex.newclass.order.R;

import appserver.AppServer;
import appserver.CouponService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The user's coupons from the me tab, a coupon's detail with its courses, and a code
 * redeemed, which the list shows once the user pulls it down to refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponJourneyTest {

    @Test
    public void couponDetailAndRedeemedCode() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home, "优惠券");
        CouponTypeListActivity list = opened(CouponTypeListActivity.class);
        awaitShown(list, "精讲班专享 满600减100");
        String shown = shown(list);
        assertTrue(shown, shown.startsWith("优惠券 | 兑换 | 未使用(2) | 已使用 | 已过期 | ¥50\n满300可用 | "));
        assertTrue(shown, shown.contains("满300可用 | 查看 | 满300减50 | ") && shown.contains("| ¥100\n满600可用 | 查看 | 精讲班专享 满600减100 | "));

        ScreenTestEnv.tap(row(list, "精讲班专享 满600减100").findViewById(R.id.text_see));
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        awaitShown(detail, "初级会计实务 精讲班");
        shown = shown(detail);
        assertTrue(shown, shown.startsWith("优惠券详情 | ￥100 满600可用 | 满减 | 指定课程可用 | 精讲班专享 满600减100 | "));
        assertTrue(shown, shown.contains("| 适用课程 |") && shown.endsWith("| 初级会计实务 精讲班 | ¥699") && !shown.contains("经济法基础"));
        detail.finish();

        tap(list, "兑换");
        assertTrue(shown(list), shown(list).endsWith("|| 兑换优惠券 | 立即兑换"));
        EditText input = ScreenTestEnv.windows(list).get(1).findViewById(R.id.text_input);
        input.setText("KJ2027NEW");
        tap(list, "立即兑换");
        MallJourney.await(() -> LocalApi.lastToast().equals("兑换成功"));
        assertEquals("满300减50", server.service(CouponService.class).byCode(MallJourney.USER, "KJ2027NEW").get("coupon_name").getAsString());

        // the list as it was until the user pulls it down
        assertTrue(shown(list), shown(list).contains("未使用(2)"));
        RecyclerView coupons = (RecyclerView) row(list, "精讲班专享 满600减100").getParent();
        ScreenTestEnv.drag(coupons, -600);
        awaitShown(list, "未使用(3)");
    }
}
