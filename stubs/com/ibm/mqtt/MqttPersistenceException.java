// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** The client's store could not be opened, read or written. */
public class MqttPersistenceException extends MqttException {
    public MqttPersistenceException() {
        super();
    }

    public MqttPersistenceException(String message) {
        super(message);
    }
}
