package com.zaltenex.newclass.order.delivery;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The parcel of a paid order with a textbook, from the me tab's logistics, and its traces. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryJourneyTest {

    @Test
    public void parcelOfAPaidOrderIsTracked() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home, "我的物流");
        DeliveryListActivity none = opened(DeliveryListActivity.class);
        awaitShown(none, "暂无物流信息");
        none.finish();

        // a course with its textbook, shipped to the default address
        MallJourney.paidOrder(server, home, 102, "1021");
        tap(home, "我的物流");
        DeliveryListActivity list = opened(DeliveryListActivity.class);
        awaitShown(list, "经济法基础 冲刺班 2027（含教材）");
        String shown = shown(list);
        assertTrue(shown, shown.contains("我的物流 | 初级会计 | 经济法基础 冲刺班 2027（含教材） | 已发货 | 顺丰速运：SF1000002034 | 已揽收 | 查看详情"));

        tap(list, "经济法基础 冲刺班 2027（含教材）");
        DeliveryDetailActivity detail = opened(DeliveryDetailActivity.class);
        awaitShown(detail, "已揽收");
        shown = shown(detail);
        assertTrue(shown, shown.contains("物流详情 | 经济法基础 冲刺班 2027（含教材） | 已发货 | 顺丰速运：SF1000002034 | 复制 |"));
        assertTrue(shown, shown.endsWith("| 已揽收 | 已揽收"));
        tap(detail, "复制");
        assertEquals("复制成功", LocalApi.lastToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF1000002034", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
