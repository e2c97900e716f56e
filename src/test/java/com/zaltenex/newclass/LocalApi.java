package com.zaltenex.newclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.tiku.ScreenTestEnv;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.sun.net.httpserver.HttpServer;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * Test support for the mall and exam tests: a local server standing for the app's API hosts (it
 * answers each path with the JSON a test sets, 404 otherwise, and records every request with its
 * query and form decoded), and the app connected to it with a signed-in user.
 */
public final class LocalApi {

    private final HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, Integer> statuses = new ConcurrentHashMap<>();
    private final Map<String, Function<String, String>> makers = new ConcurrentHashMap<>();
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public LocalApi() throws IOException {
        // Port 0 lets the system pick a free port, so each instance gets its own; url() reads the
        // chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[4096];
                // The whole body is read before answering, because the form fields are part of
                // what is recorded.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // The query and the form are joined by "&" and decoded once. For example, POST /a with
            // no query and form name=x is recorded as "/a?&name=x". An encoded "&" or "=" inside a
            // value reads like a separator after decoding.
            String request = URLDecoder.decode(path + "?" + (query == null ? "" : query) + "&" + body.toString("UTF-8"), "UTF-8");
            requests.add(request);
            // A maker wins over a fixed answer for the same path, and answer(path, json) leaves an
            // earlier maker in place.
            String answer = makers.containsKey(path) ? makers.get(path).apply(request) : answers.get(path);
            byte[] bytes = (answer == null ? "not found" : answer).getBytes(StandardCharsets.UTF_8);
            // A status applies only where there is an answer. Paths with neither a maker nor an
            // answer always get 404 "not found".
            exchange.sendResponseHeaders(answer == null ? 404 : statuses.getOrDefault(path, 200), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        // Exchanges run on pooled threads, which is why the maps and the request list are
        // concurrent collections.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void answer(String path, String json) {
        answers.put(path, json);
        // Setting a body drops a status set by failWith, so the path answers 200 again.
        statuses.remove(path);
    }

    /** The path answers with what the function makes of each request (path?query&form, decoded). */
    public void answer(String path, Function<String, String> maker) {
        makers.put(path, maker);
    }

    /** The path answers with this HTTP status (and the body set before, or an empty object). */
    public void failWith(String path, int status) {
        // putIfAbsent keeps a body that was set before the failure.
        answers.putIfAbsent(path, "{}");
        statuses.put(path, status);
    }

    public static String ok(String data) {
        return "{\"status\":{\"code\":0,\"msg\":\"ok\"},\"data\":" + data + "}";
    }

    public static String error(int code, String msg) {
        return "{\"status\":{\"code\":" + code + ",\"msg\":\"" + msg + "\"}}";
    }

    /** The last request to the path (path?query&form, decoded), or null. */
    public String last(String path) {
        String found = null;
        for (String r : requests) {
            // Matching on path + "?" keeps "/a" from counting "/ab". Every recorded request has
            // "?" right after its path.
            if (r.startsWith(path + "?")) {
                found = r;
            }
        }
        return found;
    }

    public int count(String path) {
        int n = 0;
        for (String r : requests) {
            if (r.startsWith(path + "?")) {
                n++;
            }
        }
        return n;
    }

    /**
     * The app as a user has it: TikuApp started and, once the privacy policy is agreed to (as on the
     * splash), its SDKs and data layer set up; then every API host is this server and user 42 is
     * signed in.
     */
    public void connectApp() {
        Application app = RuntimeEnvironment.getApplication();
        // a device has an id (the app's device id is made from it)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b8c1d9e7a3046");
        // This runs only while the policy is not yet accepted, so initPrivacySdks runs at most
        // once while the flag stays set.
        if (app instanceof TikuApp && !PrefStore.getInstance().isAcceptPolicy()) {
            PrefStore.getInstance().setAcceptPolicy(true);
            ((TikuApp) app).initPrivacySdks();
        }
        DataApiFactory.init("test-agent", "5.1.2", "app-1", url());
        DataConstant.japiBaseUrl = url();
        // Services built for an earlier server are dropped, so the next ones use this url.
        DataApiFactory.getInstance().clearApis();
        User user = new User();
        user.setId(42);
        user.setPassport("tok-42");
        UserStore.getInstance().setUser(user);
        ServiceFactory.getAccountService().clearLoginInfo();
    }

    public void stop() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        // 500 rounds with a 10 ms sleep each give at least 5 s before the timeout.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Lets pending work finish when there is nothing to wait for (e.g. to show that nothing happens). */
    public static void settle() throws InterruptedException {
        // 30 rounds of 10 ms, about 0.3 s, with no condition to stop early.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The text of the last toast (the app's toasts are views with a text inside), or "". */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        // A toast without a custom view carries its text directly.
        if (toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        StringBuilder out = new StringBuilder();
        collect(toast.getView(), out);
        return out.toString();
    }

    /** The texts drawn inside the window under the view, joined by " | ". */
    public static String texts(View view) {
        return String.join(" | ", ScreenTestEnv.texts(view));
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The text view under root drawn inside its window whose text is the given one, or null. */
    public static TextView withText(View root, String text) {
        return ScreenTestEnv.findText(root, text);
    }
}
