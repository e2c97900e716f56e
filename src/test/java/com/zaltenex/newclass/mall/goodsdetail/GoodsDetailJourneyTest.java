package com.zaltenex.newclass.mall.goodsdetail;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.scrolledTo;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import appserver.AppServer;
import appserver.MallService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * A course's detail shows its price, its teacher and its reviews (dragged up to them), and
 * buys nothing by itself; a free course is taken at once (免费领取), with no order: the stand-in
 * then holds it as the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailJourneyTest {

    @Test
    public void freeCourseIsEnrolledAtOnce() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "课程");
        ScreenTestEnv.tap(scrolledTo(home, "初级会计实务 精讲班"));
        GoodsDetailActivity paid = opened(GoodsDetailActivity.class);
        awaitShown(paid, "周老师");
        String detail = shown(paid);
        assertTrue(detail, detail.contains("初级会计实务 精讲班 | 2027-01-05 开课 · 48次课"));
        assertTrue(detail, detail.contains("咨询 | ¥ | 699 | 适合零基础考生 | 立即购买"));
        scrolledTo(paid, "学员小孙");
        assertTrue(shown(paid), shown(paid).contains("希望多些习题讲解"));
        assertEquals(Collections.emptyList(), server.service(MallService.class).userGoods(MallJourney.USER));

        // the free course, at the end of the course tab: no order to pay, the course is the user's at once
        paid.finish();
        ScreenTestEnv.tap(scrolledTo(home, "初级会计 免费体验课"));
        GoodsDetailActivity free = opened(GoodsDetailActivity.class);
        awaitShown(free, "初级会计 免费体验课");
        // the remark above the price reads 免费领取 too: the user taps the button
        TextView take = free.findViewById(com.zaltenex.newclass.mall.R.id.category_course_detail_buy_view);
        assertEquals("免费领取", take.getText().toString());
        ScreenTestEnv.tap(take);
        EnrollSuccessActivity enrolled = opened(EnrollSuccessActivity.class);
        assertTrue(shown(enrolled), shown(enrolled).startsWith("报名成功 | "));
        assertEquals("课程领取成功！", LocalApi.lastToast());
        assertTrue(free.isFinishing());
        assertEquals(Collections.singletonList(1031), server.service(MallService.class).userGoods(MallJourney.USER));
    }
}
