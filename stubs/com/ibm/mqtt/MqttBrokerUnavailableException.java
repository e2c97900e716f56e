// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** The push server could not be reached. */
public class MqttBrokerUnavailableException extends MqttException {
    public MqttBrokerUnavailableException() {
        super();
    }

    public MqttBrokerUnavailableException(String message) {
        super(message);
    }
}
