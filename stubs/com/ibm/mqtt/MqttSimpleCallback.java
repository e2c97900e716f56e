// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** What the client reports to the app. */
public interface MqttSimpleCallback {
    /** The connection to the push server was lost. */
    void connectionLost() throws Exception;

    /** A message arrived on a subscribed topic. */
    void publishArrived(String topicName, byte[] payload, int qos, boolean retained) throws Exception;

    /** An error the client could not recover from by itself, with its code. */
    void a(int code, String message);
}
