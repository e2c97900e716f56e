/*
 * Wraps an HttpURLConnection. When rerouting is enabled and DirtyHost marks the host dirty, it
 * swaps the hostname in the URL for an address from DnsManager and opens the inner connection to
 * that address instead. The Host header, hostname verifier and SSL socket factory then carry the
 * original name, so the server and the certificate check still see it. Every other method forwards
 * to the inner connection. Those that can throw IOException first pass the exception to
 * handleIOException and then rethrow it. That handler records the host, or the host/address pair,
 * as dirty; on SNIConfigException it instead turns rerouting off for all later instances.
 */
package com.lorlanex.android.highavailable.connection;

import android.text.TextUtils;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.dns.DirtyAddress;
import com.lorlanex.android.highavailable.dns.DirtyHost;
import com.lorlanex.android.highavailable.dns.DnsManager;
import com.lorlanex.android.highavailable.log.HALog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.Permission;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;

public class HAHttpUrlConnection extends HttpURLConnection {

    private static final String TAG = "HAHttpUrlConnection";

    /**
     * Static and shared by every instance; once handleIOException sets it, nothing here clears it,
     * so each later constructor skips the address lookup.
     */
    private static boolean sSNIExceptionOccurred;

    /**
     * All overridden methods delegate to this connection; the superclass only receives the
     * original URL.
     */
    private HttpURLConnection mConnection;
    private String mHost;
    /**
     * Stays null when no replacement address was applied, and reportDirtyData branches on exactly
     * that.
     */
    private String mAddress;

    public HAHttpUrlConnection(String spec) throws IOException {
        super(new URL(spec));

        // Taken from the original spec, before any rewrite.
        mHost = new URL(spec).getHost();
        String address = null;
        // The lookup runs only when all three hold: rerouting is enabled, no SNI failure has been
        // seen and the host is currently dirty.
        if (HighAvailable.isEnabled() && !sSNIExceptionOccurred && DirtyHost.isDirty(mHost)) {
            address = DnsManager.getFirstAddress(mHost);
        }

        if (!TextUtils.isEmpty(address)) {
            mAddress = address;
            spec = spec.replaceFirst(mHost, mAddress);
            HALog.debug(TAG, "new url: " + spec);
        }

        URL url = new URL(spec);

        mConnection = (HttpURLConnection) url.openConnection();
        if (!TextUtils.isEmpty(address)) {
            // The URL now names only the address, so this header restores the original name for
            // the server.
            mConnection.setRequestProperty("Host", mHost);

            // For HTTPS, the URL host is now the address, so the verifier and the socket factory
            // are given mHost to check the certificate and set SNI against the real name.
            if (mConnection instanceof HttpsURLConnection) {
                HttpsURLConnection c = (HttpsURLConnection) mConnection;
                c.setHostnameVerifier(new MyHostnameVerifier(mHost));
                c.setSSLSocketFactory(new MySSLSocketFactory(mHost));
            }
        }
    }

    /**
     * Unknown host, connect, timeout and unverified-peer failures mark dirty data.
     * SNIConfigException only sets the static flag. Any other IOException is rethrown by the
     * caller without being recorded.
     */
    private void handleIOException(IOException e) {
        if (e instanceof UnknownHostException) {
            HALog.warn(TAG, mHost + ", " + mAddress + ",UnknownHostException " + e.getMessage());
            reportDirtyData();
        } else if (e instanceof ConnectException) {
            HALog.warn(TAG, mHost + ", " + mAddress + ",ConnectException " + e.getMessage());
            reportDirtyData();
        } else if (e instanceof SocketTimeoutException) {
            HALog.warn(TAG, mHost + ", " + mAddress + ",SocketTimeoutException " + e.getMessage());
            reportDirtyData();
        } else if (e instanceof SSLPeerUnverifiedException) {
            HALog.warn(TAG, mHost + ", " + mAddress + ",SSLPeerUnverifiedException " + e.getMessage());
            reportDirtyData();
        } else if (e instanceof SNIConfigException) {
            HALog.warn(TAG, mHost + ", " + mAddress + ",SNIConfigException " + e.getMessage());
            // Affects only connections created after this point; the current instance keeps its
            // rerouted URL.
            sSNIExceptionOccurred = true;
        }
    }

    /**
     * With no rerouted address, the hostname itself is marked dirty, which makes the next
     * constructor for that host look up an address. With one, the specific host/address pair is
     * recorded instead.
     */
    private void reportDirtyData() {
        if (TextUtils.isEmpty(mAddress)) {
            DirtyHost.addDirtyHost(mHost);
        } else {
            DirtyAddress.addDirtyAddress(mHost, mAddress);
        }
    }

    public void addRequestProperty(String field, String newValue) {
        mConnection.addRequestProperty(field, newValue);
    }

