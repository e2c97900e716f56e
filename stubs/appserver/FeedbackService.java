/*
 * Part of the stand-in for the app's servers (see AppServer): the feedback service
 * (feedback.example/feedback.php: the text, the user, the app's version and the zipped logs) and
 * the file service's image upload (japi /api/upload/form/images), whose images it keeps and serves
 * under /files/images/. What was sent is kept for the run.
 */
package appserver;

import com.google.gson.JsonArray;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FeedbackService implements AppServer.Service {

    /** One feedback as the service received it: its form fields and the size of the log zip. */
    public static final class Feedback {
        public final Map<String, String> fields;
        public final int logBytes;

        Feedback(Map<String, String> fields, int logBytes) {
            this.fields = fields;
            this.logBytes = logBytes;
        }
    }

    public final List<Feedback> feedbacks = new ArrayList<>();
    /** The uploaded images, by the name of their URL. */
    public final Map<String, byte[]> images = new LinkedHashMap<>();
    private AppServer server;

    @Override
    public void register(AppServer server) {
        this.server = server;
        server.on("/feedback.php", this::feedback);
        server.on("/api/upload/form/images", this::upload);
    }

    private Object feedback(Request request) {
        Map<String, String> fields = new LinkedHashMap<>();
        byte[] log = new byte[0];
        for (Part part : parts(request)) {
            if (part.fileName != null) {
                log = part.bytes;
            } else {
                fields.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
            }
        }
        String content = fields.get("content");
        if (content == null || content.trim().isEmpty()) {
            return new AppServer.Reply(400, "text/plain; charset=utf-8", "no content".getBytes(StandardCharsets.UTF_8));
        }
        feedbacks.add(new Feedback(fields, log.length));
        return new AppServer.Reply(200, "text/plain; charset=utf-8", ("feedback " + feedbacks.size()).getBytes(StandardCharsets.UTF_8));
    }

    private Object upload(Request request) {
        String passport = null;
        JsonArray urls = new JsonArray();
        List<byte[]> pictures = new ArrayList<>();
        for (Part part : parts(request)) {
            if ("passport".equals(part.name)) {
                passport = new String(part.bytes, StandardCharsets.UTF_8);
            } else if (part.fileName != null) {
                pictures.add(part.bytes);
            }
        }
        if (server.accounts().byPassport(passport) == null) {
            return Json.fail(40001, "请先登录");
        }
        if (pictures.isEmpty()) {
            return Json.fail(40002, "没有图片");
        }
        for (byte[] picture : pictures) {
            String name = (images.size() + 1) + ".png";
            images.put(name, picture);
            server.on("/files/images/" + name, r -> new AppServer.Reply(200, "image/png", picture));
            urls.add(server.url() + "/files/images/" + name);
        }
        return Json.ok(Json.obj("imageUrls", urls, "errorFiles", new JsonArray()));
    }

    /** A part of a multipart/form-data body. */
    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    private static List<Part> parts(Request request) {
        List<Part> parts = new ArrayList<>();
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return parts;
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.body;
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2;
            int next = indexOf(body, boundary, start);
            if (next < 0 || start >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = attribute(headers, "name");
            part.fileName = attribute(headers, "filename");
            int end = next - 2;
            part.bytes = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, end));
            parts.add(part);
            at = next;
        }
        return parts;
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) {
            key = ";" + name + "=\"";
            at = headers.indexOf(key);
        }
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i + pattern.length <= data.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
