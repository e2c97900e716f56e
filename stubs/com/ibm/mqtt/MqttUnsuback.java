// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** UNSUBACK (type 11): the 2-byte id of the message it answers. */
public class MqttUnsuback extends MqttPacket {

    public MqttUnsuback() {
        a((short) 11);
    }

    public MqttUnsuback(byte[] data, int offset) {
        super(data);
        a((short) 11);
        if (data.length >= offset + 2) {
            a((long) (MqttUtils.e(data, offset) & 0xffff));
        }
    }

    @Override
    public byte[] j() {
        a = MqttUtils.a(super.j(), MqttUtils.a((short) d()));
        a();
        return a;
    }

    @Override
    public void a(MqttProcessor processor) throws MqttException {
        processor.a(this);
    }
}
