// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** A request that needs a connection was made without one. */
public class MqttNotConnectedException extends MqttException {
    public MqttNotConnectedException() {
        super();
    }

    public MqttNotConnectedException(String message) {
        super(message);
    }
}
