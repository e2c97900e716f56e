// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** PINGREQ (type 12): the fixed header alone. */
public class MqttPingreq extends MqttPacket {

    public MqttPingreq() {
        a((short) 12);
    }

    public MqttPingreq(byte[] data, int offset) {
        super(data);
        a((short) 12);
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
