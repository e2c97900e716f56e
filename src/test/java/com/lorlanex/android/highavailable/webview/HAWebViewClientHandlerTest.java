package com.lorlanex.android.highavailable.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.dns.CacheAddress;
import com.lorlanex.android.highavailable.dns.DirtyHost;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HAWebViewClientHandlerTest {

    /** A page of a dirty host whose server redirects it to itself: the page is handed back to the WebView. */
    @Test
    public void redirectLoopIsHandedBackToTheWebView() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger requests = new AtomicInteger();
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1:" + server.getAddress().getPort() + "/page");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            HighAvailable.init(RuntimeEnvironment.getApplication());
            DirtyHost.addDirtyHost("127.0.0.1");
            CacheAddress.addCache("127.0.0.1", Collections.singletonList("127.0.0.1"));
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/page";

            assertNull(new HAWebViewClientHandler().interceptRequest(null, get(url)));
            // the first request and 20 redirects
            assertEquals(21, requests.get());
        } finally {
            server.stop(0);
            DirtyHost.clear();
            CacheAddress.clear();
        }
    }

    private static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
