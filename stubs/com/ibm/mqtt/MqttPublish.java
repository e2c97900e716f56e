// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/**
 * PUBLISH (type 3): the topic j, a 2-byte message id when QoS is above 0, and the message as
 * payload (f()), which is sent after j()'s bytes.
 */
public class MqttPublish extends MqttPacket {
    public String j;

    public MqttPublish() {
        a((short) 3);
    }

    public MqttPublish(byte[] data, int offset) {
        super(data);
        a((short) 3);
        j = MqttUtils.a(data, offset);
        int position = offset + 2 + (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
        if (getQos() > 0) {
            a((long) (MqttUtils.e(data, position) & 0xffff));
            position += 2;
        }
        setPayload(MqttUtils.a(data, position, data.length - position));
    }

    @Override
    public byte[] j() {
        byte[] body = MqttUtils.a(j);
        if (getQos() > 0) {
            body = MqttUtils.a(body, MqttUtils.a((short) d()));
        }
        a = MqttUtils.a(super.j(), body);
        a();
        return a;
    }

    @Override
    public void a(MqttProcessor processor) throws MqttException {
        processor.a(this);
    }
}
