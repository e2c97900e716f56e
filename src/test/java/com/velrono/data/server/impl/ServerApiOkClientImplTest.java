package com.velrono.data.server.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConfig;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.exception.TokenExpiredException;
import com.velrono.data.server.order.PayMethodListRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.zaltenex.android.hqdns.OkHttpHelper;
import com.zaltenex.android.hqdns.exception.HqHttpException;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The data layer's jobs: an API call through DataApiFactory reaches the server set at init, sends
 * the app's common parameters and comes back parsed, with the server's failures as errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServerApiOkClientImplTest {

    private HttpServer server;
    private int status;
    private String answer;
    private String lastRequest;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            lastRequest = URLDecoder.decode(exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery()
                    + "&" + body.toString("UTF-8"), "UTF-8");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // as the app starts the data layer: the shared HTTP client, the school config, then the
        // API host (a setting: this machine)
        OkHttpHelper.init(3, RuntimeEnvironment.getApplication());
        DataApiFactory.setConfig(DataConfig.Builder.newBuilder().setSchId(7).build());
        DataApiFactory.init("test-agent", "5.1.2-SNAPSHOT", "app-1", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** A call through the server API: parsed on success; an expired token and an HTTP failure are errors. */
    @Test
    public void serverApiCallParsesAnswerAndReportsFailures() throws Exception {
        IServerApi api = DataApiFactory.getInstance().getServerApi();
        status = 200;
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"username\":\"amy\",\"account_token\":\"t-9\"}}";
        UdbTokenRes res = api.getUdbToken("tok-1").toBlocking().first();
        assertTrue(res.isSuccessful());
        assertEquals("amy", res.data.username);
        assertEquals("t-9", res.data.account_token);
        assertTrue(lastRequest, lastRequest.startsWith("/mobile/v2/user/get_udb_token?"));
        assertTrue(lastRequest, lastRequest.contains("zaltenex_token=tok-1"));
        assertTrue(lastRequest, lastRequest.contains("_appid=app-1"));
        assertTrue(lastRequest, lastRequest.contains("_v=5.1.2"));
        assertTrue(lastRequest, lastRequest.contains("org_id=7"));

        answer = "{\"status\":{\"code\":40042,\"msg\":\"token expired\"}}";
        try {
            api.getUdbToken("tok-1").toBlocking().first();
            fail("expired token passed");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof TokenExpiredException);
        }

        status = 500;
        answer = "{}";
        try {
            api.getUdbToken("tok-1").toBlocking().first();
            fail("HTTP 500 passed");
        } catch (RuntimeException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof HqHttpException);
        }
    }

    /** A Retrofit API made by DataApiFactory adds the app's query parameters and parses the answer. */
    @Test
    public void retrofitApiAddsCommonParameters() {
        status = 200;
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":[{\"chId\":\"alipay\"},{\"chId\":\"wx\"}]}";
        PayMethodListRes res = DataApiFactory.getInstance().getRetrofitKjApi().getPayMethods("tok-2").toBlocking().first();
        assertEquals(2, res.getData().size());
        assertTrue(lastRequest, lastRequest.startsWith("/mobile/v2/trade/payment?"));
        assertTrue(lastRequest, lastRequest.contains("zaltenex_token=tok-2"));
        assertTrue(lastRequest, lastRequest.contains("_appid=app-1"));
        assertTrue(lastRequest, lastRequest.contains("schId=7"));
        assertTrue(lastRequest, lastRequest.contains("_v=5.1.2&"));
    }

    /** A material task, whose type the server sends as text ("jpg"), loads with its material. */
    @Test
    public void materialTaskWithTextTypeLoads() {
        status = 200;
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"task_id\":88,\"title\":\"讲义\","
                + "\"material\":{\"is_new_record\":false,\"id\":2987646,\"type\":\"jpg\",\"patten\":1,\"del_flag\":\"0\"}}}";
        CheckPointDetailRes res = DataApiFactory.getInstance().getServerApi().getCheckPointDetail("tok-4", 88).toBlocking().first();
        assertEquals(2987646, res.data.material.id);
        assertEquals("jpg", res.data.material.type);
    }

    /** A phase's unit list whose tasks say is_unit_test as the server's sample does (false) loads with its tasks. */
    @Test
    public void unitTaskWithBooleanUnitTestLoads() {
        status = 200;
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":[{\"unit_id\":5977,\"unit_type\":8,\"name\":\"历年真题\","
                + "\"tasks\":[{\"unit_id\":5977,\"lesson_id\":4335044,\"id\":266,\"type\":1,\"is_unit_test\":false}]}]}";
        CheckPointPhaseUnitListRes res = DataApiFactory.getInstance().getServerApi().getCheckPointPhaseUnits("tok-6", 644, 1).toBlocking().first();
        assertEquals(4335044, res.data.get(0).tasks.get(0).lesson_id);
        assertTrue(lastRequest, lastRequest.contains("phase_id=644"));
    }

    /** A paper hand-in whose time used is fractional, as the answer service sends it, leads on to its answer details. */
    @Test
    public void fractionalTimeUsedIsRead() {
        status = 200;
        answer = "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":{\"list\":{\"6001\":{\"id\":7700,\"paper_id\":6001,"
                + "\"score\":12,\"usetime\":0.75,\"answer_num\":5}},\"total\":1}}";
        DataApiFactory.getInstance().getServerApi().getPaperQuestionAnswerDetails(6001, "tok-5", 1, 6).toBlocking().first();
        assertTrue(lastRequest, lastRequest.startsWith("/qbox_api/v1/record/get_paper_answer_detail?"));
        assertTrue(lastRequest, lastRequest.contains("user_answer_id=7700"));
    }
}
