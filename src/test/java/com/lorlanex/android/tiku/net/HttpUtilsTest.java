package com.lorlanex.android.tiku.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/** The PUT of HttpUtils.doHttpPut, against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpUtilsTest {

    /** A server that compresses its answer with gzip, as the request allows, is read as the text it sent. */
    @Test
    public void gzipAnswerIsReadAsText() throws Exception {
        String json = "{\"status\":{\"code\":0},\"data\":\"saved\"}";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            while (exchange.getRequestBody().read() >= 0) {
            }
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write(json.getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, zipped.size());
            try (OutputStream out = exchange.getResponseBody()) {
                zipped.writeTo(out);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/record";
            assertEquals(json, HttpUtils.doHttpPut(url, "id=1"));
        } finally {
            server.stop(0);
        }
    }
}
