/*
 * Implements the WebView side of failover for hosts marked dirty. Load errors that look like
 * network failures pass the failing host to DirtyHost. Later GET requests to a dirty http or https
 * host are fetched through HAHttpUrlConnection, with redirects followed by hand, and returned to
 * the WebView as a WebResourceResponse. Every path that cannot serve a request returns null, so
 * the WebView loads it normally.
 */
package com.lorlanex.android.highavailable.webview;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;
import com.lorlanex.android.highavailable.dns.DirtyHost;
import com.lorlanex.android.highavailable.log.HALog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HAWebViewClientHandler {

    private static final String TAG = "HAWebViewClientHandler";

    // As many redirects as the WebView and HttpURLConnection follow themselves.
    private static final int MAX_REDIRECTS = 20;

    public void handleLegacyError(WebView view, int errorCode, String description, String failingUrl) {
        // Below M only this legacy callback reports, and from M on only handleError does, so each
        // API level reports through one path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            reportError(errorCode, failingUrl);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void handleError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            reportError(error.getErrorCode(), request.getUrl().toString());
        }
    }

    private void reportError(int errorCode, String url) {
        HALog.info(TAG, "onReceivedError " + errorCode + ", " + url);
        // Only host-lookup, connect, timeout and I/O errors mark the host dirty; other codes are
        // only logged, and a URL that cannot be parsed is logged and ignored.
        if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                || errorCode == WebViewClient.ERROR_CONNECT
                || errorCode == WebViewClient.ERROR_TIMEOUT
                || errorCode == WebViewClient.ERROR_IO) {
            try {
                URL u = new URL(url);
                String host = u.getHost();
                DirtyHost.addDirtyHost(host);
            } catch (Exception e) {
                HALog.warn(TAG, "onReceivedError with unknown exception  " + e.getMessage());
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse interceptRequest(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        HALog.debug(TAG, "shouldInterceptRequest " + request.getMethod() + ", " + request.getUrl());
        // A request passes through unchanged unless HighAvailable is enabled, the method is GET,
        // the scheme is http or https, and the host is dirty.
        if (!HighAvailable.isEnabled()) {
            return null;
        }

        if (!request.getMethod().equalsIgnoreCase("get")) {
            return null;
        }
        String scheme = request.getUrl().getScheme();
        if (!("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return null;
        }

        String host = request.getUrl().getHost();
        if (!DirtyHost.isDirty(host)) {
            return null;
        }

        Map<String, String> headers = request.getRequestHeaders();
        String requestUrl = request.getUrl().toString();
        // Request headers are sent on the new connection and checked for a cookie on redirects.
        URLConnection connection = followRedirects(requestUrl, headers, null, 0);
        // Null here covers connection failures and redirects that were refused or went past the
        // limit.
        if (connection == null) {
            return null;
        }
        try {
            String mimeType = getMimeType(connection.getContentType());
            String encoding = "UTF-8"; // assume as utf-8 forever
            HttpURLConnection conn = (HttpURLConnection) connection;
            int resCode = conn.getResponseCode();
            String resMsg = conn.getResponseMessage();
            Set<String> resHeaders = conn.getHeaderFields().keySet();

            // A response without a Content-Type yields no intercepted response, and the WebView
            // loads the URL itself.
            if (!TextUtils.isEmpty(mimeType)) {
                // The connection's input stream is handed to the WebView, which reads it; the
                // connection is not disconnected here.
                WebResourceResponse response = new WebResourceResponse(mimeType, encoding, conn.getInputStream());
                // setStatusCodeAndReasonPhrase throws IllegalArgumentException for codes or
                // phrases it does not accept; that is caught below and null is returned.
                response.setStatusCodeAndReasonPhrase(resCode, resMsg);
                Map<String, String> responseHeaders = new HashMap<>();
                for (String key : resHeaders) {
                    // getHeaderField gives one value per name, the last one when a header repeats,
                    // because WebResourceResponse takes a single string per header.
                    responseHeaders.put(key, conn.getHeaderField(key));
                }
                response.setResponseHeaders(responseHeaders);

                return response;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            HALog.warn(TAG, "IllegalArgumentException " + e.getMessage());
        }
        return null;
    }

    private String getMimeType(String contentType) {
        if (contentType == null) {
            return null;
        }
        // Keeps the text before the first semicolon, so "text/html; charset=utf-8" gives
        // "text/html"; a value with no semicolon is returned whole.
        String[] array = contentType.split(";");
        return array[0];
    }

    private boolean hasCookie(Map<String, String> headers) {
        Set<String> keys = headers.keySet();
        // The key must be exactly "Cookie"; a header stored under another capitalization is not
        // matched.
        return keys.contains("Cookie");
    }

    /**
     * Follows 3xx responses manually by recursion, at most MAX_REDIRECTS deep. Returns null on any
     * error, a missing Location header, one redirect too many, or a redirect when the request
     * carries a cookie.
     */
    private URLConnection followRedirects(String requestUrl, Map<String, String> headers, String lastUrl, int redirects) {
        HALog.debug(TAG, "recursiveRequest " + requestUrl);
        try {
            HAHttpUrlConnection conn = new HAHttpUrlConnection(requestUrl);
            // Connect and read timeouts are 50000 ms each, for every hop.
            conn.setConnectTimeout(50000);
            conn.setReadTimeout(50000);
            // Automatic redirects are turned off so each 3xx comes back here and the cookie,
            // Location and depth checks apply.
            conn.setInstanceFollowRedirects(false);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.setRequestProperty(entry.getKey(), entry.getValue());
            }
            int responseCode = conn.getResponseCode();
            if (!isRedirectCode(responseCode)) {
                return conn;
            } else {
                // A redirect is not followed when the request carries a cookie; null makes the
                // WebView load the original request itself.
                if (hasCookie(headers)) {
                    return null;
                }
                String newUrl = conn.getHeaderField("Location");
                if (newUrl == null) {
                    newUrl = conn.getHeaderField("location");
                }
                // Depth starts at 0, and a redirect reached with redirects equal to 20 is refused,
                // so at most 20 redirects are followed.
                if (newUrl == null || redirects >= MAX_REDIRECTS) {
                    return null;
                }

                if (!newUrl.startsWith("http://") && !newUrl.startsWith("https://")) {
                    URL tempUrl = new URL(requestUrl);
                    newUrl = tempUrl.getProtocol() + "://" + tempUrl.getHost() + newUrl;
                }

                return followRedirects(newUrl, headers, requestUrl, redirects + 1);
            }
        } catch (MalformedURLException e) {
            HALog.warn(TAG, "MalformedURLException " + e.getMessage());
        } catch (IOException e) {
            HALog.warn(TAG, "IOException " + e.getMessage());
        } catch (Exception e) {
            HALog.warn(TAG, "Unknown Exception " + e.getMessage());
        }
        return null;
    }

    private boolean isRedirectCode(int code) {
        // Any status from 300 through 399 counts as a redirect.
        return code >= 300 && code < 400;
    }
}
