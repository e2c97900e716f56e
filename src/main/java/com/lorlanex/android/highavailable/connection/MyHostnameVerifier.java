/*
 * A HostnameVerifier that ignores the hostname the connection reports, which is the substituted
 * address. It asks the platform default verifier to check the session against originHost instead.
 * equals compares instances by originHost, treating two null hosts as equal.
 */
package com.lorlanex.android.highavailable.connection;

import com.lorlanex.android.highavailable.log.HALog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class MyHostnameVerifier implements HostnameVerifier {

    private static final String TAG = "MyHostnameVerifier";

    public String originHost;

    public MyHostnameVerifier(String originHost) {
        this.originHost = originHost;
    }

    public boolean verify(String hostname, SSLSession session) {
        HALog.debug(TAG, "verify " + hostname);
        // The hostname argument is only logged; the check uses originHost.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(originHost, session);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (MyHostnameVerifier.class != obj.getClass()) return false;
        MyHostnameVerifier other = (MyHostnameVerifier) obj;
        if (this.originHost != null) {
            return this.originHost.equals(other.originHost);
        } else if (other.originHost == null) {
            return true;
        }
        return false;
    }

}
