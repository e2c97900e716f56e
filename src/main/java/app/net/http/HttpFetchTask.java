/*
 * Performs a blocking HTTP GET on the calling thread, reads the whole response body into memory,
 * and passes the status code and bytes to the callback. Exceptions are printed and not rethrown,
 * and the callback still runs. It gets status -1 if no response code was read and null bytes if
 * the body was not fully read. The connection is always disconnected before the callback.
 */
package app.net.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.lbs.link.LbsResponseHandler;

public final class HttpFetchTask implements Runnable {

    public final String url;

    public final NetExecutors.ResultCallback callback;

    public HttpFetchTask(String url, NetExecutors.ResultCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // url为请求的地址
        HttpURLConnection connection = null;
        int statusCode = -1;
        byte[] bytes = null;
        try {
            URL url = new URL(this.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Connecting and reading each have their own 20-second limit, so one fetch can block
            // for well over 20 seconds.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);

            connection.connect();
            statusCode = connection.getResponseCode();

            // For error statuses such as 404, getInputStream throws, so the callback gets the real
            // status code but null bytes.
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[4096];
            int n = 0;
            while ((n = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, n);
            }
            bytes = outputStream.toByteArray();
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != connection) {
                connection.disconnect();
            }
        }

        // The callback is cast to LbsResponseHandler, so any other ResultCallback implementation
        // makes this throw ClassCastException.
        if (callback != null) {
            ((LbsResponseHandler) callback).onResponse(statusCode, bytes);
        }
    }
}
