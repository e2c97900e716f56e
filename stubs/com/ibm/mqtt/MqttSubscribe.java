// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

import java.util.Vector;

/** SUBSCRIBE (type 8): a 2-byte message id, then each topic with the QoS asked for it. */
public class MqttSubscribe extends MqttPacket {
    public String[] j = new String[0];
    public byte[] k = new byte[0];

    public MqttSubscribe() {
        a((short) 8);
    }

    public MqttSubscribe(byte[] data, int offset) {
        super(data);
        a((short) 8);
        a((long) (MqttUtils.e(data, offset) & 0xffff));
        Vector topics = MqttUtils.b(MqttUtils.a(data, offset + 2, data.length - offset - 2));
        j = new String[topics.size()];
        k = new byte[topics.size()];
        for (int i = 0; i < topics.size(); i++) {
            String topic = topics.elementAt(i).toString();
            j[i] = topic.substring(0, topic.length() - 1);
            k[i] = (byte) Character.digit(topic.charAt(topic.length() - 1), 10);
        }
    }

    @Override
    public byte[] j() {
        byte[] body = MqttUtils.a((short) d());
        for (int i = 0; i < j.length; i++) {
            body = MqttUtils.a(MqttUtils.a(body, MqttUtils.a(j[i])), new byte[]{k[i]});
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