    /**
     * The pattern repeated below: record the failure, then rethrow the same exception so the
     * caller sees it unchanged.
     */
    public void connect() throws IOException {
        try {
            mConnection.connect();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public void disconnect() {
        mConnection.disconnect();
    }

    public boolean getAllowUserInteraction() {
        return mConnection.getAllowUserInteraction();
    }

    public int getConnectTimeout() {
        return mConnection.getConnectTimeout();
    }

    public Object getContent() throws IOException {
        try {
            return mConnection.getContent();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public Object getContent(Class[] types) throws IOException {
        try {
            return mConnection.getContent(types);
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public String getContentEncoding() {
        return mConnection.getContentEncoding();
    }

    public int getContentLength() {
        return mConnection.getContentLength();
    }

    public String getContentType() {
        return mConnection.getContentType();
    }

    public long getDate() {
        return mConnection.getDate();
    }

    public boolean getDefaultUseCaches() {
        return mConnection.getDefaultUseCaches();
    }

    public boolean getDoInput() {
        return mConnection.getDoInput();
    }

    public boolean getDoOutput() {
        return mConnection.getDoOutput();
    }

    public InputStream getErrorStream() {
        return mConnection.getErrorStream();
    }

    public long getExpiration() {
        return mConnection.getExpiration();
    }

    public String getHeaderField(String key) {
        return mConnection.getHeaderField(key);
    }

    public long getHeaderFieldDate(String field, long defaultValue) {
        return mConnection.getHeaderFieldDate(field, defaultValue);
    }

    public int getHeaderFieldInt(String field, int defaultValue) {
        return mConnection.getHeaderFieldInt(field, defaultValue);
    }

    public String getHeaderFieldKey(int position) {
        return mConnection.getHeaderFieldKey(position);
    }

    public Map<String, List<String>> getHeaderFields() {
        return mConnection.getHeaderFields();
    }

    public long getIfModifiedSince() {
        return mConnection.getIfModifiedSince();
    }

    public InputStream getInputStream() throws IOException {
        try {
            return mConnection.getInputStream();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public boolean getInstanceFollowRedirects() {
        return mConnection.getInstanceFollowRedirects();
    }

    public long getLastModified() {
        return mConnection.getLastModified();
    }

    public OutputStream getOutputStream() throws IOException {
        try {
            return mConnection.getOutputStream();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public Permission getPermission() throws IOException {
        try {
            return mConnection.getPermission();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public int getReadTimeout() {
        return mConnection.getReadTimeout();
    }

    public String getRequestMethod() {
        return mConnection.getRequestMethod();
    }

    public Map<String, List<String>> getRequestProperties() {
        return mConnection.getRequestProperties();
    }

    public String getRequestProperty(String field) {
        return mConnection.getRequestProperty(field);
    }

    /**
     * HttpURLConnection connects implicitly here when connect was not called, so connection
     * failures can surface through this path and are recorded too.
     */
    public int getResponseCode() throws IOException {
        try {
            return mConnection.getResponseCode();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public String getResponseMessage() throws IOException {
        try {
            return mConnection.getResponseMessage();
        } catch (IOException e) {
            handleIOException(e);
            throw e;
        }
    }

    public URL getURL() {
        return mConnection.getURL();
    }

    public boolean getUseCaches() {
        return mConnection.getUseCaches();
    }

    public void setAllowUserInteraction(boolean newValue) {
        mConnection.setAllowUserInteraction(newValue);
    }

    public void setChunkedStreamingMode(int chunkLength) {
        mConnection.setChunkedStreamingMode(chunkLength);
    }

    public void setConnectTimeout(int timeoutMillis) {
        mConnection.setConnectTimeout(timeoutMillis);
    }

    public void setDefaultUseCaches(boolean newValue) {
        mConnection.setDefaultUseCaches(newValue);
    }

    public void setDoInput(boolean newValue) {
        mConnection.setDoInput(newValue);
    }

    public void setDoOutput(boolean newValue) {
        mConnection.setDoOutput(newValue);
    }

    public void setFixedLengthStreamingMode(int contentLength) {
        mConnection.setFixedLengthStreamingMode(contentLength);
    }

    public void setIfModifiedSince(long newValue) {
        mConnection.setIfModifiedSince(newValue);
    }

    public void setInstanceFollowRedirects(boolean followRedirects) {
        mConnection.setInstanceFollowRedirects(followRedirects);
    }

    public void setReadTimeout(int timeoutMillis) {
        mConnection.setReadTimeout(timeoutMillis);
    }

    public void setRequestMethod(String method) throws ProtocolException {
        mConnection.setRequestMethod(method);
    }

    public void setRequestProperty(String field, String newValue) {
        mConnection.setRequestProperty(field, newValue);
    }

    public void setUseCaches(boolean newValue) {
        mConnection.setUseCaches(newValue);
    }

    public String toString() {
        return mConnection.toString();
    }

    public boolean usingProxy() {
        return mConnection.usingProxy();
    }

    public String getHeaderField(int pos) {
        return mConnection.getHeaderField(pos);
    }

}
