// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt.j2se;

import com.ibm.mqtt.MqttAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/** The transport over a java.net socket. */
public class MqttJavaNetSocket implements MqttAdapter {
    private Socket socket;
    private int connectTimeoutSeconds = 5;

    @Override
    public void setConnectTimeout(int seconds) {
        connectTimeoutSeconds = seconds;
    }

    @Override
    public void setConnection(String connection, int keepAlive) throws IOException {
        String address = connection.startsWith("tcp://") ? connection.substring(6) : connection;
        int sep = address.lastIndexOf(':');
        if (sep < 0) {
            sep = address.indexOf('@');
        }
        if (sep < 0) {
            throw new IOException("no port in " + connection);
        }
        String host = address.substring(0, sep);
        int port;
        try {
            port = Integer.parseInt(address.substring(sep + 1));
        } catch (NumberFormatException e) {
            throw new IOException("bad port in " + connection);
        }
        socket = new Socket();
        if (keepAlive > 0) {
            socket.setKeepAlive(true);
        }
        socket.connect(new InetSocketAddress(host, port), connectTimeoutSeconds * 1000);
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }

    @Override
    public void closeInputStream() throws IOException {
        if (socket != null && !socket.isClosed()) {
            socket.shutdownInput();
        }
    }

    @Override
    public void closeOutputStream() throws IOException {
        if (socket != null && !socket.isClosed()) {
            socket.shutdownOutput();
        }
    }

    @Override
    public void close() throws IOException {
        if (socket != null) {
            socket.close();
        }
    }
}
