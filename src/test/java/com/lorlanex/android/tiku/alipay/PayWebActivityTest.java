package com.lorlanex.android.tiku.alipay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
        assertEquals("返回 | 关闭", ScreenTestEnv.shown(cart));
        // Robolectric's web view gets no frame (its provider lays nothing out): the page it loaded is read from it
        WebView web = cart.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://cart.example/qbox/android/cart/index?zaltenex_token=pass-9001&exam=qbox_5600&"));
    }

    /** The page's script hides the back button and shows it again; the bridge calls in on its own thread. */
    @Test
    public void pageScriptHidesAndShowsTheBackButton() throws Exception {
        PayWebActivity.launch(ScreenTestEnv.caller());
        PayWebActivity cart = ScreenTestEnv.openStarted(PayWebActivity.class);
        WebView web = cart.findViewById(R.id.webView);
        Object bridge = shadowOf(web).getJavascriptInterface("injectObject");
        ExecutorService script = Executors.newSingleThreadExecutor();
        for (String call : new String[]{"hideBackButton", "showBackButto"}) {
            Method method = bridge.getClass().getMethod(call);
            method.setAccessible(true);
            script.submit(() -> method.invoke(bridge)).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(call, call.startsWith("hide") ? "关闭" : "返回 | 关闭", ScreenTestEnv.shown(cart));
        }
        script.shutdown();
    }
}
