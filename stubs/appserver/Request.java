/*
 * Part of the stand-in for the app's servers (see AppServer): one request of the app, with the
 * parameters of its query and of its form or JSON body.
 */
package appserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Request {

    public final String method;
    /** The URL's path, with repeated slashes made one. */
    public final String path;
    public final byte[] body;
    /** The query's and the form body's parameters (a JSON object body's members too), decoded. */
    public final Map<String, String> params = new LinkedHashMap<>();
    private final AppServer server;
    private final HttpExchange exchange;

    Request(AppServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.exchange = exchange;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                bytes.write(buf, 0, n);
            }
        }
        body = bytes.toByteArray();
        parse(exchange.getRequestURI().getRawQuery());
        String type = header("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(text());
        } else if (text().trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> member : json().getAsJsonObject().entrySet()) {
                JsonElement value = member.getValue();
                params.putIfAbsent(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    private void parse(String encoded) throws UnsupportedEncodingException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    public String text() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as JSON (an empty object for an empty body). */
    public JsonElement json() {
        return body.length == 0 ? new JsonObject() : JsonParser.parseString(text());
    }

    /** A parameter, or null. */
    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String orElse) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? orElse : value;
    }

    public long longParam(String name, long orElse) {
        String value = params.get(name);
        try {
            return value == null || value.isEmpty() ? orElse : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    public int intParam(String name, int orElse) {
        return (int) longParam(name, orElse);
    }

    /** The user whose passport (or token) the request carries, or null. */
    public Accounts.User user() {
        Accounts accounts = server.accounts();
        for (String name : new String[]{"passport", "token", "zaltenex_token", "edu24ol_token"}) {
            Accounts.User user = accounts.byPassport(params.get(name));
            if (user != null) {
                return user;
            }
        }
        return accounts.byPassport(header("zaltenex-token"));
    }
}
