package com.lorlanex.android.tiku;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A local HTTP server for the loaders: answers a request with the status and body last set for
 * its path (and, optionally, a text its query must contain); 404 otherwise.
 */
public class TestServer implements AutoCloseable {
    private final HttpServer server;
    private final List<String[]> answers = new CopyOnWriteArrayList<>();
    /** "path?query&body" of each request, decoded. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public TestServer() throws Exception {
        // Port 0 lets the system pick a free port, read back by url(), so concurrent servers never
        // clash on a fixed port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            String query = exchange.getRequestURI().getRawQuery();
            String path = exchange.getRequestURI().getPath();
            // Path, query and body are joined and then decoded as one string, so answerWhen and
            // last() match a form field whether it came in the URL or the body: GET /a?x=1 gives
            // "/a?x=1&", and a POST of y=2 to /a gives "/a?&y=2".
            String request = URLDecoder.decode(path + "?" + (query == null ? "" : query) + "&"
                    + body.toString("UTF-8"), "UTF-8");
            requests.add(request);
            // Fallback when no registered answer matches: status 404 with body "{}".
            String[] answer = {"", "", "404", "{}"};
            for (String[] candidate : answers) {
                // The first match wins, and answerWhen inserts at index 0, so the latest answer
                // set for a path overrides earlier ones.
                if (candidate[0].equals(path) && request.contains(candidate[1])) {
                    answer = candidate;
                    break;
                }
            }
            byte[] bytes = answer[3].getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because Chinese text
            // takes several bytes per character.
            exchange.sendResponseHeaders(Integer.parseInt(answer[2]), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void answer(String path, int status, String body) {
        answerWhen(path, "", status, body);
    }

    /** Answers requests to path whose decoded query contains the given text. */
    public void answerWhen(String path, String contains, int status, String body) {
        answers.add(0, new String[]{path, contains, String.valueOf(status), body});
    }

    /** The last request to a path, or null. */
    public String last(String path) {
        String found = null;
        for (String request : requests) {
            // Appending "?" keeps "/add" from matching "/add_collect"; the loop keeps overwriting,
            // so the latest request wins.
            if (request.startsWith(path + "?")) {
                found = request;
            }
        }
        return found;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
