/*
 * An SSLSocketFactory for rerouted HTTPS connections. Only the layering createSocket overload
 * builds a socket. It wraps the already-connected socket using an SSLCertificateSocketFactory
 * backed by a session cache tied to HighAvailable's context. It then sets SNI to the original
 * host, enables all supported protocols, performs the handshake and checks the certificate against
 * the original host. If SNI cannot be set, it throws SNIConfigException, which makes
 * HAHttpUrlConnection stop rerouting. A failed verification throws SSLPeerUnverifiedException,
 * which marks the address dirty.
 */
package com.lorlanex.android.highavailable.connection;

import android.net.SSLCertificateSocketFactory;
import android.net.SSLSessionCache;
import android.os.Build;

import com.lorlanex.android.highavailable.HighAvailable;
import com.lorlanex.android.highavailable.log.HALog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {

    private static final String TAG = "MySSLSocketFactory";

    private String mOriginHost;

    public MySSLSocketFactory(String originHost) {
        mOriginHost = originHost;
    }

    public Socket createSocket(Socket s, String host, int port,
            boolean autoClose) throws IOException {
        HALog.debug(TAG, "createSocket " + host + ", " + port + ", " + autoClose);

        // HighAvailable.getContext throws IllegalStateException here if init was never called, so
        // init must precede any rerouted HTTPS request.
        SSLCertificateSocketFactory sf = (SSLCertificateSocketFactory) SSLCertificateSocketFactory
                .getDefault(0, new SSLSessionCache(HighAvailable.getContext()));

        // Connect over the resolved address but present the original host for SNI and certificate checks
        SSLSocket socket = (SSLSocket) sf.createSocket(s, mOriginHost, port, autoClose);
        // API 17 and above expose setHostname publicly. Older releases reach it by reflection on
        // the socket's class, and any failure there becomes an SNIConfigException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            sf.setHostname(socket, mOriginHost);
        } else {
            try {
                Method method = socket.getClass().getMethod("setHostname", String.class);
                method.invoke(socket, mOriginHost);
            } catch (Exception e) {
                String errMsg = "Cannot set hostname: " + mOriginHost;
                HALog.warn(TAG, errMsg);
                throw new SNIConfigException(errMsg, e);
            }
        }

        // Turns on every protocol the socket supports, not just its defaults.
        socket.setEnabledProtocols(socket.getSupportedProtocols());

        // getSession completes the handshake, so the certificate is checked here, before the
        // socket is handed back.
        SSLSession session = socket.getSession();
        HostnameVerifier hv = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!hv.verify(mOriginHost, session)) {
            String errMsg = "Cannot verify hostname: " + mOriginHost;
            HALog.warn(TAG, errMsg);
            throw new SSLPeerUnverifiedException(errMsg);
        }

        return socket;
    }

    /**
     * Equal when both factories carry the same origin host, or both carry null.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (MySSLSocketFactory.class != obj.getClass()) return false;
        MySSLSocketFactory other = (MySSLSocketFactory) obj;
        if (this.mOriginHost != null) {
            return this.mOriginHost.equals(other.mOriginHost);
        } else if (other.mOriginHost == null) {
            return true;
        }
        return false;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return new String[0];
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return new String[0];
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress,
            int localPort) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        return null;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return null;
    }

}
