package com.lorlanex.android.tiku.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.zaltenex.newclass.LocalApi;
import com.zaltenex.newclass.MallJourney;

import appserver.AppServer;
import appserver.OrderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The question bank's web cart (app://redirect/activeQBox) opens for the chosen exam with
 * the user's token; its pay link goes to Alipay, which answers unpaid, so the bank's order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayWebJourneyTest {

    @Test
    public void cartPaymentStaysUnpaid() throws Exception {
        AppServer server = ScreenTestEnv.startWithStandIn();
        MallJourney.home(server).finish();
        AppRedirecter.redirect(ScreenTestEnv.caller(), "app://redirect/activeQBox", null, null, null, null);
        PayWebActivity cart = MallJourney.opened(PayWebActivity.class);
        assertEquals("返回 | 关闭", MallJourney.shown(cart));
        // Robolectric's web view gets no frame (its provider lays nothing out): the page it loaded is read from it
        WebView web = cart.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        String passport = server.accounts().byId(MallJourney.USER).passport;
        assertTrue(url, url.startsWith(server.url() + "/qbox/android/cart/index?zaltenex_token=" + passport + "&exam=qbox_5600"));

        // the page as the web view gets it (Robolectric's web view loads nothing), and its Alipay link
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("href=\"(http://pay/\\?orderCode=[^\"]+&chId=Zfb)\"").matcher(page);
        assertTrue(page, link.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        MallJourney.await(() -> LocalApi.lastToast().equals("支付失败"));
        assertEquals(OrderService.UNPAID, server.service(OrderService.class).orders(MallJourney.USER).get(0).get("state").getAsInt());
    }
}
