// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

import java.util.Vector;

/** UNSUBSCRIBE (type 10): a 2-byte message id, then the topics. */
public class MqttUnsubscribe extends MqttPacket {
    public String[] j = new String[0];

    public MqttUnsubscribe() {
        a((short) 10);
    }

    public MqttUnsubscribe(byte[] data, int offset) {
        super(data);
        a((short) 10);
        a((long) (MqttUtils.e(data, offset) & 0xffff));
        Vector topics = MqttUtils.b(data, offset + 2);
        j = new String[topics.size()];
        for (int i = 0; i < topics.size(); i++) {
            j[i] = topics.elementAt(i).toString();
        }
    }

    @Override
    public byte[] j() {
        byte[] body = MqttUtils.a((short) d());
        for (String topic : j) {
            body = MqttUtils.a(body, MqttUtils.a(topic));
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
