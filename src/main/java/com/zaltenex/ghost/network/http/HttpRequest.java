/*
 * Builds and sends a blocking HTTP request and returns the response body as a string. A Builder
 * fills one HttpRequest. Its defaults are GET, 5-second connect and read timeouts, two attempts,
 * the HAHttpUrlConnection path and no content type. execute builds the URL once. On each attempt
 * it opens a connection, applies headers and timeouts, writes a POST body and reads the reply. Any
 * IOException, including a non-200 status, starts another attempt until the count runs out. Params
 * go on the query string for GET, and into the body for POST in the form chosen by ContentType.
 */
package com.zaltenex.ghost.network.http;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /**
     * Every setter writes straight into the one request created here, and build returns that same
     * instance, so setter calls made after build still change the built request.
     */
    public static class Builder {
        private HttpRequest request;
        public Builder() {
            request = new HttpRequest();
        }

        /**
         * The path is only opened when a multipart POST is written; adding the same name again
         * replaces the earlier path.
         */
        public Builder addFile(String name, String filePath) {
            request.files.put(name, filePath);
            return this;
        }


        public Builder setUrl(String url) {
            request.url = url;
            return this;
        }

        public Builder addHeader(String name, String value) {
            request.headers.put(name, value);
            return this;
        }

        /**
         * Sent only for a POST whose content type is application_json; other modes ignore it.
         */
        public Builder setBody(byte[] body) {
            request.body = body;
            return this;
        }

        /**
         * The map holds one value per name, so adding a name twice keeps only the last value.
         */
        public Builder addParam(String name, String value) {
            request.params.put(name, value);
            return this;
        }

        public Builder setRetryCount(int count) {
            request.retryCount = count;
            return this;
        }

        public Builder setMethod(String method) {
            request.method = method;
            return this;
        }

        public Builder setReadTimeout(int timeout) {
            request.readTimeout = timeout;
            return this;
        }

        public Builder setContentType(ContentType contentType) {
            request.contentType = contentType;
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            request.connectTimeout = timeout;
            return this;
        }

        public Builder setUseHaConnection(boolean useHaConnection) {
            request.useHaConnection = useHaConnection;
            return this;
        }

        public HttpRequest build() {
            return request;
        }
    }

    /**
     * The same value is declared in the Content-Type header and written before each part, so the
     * two must stay equal for the server to split the body.
     */
    private static final String BOUNDARY = "----MyFormBoundarySMFEtUYQG6r5B920";

    private static final String CRLF = "\r\n";

    private static final String DASHES = "--";

    private Map<String, String> params;

    private Map<String, String> files;

    private String url;
    private String method;
    private int connectTimeout;
    private int readTimeout;
    /**
     * Stays null unless set, in which case no Content-Type header is added and a POST writes no
     * body.
     */
    private ContentType contentType;
    private Map<String, String> headers;
    private byte[] body;
    private int retryCount;
    private boolean useHaConnection;

    public HttpRequest() {
        params = new HashMap<>();
        files = new HashMap<>();

        method = "GET";
        headers = new HashMap<>();
        connectTimeout = 5 * 1000;
        readTimeout = 5 * 1000;

        useHaConnection = true;
        retryCount = 2;
    }

    /**
     * For GET, params are appended URL-encoded after "?", so the url must not already hold a query.
     */
    private String buildUrl() {
        String requestUrl = url;
        // 如果是GET方法，需要自己在URL上加上参数
        if (method.equalsIgnoreCase("GET")) {
            String paramString = buildParamString();
            // With no params the URL is returned unchanged, without a trailing '?'.
            if (!TextUtils.isEmpty(paramString)) {
                requestUrl += "?" + paramString;
            }
        }
        return requestUrl;
    }

    /**
     * Headers are applied first, so the Content-Type derived from contentType replaces one added
     * under that same name through addHeader.
     */
    private void applyConnectionSettings(HttpURLConnection conn) throws IOException {
        // Headers
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            conn.setRequestProperty(entry.getKey(), entry.getValue());
        }
        if (contentType == ContentType.application_json) {
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        } else if (contentType == ContentType.application_x_www_form_urlencoded) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        } else if (contentType == ContentType.multipart_form_data) {
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
        }
        // Timeout
        conn.setReadTimeout(readTimeout);
        conn.setConnectTimeout(connectTimeout);
        // Method
        conn.setRequestMethod(method);
        // Use InputStream for read
        conn.setDoInput(true);
        // Body
        if (conn.getRequestMethod().equalsIgnoreCase("POST")) {
            // Output is enabled only for POST, matching writeBody, which writes nothing for other
            // methods.
            conn.setDoOutput(true);
        }
    }

    /**
     * Blocks the calling thread. Each attempt gets a fresh connection, and the finally block
     * disconnects it even after a successful return, once the response string has been fully read.
     */
    public String execute() throws IOException {
        String requestUrl = buildUrl();

        IOException lastException = null;
        // 找到合法的地址即可返回
        int leftRetryCount = retryCount;
        do {
            // Decrementing before the attempt makes retryCount the total number of tries: with 2,
            // the first failure leaves 1 and retries, and the second leaves 0 and rethrows. A
            // count of 0 or less still allows one attempt.
            leftRetryCount --;
            // 建立一个连接
            HttpURLConnection conn = null;
            try {
                // Both branches yield an HttpURLConnection, so the settings, body and response
                // steps are shared.
                if (useHaConnection) {
                    conn = new HAHttpUrlConnection(requestUrl);
                } else {
                    URL url = new URL(requestUrl);
                    conn = (HttpURLConnection) url.openConnection();
                }
                applyConnectionSettings(conn);
                writeBody(conn);
                // A non-200 status reaches the catch as an IOException from readResponse, so it is
                // retried like a network error.
                return readResponse(conn);
            } catch (IOException e) {
                lastException = e;
                if (leftRetryCount <= 0) {
                    throw lastException;
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        } while (true);
    }

    /**
     * Keys and values are joined URL-encoded as UTF-8; an empty map gives "".
     */
    private String buildParamString() {
        StringBuilder result = new StringBuilder();
        // Pairs come out in HashMap iteration order, not in the order they were added.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (result.length() > 0) {
                result.append("&");
            }
            // String.valueOf turns a null key or value into the text "null"; for example {q: "a
            // b"} gives "q=a+b".
            result.append(encodeParam(String.valueOf(entry.getKey())));
            result.append("=");
            result.append(encodeParam(String.valueOf(entry.getValue())));
        }

        return result.toString();
    }

    /**
     * URLEncoder applies form encoding, so a space becomes '+' and '&' becomes %26; Java always
     * supports UTF-8, so the wrapping exception is not expected to occur.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes nothing unless the method is POST and a content type is set, and closes the output
     * stream before execute reads the response.
     */
    private void writeBody(URLConnection conn) throws IOException {
        OutputStream out = null;
        if (method.equalsIgnoreCase("POST")) {
            if (contentType == ContentType.application_json || contentType == ContentType.application_x_www_form_urlencoded) {
                // A JSON POST with a null body, or a form POST with no params, never opens the
                // output stream.
                byte[] content = null;
                if (contentType == ContentType.application_json) {
                    content = body;
                } else if (contentType == ContentType.application_x_www_form_urlencoded) {
                    String paramString = buildParamString();
                    if (!TextUtils.isEmpty(paramString)) {
                        // After URL encoding the string is plain ASCII, so the default charset
                        // used by getBytes does not change these bytes.
                        content = paramString.getBytes();
                    }
                }
                if (content != null) {
                    try {
                        out = conn.getOutputStream();
                        out.write(content);
                    } finally {
                        if (out != null) {
                            out.close();
                        }
                    }
                }
            }
            // Params become text parts first, then each file becomes a part with its raw bytes.
            // Every part opens with dashes plus BOUNDARY, and the body ends with dashes, BOUNDARY
            // and dashes.
            if (contentType == ContentType.multipart_form_data) {
                FileInputStream in = null;
                try {
                    out = conn.getOutputStream();
                    StringBuilder paramValue = new StringBuilder();
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        paramValue.append(DASHES).append(BOUNDARY).append(CRLF)
                                .append("Content-Disposition: form-data; name=\"")
                                .append(entry.getKey()).append("\"")
                                .append(CRLF)
                                .append(CRLF)
                                .append(entry.getValue())
                                .append(CRLF);
                    }
                    String paramString = paramValue.toString();
                    if (!TextUtils.isEmpty(paramString)) {
                        out.write(paramString.getBytes());
                    }
                    for (Map.Entry<String, String> entry : files.entrySet()) {
                        String name = entry.getKey();
                        String filePath = entry.getValue();
                        // For "dir/photo.jpg" this gives the filename "photo.jpg" and "jpg", which
                        // is written as the part's Content-Type value.
                        String[] nameArrays = splitFilePath(filePath);
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("--" + BOUNDARY + CRLF)
                                .append("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + nameArrays[0] + "\"" + CRLF)
                                .append("Content-Type:" + nameArrays[1] + CRLF + CRLF);
                        // 上传文件
                        out.write(stringBuilder.toString().getBytes());

                        try {
                            in = new FileInputStream(filePath);
                            byte[] buffer = new byte[1024];
                            int count;
                            while ((count = in.read(buffer)) != -1) {
                                out.write(buffer, 0, count);
                            }
                            out.write(CRLF.getBytes());
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                    }
                    StringBuilder sendStringBuilder = new StringBuilder();
                    sendStringBuilder.append(DASHES).append(BOUNDARY).append(DASHES);
                    out.write(sendStringBuilder.toString().getBytes());
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        }
    }

    /**
     * Only status 200 counts as success; any other, even 201 or 204, throws before the body is
     * read. The reader has no explicit charset, so the body is decoded with the platform default.
     */
    private String readResponse(HttpURLConnection conn) throws IOException {
        InputStream in = null;

        int responseStatusCode = conn.getResponseCode();
        if (responseStatusCode != HttpURLConnection.HTTP_OK) {
            throw new IOException("HTTP error code: " + responseStatusCode);
        }

        StringBuilder response = new StringBuilder();
        try {
            in = conn.getInputStream();
            Reader reader = new InputStreamReader(in);
            char[] buffer = new char[1024];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                response.append(buffer, 0, count);
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
        return response.toString();
    }

    /**
     * Returns {file name, extension}. Each stays "" when its separator is missing or at index 0,
     * and the extension is taken after the last dot, so "dir/photo.tar.gz" gives "gz".
     */
    private String[] splitFilePath(String filePath) {
        String[] result = new String[]{"", ""};
        int pathIndex = filePath.lastIndexOf("/");
        if(pathIndex > 0) {
            result[0] = filePath.substring(pathIndex + 1);
        }
        int typeIndex = filePath.lastIndexOf(".");
        if(typeIndex > 0) {
            result[1] = filePath.substring(typeIndex + 1);
        }
        return result;
    }

}
