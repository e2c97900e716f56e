package xlog.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import sdk.stats.keys.StatKeys;
import sg.bigo.opensdk.log.TraceLogUploader;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class XlogUploaderTest {

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }

    /** The log files of the asked dates are zipped and posted with the upload token; the server's answer comes back. */
    @Test
    public void uploadsZipOfTheAskedDaysLogs() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StatKeys.context = app;
        File dir = new File(app.getExternalFilesDir(null), "xlog");
        dir.mkdirs();
        Files.write(new File(dir, "sdk_20240501.xlog").toPath(), "day one".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(dir, "sdk_20240502.xlog").toPath(), "day two".getBytes(StandardCharsets.UTF_8));

        final AtomicReference<String> path = new AtomicReference<>();
        final ByteArrayOutputStream posted = new ByteArrayOutputStream();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().toString());
            posted.write(readAll(exchange.getRequestBody()));
            byte[] answer = "{\"url\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();
        final List<String> results = new ArrayList<>();
        try {
            XlogUploader.upload(new XlogUploader.UploadCallback() {
                public void onResult(int statusCode, String result) {
                    results.add(statusCode + " " + result);
                }

                public void onError(int errorCode, String message, Throwable t) {
                    results.add("error " + errorCode + " " + message);
                }
            }, "0", 0, "1000", "http://127.0.0.1:" + http.getAddress().getPort(), "token-5",
                    new TraceLogUploader.DateFileFilter(Collections.singletonList("20240501")));
        } finally {
            http.stop(0);
        }

        assertEquals(Collections.singletonList("200 {\"url\":\"x\"}"), results);
        assertEquals("/file/new?bucket=applog", path.get());
        byte[] body = posted.toByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        assertTrue(text.contains("token-5"));
        int zipStart = text.indexOf("PK\u0003\u0004");
        ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(body, zipStart, body.length - zipStart));
        ZipEntry entry = zip.getNextEntry();
        assertEquals("xlog/sdk_20240501.xlog", entry.getName());
        assertEquals("day one", new String(readAll(zip), StandardCharsets.UTF_8));
        assertEquals(null, zip.getNextEntry());
    }
}
