package sg.bigo.opensdk.libreport.statistic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import sg.bigo.opensdk.libreport.proto.LibOpenEvent;
import sg.bigo.opensdk.libreport.proto.SDKReportInfo;
import sg.bigo.opensdk.libreport.report.HttpReport;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatisticReporterTest {

    /** A finished report that the stats server can't take is kept on disk and posted whole on the next round. */
    @Test
    public void unsentReportIsKeptAndPostedLater() throws Exception {
        StatisticReporter reporter = new StatisticReporter(RuntimeEnvironment.getApplication());
        ShadowLooper looper = shadowOf(reporter.getHandlerThread().getLooper());
        HttpReport report = reporter.getReportTask().getReport();
        int closedPort;
        // A port that was free and is closed again has nothing listening on it, so the first post
        // is refused.
        try (ServerSocket unused = new ServerSocket(0)) {
            closedPort = unused.getLocalPort();
        }
        report.setBaseRemoteUrl("http://127.0.0.1:" + closedPort);

        SDKReportInfo info = new SDKReportInfo();
        info.setChannel("room-7");
        info.setUid(42);
        reporter.start(info, 1000, 0, 3000, 5);
        reporter.addEvent(new LibOpenEvent((byte) 1, (short) 3, 250));
        // stop closes the report with the audio bytes {1, 2} that the posted report must still
        // carry.
        reporter.stop(new byte[] {1, 2}, null);
        // The report task is posted by hand and the reporter's looper idled, so it runs now rather
        // than on its own schedule.
        reporter.getHandler().post(reporter.getReportTask());
        looper.idle();

        final LinkedBlockingQueue<String> posted = new LinkedBlockingQueue<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path is answered; a post to any other path gets 404 from HttpServer.
        http.createContext("/statsapi/upreport", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) > 0; ) {
                    body.write(chunk, 0, n);
                }
            }
            // The handler runs on the HTTP server's thread, so the body reaches the test thread
            // through the queue.
            posted.add(body.toString("UTF-8"));
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();
        try {
            report.setBaseRemoteUrl("http://127.0.0.1:" + http.getAddress().getPort());
            reporter.getHandler().post(reporter.getReportTask());
            looper.idle();
            // A null after 10 s means the kept report was never posted.
            String json = posted.poll(10, TimeUnit.SECONDS);
            assertNotNull(json);
            JSONArray data = new JSONObject(json).getJSONArray("data");
            // "data" holds the report one byte per array element. It is rebuilt into a
            // little-endian buffer for unmarshall.
            ByteBuffer bytes = ByteBuffer.allocate(data.length()).order(ByteOrder.LITTLE_ENDIAN);
            for (int i = 0; i < data.length(); i++) {
                bytes.put((byte) data.getInt(i));
            }
            // The flip moves the position back to 0 so unmarshall reads from the first byte.
            bytes.flip();
            SDKReportInfo sent = new SDKReportInfo();
            sent.unmarshall(bytes);
            assertEquals("room-7", sent.getChannel());
            assertEquals(42L, sent.getUid());
            assertArrayEquals(new byte[] {1, 2}, sent.getAudioData());
            assertEquals(1, sent.getCEvents().getEventList().size());
            assertEquals(3, sent.getCEvents().getEventList().get(0).getEventId());
        } finally {
            http.stop(0);
        }
    }
}
