package com.zaltenex.newclass.order.makereceipt;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 43: an invoice asked for a paid order from the order list (a name is required), then its detail. */
@RunWith(RobolectricTestRunner.class)
public class MakeReceiptJourneyTest {

    @Test
    public void invoiceOfAPaidOrderIsAskedForAndShown() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.order(home, "初级会计实务 精讲班").finish();
        OrderService orders = server.service(OrderService.class);
        // billing's confirmation, which only a test's own call gives
        orders.setPaid(orders.orders(MallJourney.USER).get(0).get("id").getAsLong());

        tap(home, "我的");
        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_order).performClick();
        OrderGroupListActivity list = opened(OrderGroupListActivity.class);
        tap(list, "已付款");
        awaitShown(list, "申请发票");
        tap(list, "申请发票");
        MakeReceiptActivity receipt = opened(MakeReceiptActivity.class);
        awaitShown(receipt, "¥699");

        receipt.findViewById(R.id.make_receipt_submit_view).performClick();
        assertEquals("请填写个人姓名", LocalApi.lastToast());
        ((EditText) receipt.findViewById(R.id.make_receipt_user_name_edit_view)).setText("张晓明");
        ((EditText) receipt.findViewById(R.id.make_receipt_mail_edit_view)).setText("zxm@example.com");
        receipt.findViewById(R.id.make_receipt_submit_view).performClick();
        MallJourney.await(receipt::isFinishing);
        assertEquals("提交成功", LocalApi.lastToast());
        assertTrue(orders.orders(MallJourney.USER).get(0).has("invoice"));

        home.findViewById(com.lorlanex.android.tiku.R.id.layout_my_order).performClick();
        OrderGroupListActivity again = opened(OrderGroupListActivity.class);
        tap(again, "已付款");
        awaitShown(again, "发票已申请");
        tap(again, "发票已申请");
        ReceiptDetailActivity detail = opened(ReceiptDetailActivity.class);
        awaitShown(detail, "zxm@example.com");
        assertFalse(MallJourney.shown(detail).contains("Receipt"));
    }
}
