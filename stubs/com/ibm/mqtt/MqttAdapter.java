// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The transport under the client: a byte stream to the push server. */
public interface MqttAdapter {
    /** Seconds to wait for the connection to open. */
    void setConnectTimeout(int seconds);

    /** Opens the connection to tcp://host:port (or tcp://host@port). */
    void setConnection(String connection, int keepAlive) throws IOException;

    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void closeInputStream() throws IOException;

    void closeOutputStream() throws IOException;

    void close() throws IOException;
}
