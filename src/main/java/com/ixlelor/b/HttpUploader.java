/*
 * Sends a list of JSON strings as one POST to the NetConfig URL and reports the outcome through a
 * ResultListener. upload builds the body, writeBody sends it, readResponse reads the reply
 * (unzipping gzip), and handleResponse calls onResult when the reply's result field is 0. A
 * non-2xx status, an exception or an unparsable body goes to onFailure. pendingCount carries the
 * batch size from upload to onResult. connection, pendingCount and responseCode are fields that
 * each call overwrites.
 */
package com.ixlelor.b;

import android.text.TextUtils;

import com.ixlelor.net.HttpsHelper;
import com.ixlelor.net.core.NetConfig;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 上传网络日志类
 * </pre>
 */
public class HttpUploader {

    private static final String GZIP_ENCODING = "gzip";
    protected HttpURLConnection connection;
    private int pendingCount;
    private ResultListener listener;
    private int responseCode;

    private boolean isSuccessful() {
        return this.responseCode >= 200 && this.responseCode < 300;
    }

    private void disconnect() {
        this.connection = null;
    }

    public void upload(List<String> errors, int count, boolean isImmediately) {
        // A null or empty list returns without calling the listener.
        if (errors == null || errors.size() == 0) {
            return;
        }
        this.pendingCount = count;
        JSONObject errorMsg = new JSONObject();
        try {
            // errors.toString() gives "[a, b]". Because each entry is a JSON object string, this
            // parses into a JSONArray of those objects under error_message.
            errorMsg.put("error_message", new JSONArray(errors.toString()));
        } catch (Exception e) {
            e.printStackTrace();
            if (this.listener != null) {
                this.listener.onFailure(isImmediately);
            }
            return;
        }
        try {
            this.connection = (HttpURLConnection) new URL(NetConfig.getUrl(1)).openConnection();
            // HttpsHelper configures the connection before the request settings below are applied.
            HttpsHelper.getInstance().apply(connection);
            this.connection.setDoOutput(true);
            this.connection.setDoInput(true);
            this.connection.setConnectTimeout(15000);
            this.connection.setReadTimeout(15000);
            this.connection.setUseCaches(false);
            this.connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            this.connection.setRequestProperty("User-Agent", NetConfig.getUserAgent());
            this.connection.setRequestMethod("POST");
            // getBytes uses the platform default charset, which on Android is UTF-8, matching the
            // header.
            byte[] bData = errorMsg.toString().getBytes();
            writeBody(bData);
            this.connection.connect();
            this.responseCode = this.connection.getResponseCode();
            if (isSuccessful()) {
                String response = readResponse();
                try {
                    // An empty body calls neither listener method.
                    if (!TextUtils.isEmpty(response)) {
                        handleResponse(new JSONObject(response), isImmediately);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    notifyFailure(isImmediately);
                }
            } else {
                notifyFailure(isImmediately);
            }
        } catch (Throwable e) {
            notifyFailure(isImmediately);
            e.printStackTrace();
        }
    }

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    private String readResponse() throws Exception {
        InputStream is = this.connection.getInputStream();
        // The stream is wrapped only when the server declares gzip content encoding.
        if (GZIP_ENCODING.equals(this.connection.getContentEncoding())) {
            is = new GZIPInputStream(is);
        }
        StringBuilder responseStr = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        while (true) {
            String line = br.readLine();
            if (line == null) {
                break;
            }
            responseStr.append(line);
        }
        String response = responseStr.toString();
        br.close();
        is.close();
        // Strips a leading byte-order mark so that the JSONObject parse sees plain JSON.
        if (response.startsWith("\ufeff")) {
            response = response.substring(1);
        }
        return response;
    }

    private void writeBody(byte[] jsonArray) throws Exception {
        OutputStream os = this.connection.getOutputStream();
        os.write(jsonArray);
        os.flush();
        os.close();
    }

    private void handleResponse(JSONObject response, boolean isImmediately) {
        disconnect();
        try {
            // optInt returns 0 when result is missing, so a body without that field counts as
            // success. Any other value calls no listener method.
            if (response.optInt("result") == 0) {
                if (this.listener != null) {
                    this.listener.onResult(this.pendingCount, isImmediately);
                }
            }
        } catch (Exception e) {
            if (this.listener != null) {
                this.listener.onFailure(isImmediately);
            }
        }
    }

    protected void notifyFailure(boolean isImmediately) {
        disconnect();
        if (this.listener != null) {
            this.listener.onFailure(isImmediately);
        }
    }

    /**
     * onResult receives the count that was passed to upload. Both methods carry isImmediately so
     * the manager can ignore immediate sends.
     */
    interface ResultListener {
        void onFailure(boolean isImmediately);
        void onResult(int size, boolean isImmediately);
    }
}
