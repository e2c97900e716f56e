package com.zaltenex.android.hqdns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HQDnsTest {

    /**
     * HQDns and OkHttpHelper take only their first init: drop what an earlier test of this JVM
     * (TikuApp's start among them) set up, so that this test's own client is the one used.
     */
    @Before
    public void setUp() throws Exception {
        // These fields are read by name through reflection, so renaming them breaks only this
        // setup, at run time.
        Field httpDns = HQDns.class.getDeclaredField("httpDns");
        httpDns.setAccessible(true);
        httpDns.set(HQDns.getInstance(), null);
        Field sharedClient = OkHttpHelper.class.getDeclaredField("sharedClient");
        sharedClient.setAccessible(true);
        // sharedClient is static, hence the null target; httpDns belongs to the HQDns instance.
        sharedClient.set(null, null);
    }

    /**
     * The app's HTTP client asks the HTTP DNS service for a host's address, sends the request
     * there under the host's name and keeps the address for the next request; a cached address
     * that has expired is fetched again when the host is pre-resolved.
     */
    @Test
    public void hostsResolveThroughHttpDns() throws Exception {
        List<String> dnsQueries = new CopyOnWriteArrayList<>();
        List<String> hostHeaders = new CopyOnWriteArrayList<>();
        HttpServer dns = server(exchange -> {
            dnsQueries.add(exchange.getRequestURI().getQuery());
            return "{\"hosts\":[{\"host\":\"x\",\"iplist\":[\"127.0.0.1\"]}]}";
        });
        HttpServer app = server(exchange -> {
            hostHeaders.add(exchange.getRequestHeaders().getFirst("Host"));
            return "hi";
        });
        try {
            Application context = RuntimeEnvironment.getApplication();
            // the DNS service's hosts are fixed in the code: the client handed to HQDns sends its
            // queries to this machine
            int dnsPort = dns.getAddress().getPort();
            // Each request keeps its path and query but goes to the local DNS server's host and
            // port.
            OkHttpClient toLocalDns = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                    chain.request().newBuilder().url(chain.request().url().newBuilder()
                            .host("127.0.0.1").port(dnsPort).build()).build())).build();
            // old.host.test is cached with an address that expired a second ago, under the keys
            // host_ip_<host> and host_ip_<host>_expire_time.
            context.getSharedPreferences("pref_dns", 0).edit()
                    .putString("host_ip_old.host.test", "[\"10.9.9.9\"]")
                    .putLong("host_ip_old.host.test_expire_time", System.currentTimeMillis() - 1000)
                    .commit();
            HQDns.getInstance().init(context, toLocalDns, "5.1.2", "app-1");
            OkHttpHelper.init(3, context);
            OkHttpClient client = OkHttpHelper.getSharedClient();

            // .test names never resolve through ordinary DNS, so this request reaches the app
            // server only through the HTTP DNS answer.
            String url = "http://api.host.test:" + app.getAddress().getPort() + "/hello";
            // Two requests make one DNS query: the second uses the kept address.
            for (int i = 0; i < 2; i++) {
                try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                    assertEquals("hi", response.body().string());
                }
            }
            assertEquals(1, dnsQueries.size());
            assertTrue(dnsQueries.get(0), dnsQueries.get(0).contains("_p=api.host.test"));
            assertTrue(dnsQueries.get(0), dnsQueries.get(0).contains("_appid=app-1"));
            assertEquals("api.host.test", hostHeaders.get(0));

            HQDns.getInstance().preResolve("old.host.test");
            // preResolve answers off the calling thread, so the new address is polled for up to 5
            // s.
            long end = System.currentTimeMillis() + 5000;
            while (HQDns.getInstance().getIpIfAllowed("old.host.test") == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            assertEquals("127.0.0.1", HQDns.getInstance().getIpIfAllowed("old.host.test"));
        } finally {
            dns.stop(0);
            app.stop(0);
        }
    }

    private interface Answer {
        String answer(com.sun.net.httpserver.HttpExchange exchange);
    }

    /**
     * Port 0 picks a free port; every path answers 200 with the given text.
     */
    private static HttpServer server(Answer answer) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = answer.answer(exchange).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }
}
