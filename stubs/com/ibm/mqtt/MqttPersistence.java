// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** Where the client keeps what must survive a restart (the project keeps its token there). */
public interface MqttPersistence {
    /** Opens the store below the given directory. */
    void open(String path) throws MqttPersistenceException;

    void close();

    /** Reads the stored value, empty when there is none. */
    String a();

    /** Replaces the stored value. */
    void a(String value);
}
