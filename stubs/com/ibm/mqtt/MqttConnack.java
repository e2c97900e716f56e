// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** CONNACK (type 2): a reserved byte, then the return code k, 0 when the connection is accepted. */
public class MqttConnack extends MqttPacket {
    public int k;

    public MqttConnack() {
        a((short) 2);
    }

    public MqttConnack(byte[] data, int offset) {
        super(data);
        a((short) 2);
        if (data.length > offset + 1) {
            k = data[offset + 1] & 0xff;
        }
    }

    @Override
    public byte[] j() {
        a = MqttUtils.a(super.j(), new byte[]{0, (byte) k});
        a();
        return a;
    }

    @Override
    public void a(MqttProcessor processor) throws MqttException {
        processor.a(this);
    }
}
