package com.zaltenex.newclass.order.makereceipt;

import static com.zaltenex.newclass.MallJourney.awaitShown;
import static com.zaltenex.newclass.MallJourney.opened;
import static com.zaltenex.newclass.MallJourney.shown;
import static com.zaltenex.newclass.MallJourney.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velrono.data.DataApiFactory;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.list.OrderGroupListActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;

import appserver.AppServer;
import appserver.Json;
import appserver.OrderService;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An invoice asked for a paid order from the me tab's order list, then its detail. */
@RunWith(RobolectricTestRunner.class)
public class MakeReceiptJourneyTest {

    /** The paid order's invoice form, opened from the list of paid orders. */
    private static MakeReceiptActivity invoiceForm(HomeActivity home, OrderGroupListActivity[] list) throws Exception {
        tap(home, "我的");
        ScreenTestEnv.frames(home, 500);
        tap(home, "我的订单");
        list[0] = opened(OrderGroupListActivity.class);
        tap(list[0], "已付款");
        ScreenTestEnv.frames(list[0], 500);
        awaitShown(list[0], "申请发票");
        tap(list[0], "申请发票");
        MakeReceiptActivity form = opened(MakeReceiptActivity.class);
        awaitShown(form, "发票金额");
        return form;
    }

    @Test
    public void invoiceOfAPaidOrderIsAskedForAndShown() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        long orderId = MallJourney.paidOrder(server, home, 101, "1011");
        OrderGroupListActivity[] list = new OrderGroupListActivity[1];
        MakeReceiptActivity form = invoiceForm(home, list);
        String shown = shown(form);
        assertTrue(shown, shown.contains("订单金额 | ¥699 | 发票金额 | ¥699 | 发票类型 | 电子发票 | 发票内容 | 培训费 | 抬头类型 | 个人 | 单位 | 个人姓名"));

        tap(form, "提交");
        assertEquals("请填写个人姓名", LocalApi.lastToast());
        ((EditText) form.findViewById(R.id.make_receipt_user_name_edit_view)).setText("张晓明");
        ((EditText) form.findViewById(R.id.make_receipt_mail_edit_view)).setText("zxm@example.com");
        tap(form, "提交");
        MallJourney.await(form::isFinishing);
        assertEquals("提交成功", LocalApi.lastToast());
        JsonObject invoice = server.service(OrderService.class).order(MallJourney.USER, orderId).getAsJsonObject("invoice");
        assertEquals("张晓明 zxm@example.com 培训费 1", invoice.get("customerName").getAsString() + " " + invoice.get("customerEmail").getAsString()
                + " " + invoice.get("invoiceContent").getAsString() + " " + invoice.get("customerType").getAsInt());

        // back on the list, which reloads: the order's invoice is asked for
        ScreenTestEnv.returnTo(list[0], form);
        awaitShown(list[0], "发票已申请");
        tap(list[0], "发票已申请");
        ReceiptDetailActivity detail = opened(ReceiptDetailActivity.class);
        awaitShown(detail, "zxm@example.com");
        shown = shown(detail);
        assertTrue(shown, shown.contains("发票申请已提交，审核通过后将发送到您的邮箱 | 发票抬头 | 张晓明 | 发票内容 | 培训费 | 发票金额 | 699.0 | 电子邮箱 | zxm@example.com | 申请时间"));
    }

    /** A company's invoice needs its name, a valid e-mail and its tax number before it is sent. */
    @Test
    public void aCompanysInvoiceNeedsItsTaxNumber() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        HomeActivity home = MallJourney.home(server);
        MallJourney.closeStartPopUps(home);
        long orderId = MallJourney.paidOrder(server, home, 101, "1011");
        MakeReceiptActivity form = invoiceForm(home, new OrderGroupListActivity[1]);
        tap(form, "单位");
        String shown = shown(form);
        assertTrue(shown, shown.contains("单位名称 | 纳税人识别号 | 更多开票信息（选填） | 电子邮箱"));

        tap(form, "提交");
        assertEquals("请填写单位名称", LocalApi.lastToast());
        ((EditText) form.findViewById(R.id.make_receipt_user_name_edit_view)).setText("某某教育科技有限公司");
        ((EditText) form.findViewById(R.id.make_receipt_mail_edit_view)).setText("finance@example");
        tap(form, "提交");
        assertEquals("请填写正确的邮箱", LocalApi.lastToast());
        ((EditText) form.findViewById(R.id.make_receipt_mail_edit_view)).setText("finance@example.com");
        tap(form, "提交");
        assertEquals("请填写纳税人识别号", LocalApi.lastToast());
        assertTrue(!server.service(OrderService.class).order(MallJourney.USER, orderId).has("invoice"));

        ((EditText) form.findViewById(R.id.make_receipt_unit_number_edit_view)).setText("91110000MA01ABCD2X");
        tap(form, "提交");
        MallJourney.await(form::isFinishing);
        JsonObject invoice = server.service(OrderService.class).order(MallJourney.USER, orderId).getAsJsonObject("invoice");
        assertEquals("某某教育科技有限公司 91110000MA01ABCD2X 2", invoice.get("customerName").getAsString() + " "
                + invoice.get("customerTax").getAsString() + " " + invoice.get("customerType").getAsInt());
    }

    /** The invoice's detail failing at first, a tap on the error loads it again and the detail is no longer covered. */
    @Test
    public void invoiceDetailLoadedOnRetryIsNotCoveredByTheError() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        DataApiFactory.getInstance().clearApis();
        ScreenTestEnv.signIn(server, MallJourney.USER);
        boolean[] down = {true};
        server.on("/uc/order/invoiceDetail", r -> down[0]
                ? new AppServer.Reply(503, "text/plain", "down".getBytes(StandardCharsets.UTF_8))
                : Json.ok(Json.obj("customerName", "张晓明", "customerEmail", "zxm@example.com", "customerType", 1,
                        "invoiceType", 1, "invoiceState", 50, "invoiceContent", "培训费", "invoiceMoney", 699,
                        "createDate", System.currentTimeMillis())));
        ReceiptDetailActivity.start(ScreenTestEnv.caller(), 1011, false);
        ReceiptDetailActivity detail = opened(ReceiptDetailActivity.class);
        awaitShown(detail, "获取数据异常，点击屏幕刷新");

        down[0] = false;
        tap(detail, "获取数据异常，点击屏幕刷新");
        awaitShown(detail, "zxm@example.com");
        String shown = shown(detail);
        assertFalse(shown, shown.contains("获取数据异常"));
    }
}
