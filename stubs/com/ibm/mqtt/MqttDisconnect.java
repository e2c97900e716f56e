// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** DISCONNECT (type 14): the fixed header alone. */
public class MqttDisconnect extends MqttPacket {

    public MqttDisconnect() {
        a((short) 14);
    }

    public MqttDisconnect(byte[] data, int offset) {
        super(data);
        a((short) 14);
    }

    @Override
    public byte[] j() {
        a = super.j();
        a();
        return a;
    }

    @Override
    public void a(MqttProcessor processor) throws MqttException {
        processor.a(this);
    }
}
