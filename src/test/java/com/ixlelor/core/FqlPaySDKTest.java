package com.ixlelor.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixlelor.web.view.JsBridge;
import com.ixlelor.web.view.WebViewHost;
import com.ixlelor.web.view.WebViewSDKActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The payment job: the SDK must be set up, the server's init check decides whether the pay page
 * opens, and the page's answer reaches the caller when the page closes. The SDK keeps its state in
 * statics, so the cases run in name order: before set-up first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FqlPaySDKTest {

    private HttpServer server;
    private String checkAnswer;
    private final List<String> paths = new ArrayList<>();
    private final List<PayResult> results = new ArrayList<>();
    private int opened;

    private final PayCallback callback = new PayCallback() {
        @Override
        public void onOpenSuccess() {
            opened++;
        }

        @Override
        public void onPayResult(PayResult payResult) {
            results.add(payResult);
        }
    };

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the cases read it back from getAddress(),
        // so a fixed port can never clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // Only getSceneConfig gets a fixed answer; every other path, the init check included,
            // answers with whatever checkAnswer the running case has set.
            String body = path.endsWith("getSceneConfig")
                    ? "{\"result\":0,\"res_info\":\"\",\"result_rows\":{\"1022\":\"1,2\"}}" : checkAnswer;
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** A payment asked for before the SDK is set up fails, and the caller hears of it once. */
    @Test
    public void a_payBeforeInitFails() {
        FqlPaySDK.doFqlPay(new PayRequest(), callback);
        // Dispatched twice, so a result that was delivered more than once would show up as a
        // second entry.
        FqlPaySDK.dispatchPayResult();
        FqlPaySDK.dispatchPayResult();
        assertEquals(1, results.size());
        assertEquals(PayResult.FAIL, results.get(0).getCode());
        assertEquals("请先初始化SDK", results.get(0).getInfo());
    }

    /**
     * The server's init check decides: a refusal fails the payment with its reason and opens no
     * page; a pass opens the pay page on the server's URL, and the page's answer through the JS
     * bridge reaches the caller once the page closes. (One case: the SDK is set up once.)
     */
    @Test
    public void b_serverCheckDecidesAndThePageAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This is the only set-up; a_ runs before it under NAME_ASCENDING, while the statics are
        // still unset.
        FqlPaySDK.with(app).setClientId("client-1").init(false);
        assertNotNull(FqlPaySDK.getContext());
        // The SDK's server address is a setting of its network layer: point it at this machine.
        com.ixlelor.net.NetConfig.init(app).withBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");

        checkAnswer = "{\"result\":1001,\"res_info\":\"merchant closed\"}";
        FqlPaySDK.doFqlPay(new PayRequest(), callback);
        // The refusal arrives asynchronously; waitFor keeps idling the main looper until the
        // callback has fired.
        waitFor(() -> !results.isEmpty());
        assertEquals(PayResult.FAIL, results.get(0).getCode());
        assertEquals("merchant closed", results.get(0).getInfo());
        assertEquals(0, opened);
        assertTrue(paths.contains("/xin_sdk_check/sdkInitCheck"));
        // Cleared so that the passing case below sees only its own result.
        results.clear();

        String payUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/cashier";
        checkAnswer = "{\"result\":0,\"res_info\":\"\",\"result_rows\":{\"ret_code\":\"0\",\"url\":\"" + payUrl + "\"}}";
        FqlPaySDK.doFqlPay(new PayRequest(), callback);
        waitFor(() -> opened == 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewSDKActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(payUrl, intent.getStringExtra("url"));
        // A pass reports onOpenSuccess but no result yet, because the result waits for the page.
        assertTrue(results.isEmpty());

        WebViewSDKActivity page = Robolectric.buildActivity(WebViewSDKActivity.class, intent).setup().get();
        JsBridge bridge = new JsBridge(new WebViewHost(page.webView));
        assertEquals("0", bridge.isFQLAppInstalled());
        bridge.fqlPayResultWithRetCode("{\"retCode\":0,\"retInfo\":\"paid\",\"attach\":{\"order\":\"A1\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge's answer alone delivers nothing to the caller; only finishing the page
        // dispatches it.
        assertTrue(results.isEmpty());
        page.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(PayResult.SUCCESS, results.get(0).getCode());
        assertEquals("paid", results.get(0).getInfo());
        assertEquals("A1", results.get(0).getAttach().optString("order"));
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the main looper each round so posted work runs; the
     * last assert fails with "timed out" instead of hanging.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
