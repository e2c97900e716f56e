// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** SUBACK (type 9): a 2-byte message id, then the QoS granted for each topic. */
public class MqttSuback extends MqttPacket {
    public byte[] j = new byte[0];

    public MqttSuback() {
        a((short) 9);
    }

    public MqttSuback(byte[] data, int offset) {
        super(data);
        a((short) 9);
        a((long) (MqttUtils.e(data, offset) & 0xffff));
        j = MqttUtils.a(data, offset + 2, data.length - offset - 2);
    }

    @Override
    public byte[] j() {
        a = MqttUtils.a(MqttUtils.a(super.j(), MqttUtils.a((short) d())), j);
        a();
        return a;
    }

    @Override
    public void a(MqttProcessor processor) throws MqttException {
        processor.a(this);
    }
}
