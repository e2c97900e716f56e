// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves. It lives here, beside the project's own classes, because it names them.
package com.ibm.mqtt;

import com.edu.common.ILogger;

/** The app's handle on one push connection. */
public interface IMqttClient {
    /** Where the client's log lines go. */
    void a(ILogger logger);

    /** Signs the context in at the push server, with the keep-alive in seconds. */
    void a(MqttContext context, short keepAlive) throws MqttException;

    /** Subscribes the user to the topics. */
    void a(long uid, String token, String[] topics) throws MqttException;

    /** Unsubscribes the user from the topics. */
    void b(long uid, String token, String[] topics) throws MqttException;

    boolean isConnected();

    void disconnect() throws MqttPersistenceException;

    /** Stops the client's thread; it cannot be used afterwards. */
    void a();
}
