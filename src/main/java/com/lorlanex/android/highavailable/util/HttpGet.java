/*
 * Performs one blocking HTTP GET and returns the response body as a string. A Builder fills in the
 * URL, query parameters and timeouts on a single HttpGet. execute then builds the URL with the
 * encoded query, opens a connection, applies headers, timeouts and the GET method, and reads the
 * body. It disconnects in a finally block whether or not reading succeeded.
 */
package com.lorlanex.android.highavailable.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HttpGet {

    private Map<String, String> params = new HashMap<>();
    private String url;
    private Map<String, String> headers = new HashMap<>();
    /**
     * Timeouts are in milliseconds and are handed to HttpURLConnection; 5000 applies unless the
     * Builder sets another value.
     */
    private int connectTimeout = 5000;
    private int readTimeout = 5000;

    /**
     * Names and values are URL encoded when appended, and HashMap order means parameter order
     * is not fixed.
     */
    private String buildQuery() {
        StringBuilder query = new StringBuilder();
        Iterator<Map.Entry<String, String>> iter = params.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, String> param = iter.next();
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(Uri.encode(param.getKey()));
            query.append("=");
            query.append(Uri.encode(param.getValue()));
        }
        return query.toString();
    }

    private String buildUrl() {
        String query = buildQuery();
        String url = this.url;
        if (!TextUtils.isEmpty(query)) {
            url = url + "?" + query;
        }
        return url;
    }

    public static class Builder {

        /**
         * The Builder writes straight into this one instance, and build returns it without
         * copying, so builder calls made after build still change that object.
         */
        private HttpGet httpGet;

        public Builder() {
            httpGet = new HttpGet();
        }

        public Builder url(String url) {
            httpGet.url = url;
            return this;
        }

        public Builder readTimeout(int timeout) {
            httpGet.readTimeout = timeout;
            return this;
        }

        /**
         * A repeated name replaces the earlier value, because the map holds one value per key.
         */
        public Builder param(String name, String value) {
            httpGet.params.put(name, value);
            return this;
        }

        public Builder connectTimeout(int timeout) {
            httpGet.connectTimeout = timeout;
            return this;
        }

        public HttpGet build() {
            return httpGet;
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    private void configure(HttpURLConnection conn) throws IOException {
        for (Map.Entry<String, String> header : headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connectTimeout);
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
    }

    public String execute() throws IOException {
        String url = buildUrl();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection)(new URL(url).openConnection());
            configure(conn);
            return readResponse(conn);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String readResponse(HttpURLConnection conn) throws IOException {
        int responseCode = conn.getResponseCode();
        // Any status other than 200, including other 2xx codes, becomes an IOException carrying
        // the code.
        if (responseCode != 200) {
            throw new IOException("HTTP error code: " + responseCode);
        }
        InputStream is = null;
        StringBuilder out = new StringBuilder();
        try {
            is = conn.getInputStream();
            // The reader uses the platform default charset and copies the body in 1024-char chunks
            // until read returns -1.
            Reader reader = new InputStreamReader(is);
            int len;
            char[] buffer = new char[1024];
            while ((len = reader.read(buffer)) != -1) {
                out.append(buffer, 0, len);
            }
        } finally {
            // Only the stream is closed here; execute disconnects the connection afterwards in its
            // own finally block.
            if (is != null) {
                is.close();
            }
        }
        return out.toString();
    }
}
