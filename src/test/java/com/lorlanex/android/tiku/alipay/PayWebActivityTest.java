package com.lorlanex.android.tiku.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayWebActivityTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        ScreenTestEnv.start(server);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The cart (opened from the mine tab through the router) is the exam's cart page for the user. */
    @Test
    public void cartOpensTheCartPageOfTheUsersExam() {
        PayWebActivity.launch(ScreenTestEnv.caller());
        PayWebActivity cart = ScreenTestEnv.openStarted(PayWebActivity.class);
        // Only the title bar's two texts are shown, since the web view lays nothing out.
        assertEquals("返回 | 关闭", ScreenTestEnv.shown(cart));
        // Robolectric's web view gets no frame (its provider lays nothing out): the page it loaded is read from it
        WebView web = cart.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // Checked with startsWith because further query parameters follow the exam.
        assertTrue(url, url.startsWith("http://cart.example/qbox/android/cart/index?zaltenex_token=pass-9001&exam=qbox_5600&"));
    }
}
