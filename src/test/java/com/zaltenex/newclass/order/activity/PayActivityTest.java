package com.zaltenex.newclass.order.activity;

import static com.zaltenex.newclass.LocalApi.await;
import static com.zaltenex.newclass.LocalApi.lastToast;
import static com.zaltenex.newclass.LocalApi.ok;
import static com.zaltenex.newclass.LocalApi.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jdpay.sdk.JdPayAuthor;
import com.lorlanex.android.tiku.common.message.PayMessage;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Paying an order on the pay screen: the order's unpaid amount comes from the server, the user
 * picks a channel, the server gives that channel's pay data, and the order counts as paid only
 * when the channel itself reports success (the JD stand-in answers unpaid unless the test sets it).
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private LocalApi api;
    /**
     * Registered for every test, so any ON_PAY_SUCCESS posted during it is recorded.
     */
    private final Events events = new Events();

    /** Hears the app's logic messages, as the screens that reload after a payment do. */
    public static class Events {
        public final List<LogicMessage> messages = new ArrayList<>();

        /**
         * EventBus finds this method by the name onEvent and its parameter type; renaming it stops
         * the messages from arriving.
         */
        public void onEvent(LogicMessage message) {
            messages.add(message);
        }
    }

    @Before
    public void setUp() throws Exception {
        api = new LocalApi();
        api.connectApp();
        // The server's channels are WeChat and JD; JD's info text "京东" is shown under its name.
        api.answer("/mobile/v2/trade/payment", ok("[{\"chId\":\"Weixin\",\"name\":\"微信支付\"},{\"chId\":\"Jd\",\"name\":\"京东支付\",\"info\":\"京东\"}]"));
        // Every pay request gets JD pay data unless a test answers differently, whatever channel
        // was chosen.
        api.answer("/mobile/v2/trade/pay", ok("{\"payUrl\":\"edu24app://jdPay?orderId=JD-77&signData=sig-1\",\"merchant\":\"m-1\"}"));
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        // Clears the JD result a test has set, so a success cannot carry over into the next test.
        JdPayAuthor.setResultForTest(null);
        api.stop();
    }

    /**
     * noPayed is money minus payed: 199 and 50 give 149.
     */
    private void answerOrder(int state, double money, double payed) {
        api.answer("/mobile/v2/trade/orderInfo", ok("{\"orderInfo\":{\"name\":\"CPA 全科班\",\"id\":9,\"state\":" + state
                + ",\"money\":" + money + ",\"payed\":" + payed + ",\"noPayed\":" + (money - payed) + ",\"catgIdList\":[3]},\"leftBalPayed\":0}"));
    }

    private PayActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putExtra("extra_order_id", 9L);
        intent.putExtra("extra_order_code", "OC-9");
        // The price passed here is 199, but the amount shown and paid comes from the order info
        // (149 for the part-paid order).
        intent.putExtra("extra_pay_price", 199.0);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    private static String shown(PayActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The user chooses the pay method by its name and taps 立即支付. */
    private static void payWith(PayActivity activity, String method) {
        ScreenTestEnv.tap(activity, method);
        ScreenTestEnv.tap(activity, "立即支付");
    }

    /**
     * Only an ON_PAY_SUCCESS message counts as paid; toasts and closed screens do not.
     */
    private boolean paid() {
        for (LogicMessage m : events.messages) {
            if (m.type == LogicType.ON_PAY_SUCCESS) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void jdPaymentCountsOnlyWhenJdReportsSuccess() throws Exception {
        answerOrder(0, 199, 0);
        PayActivity activity = open();
        await("order info", () -> shown(activity).contains("CPA 全科班 | ¥199.00"));
        assertTrue(api.last("/mobile/v2/trade/orderInfo").contains("orderCode=OC-9"));
        await("pay methods", () -> shown(activity).contains("微信支付 | 微信安全支付 | 京东支付 | 京东 | 京东白条"));
        // The channel list is asked for exactly once per screen.
        assertEquals(1, api.count("/mobile/v2/trade/payment"));

        payWith(activity, "京东支付");
        await("pay request", () -> api.count("/mobile/v2/trade/pay") == 1);
        String pay = api.last("/mobile/v2/trade/pay");
        // The token is the one LocalApi's connected app uses; the money is the unpaid amount from
        // the order info.
        assertTrue(pay, pay.contains("chId=Jd") && pay.contains("id=9") && pay.contains("money=199.0") && pay.contains("zaltenex_token=tok-42"));
        await("JD answer", () -> lastToast().contains("支付已取消"));
        assertFalse("a cancelled JD payment counted as paid", paid());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        JdPayAuthor.setResultForTest(JdPayAuthor.RESULT_SUCCESS);
        // The chosen channel stays selected, so only 立即支付 is tapped again.
        ScreenTestEnv.tap(activity, "立即支付");
        await("success page", () -> activity.isFinishing());
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnrollSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals(199.0, success.getDoubleExtra("extra_pay_money", 0), 0.001);
        assertEquals("OC-9", success.getStringExtra("extra_order_code"));
        assertTrue(paid());
    }

    /** A part-paid order pays only what is left; an order the server reports paid goes to the success page. */
    @Test
    public void partPaidOrderPaysTheRestAndPaidOrderNeedsNoPayment() throws Exception {
        // State 100 with 50 paid shows the total, the paid part and the rest: 199.00, 50.00,
        // 149.00.
        answerOrder(100, 199, 50);
        PayActivity activity = open();
        await("order info", () -> shown(activity).contains("CPA 全科班 | ¥199.00 | ¥50.00 | ¥149.00"));
        await("pay methods", () -> shown(activity).contains("京东支付 | 京东 | 京东白条"));
        payWith(activity, "京东支付");
        await("pay request", () -> api.count("/mobile/v2/trade/pay") == 1);
        assertTrue(api.last("/mobile/v2/trade/pay"), api.last("/mobile/v2/trade/pay").contains("money=149.0"));

        // State 200 with everything paid skips payment and goes straight to the success page.
        answerOrder(200, 199, 199);
        PayActivity paidOrder = open();
        await("success page", () -> paidOrder.isFinishing());
        Intent success = shadowOf(paidOrder).getNextStartedActivity();
        assertEquals(EnrollSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The count is still 1 from the first screen; the paid order never asks for channels.
        assertEquals("a paid order asked for pay methods", 1, api.count("/mobile/v2/trade/payment"));
    }

    /** Failures, other channels' answers and a missing WeChat never count as paid. */
    @Test
    public void failedOrForeignPayAnswersAreNotPaid() throws Exception {
        answerOrder(0, 80, 0);
        // A failed channel list makes the screen fall back to its own default channels.
        api.failWith("/mobile/v2/trade/payment", 500);
        PayActivity activity = open();
        // without the server's list the screen offers WeChat, Alipay and JD
        await("default pay methods", () -> api.count("/mobile/v2/trade/payment") > 0 && !shown(activity).contains("分期乐"));
        String methods = shown(activity);
        assertTrue(methods, methods.contains("微信支付") && methods.contains("支付宝支付") && methods.contains("京东支付"));

        JdPayAuthor.setResultForTest(JdPayAuthor.RESULT_FAIL);
        payWith(activity, "京东支付");
        await("JD failure", () -> lastToast().contains("not paid"));

        // the server's pay data for another channel than the one chosen is ignored
        JdPayAuthor.setResultForTest(JdPayAuthor.RESULT_SUCCESS);
        // Alipay data while JD is chosen: even with JD set to succeed, nothing must count as paid,
        // as the checks at the end show.
        api.answer("/mobile/v2/trade/pay", ok("{\"payUrl\":\"edu24app://aliPay?x=1\"}"));
        ScreenTestEnv.tap(activity, "立即支付");
        await("pay request", () -> api.count("/mobile/v2/trade/pay") == 2);
        LocalApi.settle();

        // WeChat: no client on this device, and a failure reported by WeChat
        api.answer("/mobile/v2/trade/pay", ok("{\"payUrl\":\"edu24app://wechatPay?appId=wx-app&prepayId=p-1&sign=s\"}"));
        payWith(activity, "微信支付");
        // No WeChat client exists under Robolectric, so the toast says so.
        await("WeChat missing", () -> lastToast().contains("微信"));
        // Posts the failure as WeChat's pay callback would.
        EventBus.getDefault().post(new PayMessage(PayMessage.Type.WX_PAY_FAIL));
        await("WeChat failure", () -> lastToast().contains("微信支付失败"));

        // the server refusing the pay request
        api.answer("/mobile/v2/trade/pay", LocalApi.error(40010, "订单已关闭"));
        ScreenTestEnv.tap(activity, "立即支付");
        await("refusal", () -> lastToast().contains("订单已关闭"));

        // Alipay (the SDK itself, with no Alipay on this device)
        api.answer("/mobile/v2/trade/pay", ok("{\"payUrl\":\"edu24app://aliPay?app_id=1&biz_content=x&sign=s\"}"));
        payWith(activity, "支付宝支付");
        // Only waits for the toast to change away from the refusal.
        await("Alipay answer", () -> !lastToast().contains("订单已关闭"));

        assertFalse(paid());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After all of this, the amount owed is still shown as 80.00.
        assertTrue(shown(activity), shown(activity).contains("¥80.00"));
    }
}
