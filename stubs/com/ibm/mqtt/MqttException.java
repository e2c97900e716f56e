// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** A failure of the MQTT client: a bad packet, a lost connection, a store that failed. */
public class MqttException extends Exception {
    public MqttException() {
        super();
    }

    public MqttException(String message) {
        super(message);
    }

    public MqttException(Throwable cause) {
        super(cause);
    }
}
