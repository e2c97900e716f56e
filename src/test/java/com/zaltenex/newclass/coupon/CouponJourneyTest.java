package com.zaltenex.newclass.coupon;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.row;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.lorlanex.android.platform.widgets.TitleBar;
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
import org.robolectric.shadows.ShadowDialog;

/** Job 46: the user's coupons from the mine tab, a coupon's detail with its courses, and redeeming a code. */
@RunWith(RobolectricTestRunner.class)
public class CouponJourneyTest {

    @Test
    public void couponDetailAndRedeemedCode() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_coupon).performClick();
        CouponTypeListActivity list = opened(CouponTypeListActivity.class);
        awaitShown(list, "精讲班专享 满600减100");

        row(list, "精讲班专享 满600减100").findViewById(R.id.text_see).performClick();
        CouponDetailActivity detail = opened(CouponDetailActivity.class);
        awaitShown(detail, "初级会计实务 精讲班");
        String shown = MallJourney.shown(detail);
        assertTrue(shown, shown.contains("初级会计实务 精讲班") && !shown.contains("经济法基础"));

        ((TitleBar) list.findViewById(R.id.title_bar)).getRigTextView().performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.text_input);
        input.setText("KJ0000");
        dialog.findViewById(R.id.text_exchange).performClick();
        MallJourney.await(() -> LocalApi.lastToast().equals("兑换码错误"));
        input.setText("KJ2027NEW");
        dialog.findViewById(R.id.text_exchange).performClick();
        MallJourney.await(() -> LocalApi.lastToast().equals("兑换成功"));
        assertEquals("满300减50", server.service(CouponService.class).byCode(MallJourney.USER, "KJ2027NEW").get("coupon_name").getAsString());
    }
}
