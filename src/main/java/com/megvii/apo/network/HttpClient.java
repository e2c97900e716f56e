/*
 * Sends a JSON POST over HttpURLConnection and returns the response body as a string, first
 * passing it through ByteTransform.transform when a secret is given; isSuccess then checks such a
 * body for code 200. request sets up the connection, writes the body, reads the input stream into
 * bytes with readAll, and closes the stream and disconnects in its finally block. The read buffer
 * and the current connection are instance fields, so each call reuses and then clears that state.
 */
package com.megvii.apo.network;

import android.content.Context;
import android.text.TextUtils;

import com.megvii.apo.util.ByteTransform;
import com.megvii.apo.util.ErrorLogger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public final class HttpClient {
    /**
     * 8 KiB read buffer reused by every readAll call on this instance.
     */
    byte[] buffer = new byte[8 * 1024];
    private Context context;
    /**
     * Both timeouts are in milliseconds: 120000 ms is two minutes.
     */
    private int connectTimeout = 120000;
    private int readTimeout = 120000;
    private HttpURLConnection connection;
    private String method;
    private String url;

    public HttpClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Copies the stream in buffer-sized chunks until read returns -1; an empty stream gives a
     * zero-length array.
     */
    private byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        while (true) {
            int read = is.read(buffer);
            if (read == -1) {
                break;
            }
            baos.write(buffer, 0, read);
        }
        byte[] content = baos.toByteArray();
        baos.close();
        return content;
    }

    /**
     * Returns null only when url is null or empty, since then no connection is made; IO errors
     * from connecting, writing or reading reach the caller after cleanup.
     */
    public final String request(String url, String data, Map<String, String> header, String secret) throws IOException {
        InputStream is = null;// input stream
        try {
            method = "POST";
            this.url = url;
            HttpURLConnection httpURLConnection = null;
            if (!TextUtils.isEmpty(method) && !TextUtils.isEmpty(this.url)) {
                if (!method.equals("GET") && !method.equals("POST")) {
                    method = "POST";
                }
                URL endPoint = new URL(this.url);
                httpURLConnection = (HttpURLConnection) endPoint.openConnection();
                // A URL beginning with https yields an HttpsURLConnection, so the cast holds; the
                // default socket factory and hostname verifier are set on it.
                if (this.url.startsWith(("https"))) {
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
                    httpsURLConnection.setSSLSocketFactory(HttpsURLConnection.getDefaultSSLSocketFactory());
                    httpsURLConnection.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                }
                httpURLConnection.setRequestMethod(method);
                httpURLConnection.setDoInput(true);
                if ("POST".equals(method)) {
                    httpURLConnection.setDoOutput(true);
                }
                httpURLConnection.setInstanceFollowRedirects(true);
                httpURLConnection.setConnectTimeout(connectTimeout);
                httpURLConnection.setReadTimeout(readTimeout);
                httpURLConnection.setRequestProperty("Pragma", "no-cache");
                httpURLConnection.setRequestProperty("Accept", "*/*");
                // These defaults are set before the caller's header map, so a map entry with the
                // same name replaces them, as setRequestProperty overwrites.
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                // user config param
                if (header != null && !header.isEmpty()) {
                    for (String h : header.keySet()) {
                        httpURLConnection.setRequestProperty(h, header.get(h));
                    }
                }
            }
            connection = httpURLConnection;
            if (httpURLConnection == null) {
                is = null;
            } else {
                if (data == null) {
                    is = httpURLConnection.getInputStream();
                } else {
                    BufferedOutputStream out = new BufferedOutputStream(httpURLConnection.getOutputStream());
                    out.write(data.getBytes());
                    out.flush();
                    out.close();
                    // getResponseCode sends the request and waits for the status line, so the code
                    // is logged before the body is read.
                    ErrorLogger.logMessage("net code : " + connection.getResponseCode()+"");
                    is = httpURLConnection.getInputStream();
                }
            }
            if (is == null)
                return null;
            // Read URL Data
            byte[] content = null;
            if (is != null) {
                content = readAll(is);
                if (content == null)
                    return null;
                // With a non-empty secret the raw bytes go to ByteTransform.transform with the
                // secret's bytes; either way the result is decoded with the platform default
                // charset.
                if (!TextUtils.isEmpty(secret)) {
                    content = ByteTransform.transform(content, secret.getBytes());
                    return new String(content);
                } else {
                    return new String(content);
                }
            }
            return null;
        } finally {
            // Cleanup failures are logged, not thrown, so they do not replace the request's own
            // result or exception.
            try {
                if (is != null)
                    is.close();
                if (connection != null) {
                    connection.disconnect();
                    connection = null;
                }
            } catch (Throwable t) {
                ErrorLogger.logError(t);
            }
        }
    }

    /**
     * Parses result as JSON and returns true only when its code value reads as 200; getString also
     * converts a numeric 200 to text. Any exception while parsing, such as malformed JSON or a
     * missing code, is logged and gives false.
     */
    public static boolean isSuccess(String result){

        try {
            JSONObject jsonObject = new JSONObject(result);
            String code = jsonObject.getString("code");
            if(code.equals("200")){
                return true;
            }else {
                return false;
            }
        } catch (Throwable t) {
            ErrorLogger.logError(t);
        }
        return false;
    }
}
