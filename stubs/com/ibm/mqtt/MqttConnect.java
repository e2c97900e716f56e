// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/**
 * CONNECT (type 1): protocol "MQIsdp" version 3, the connect flags and keep-alive, then the client
 * id and, when set, the push context t (app, device, token, versions, user, status, way).
 */
public class MqttConnect extends MqttPacket {
    /** clean session */
    public boolean l;
    /** topic name compression */
    public boolean m;
    /** keep-alive in seconds */
    public short n;
    /** will flag */
    public boolean o;
    /** who connects: app, device, user and token */
    public MqttContext t = new MqttContext();

    private String clientId = "";

    public MqttConnect() {
        a((short) 1);
    }

    public void a(String clientId) {
        this.clientId = clientId == null ? "" : clientId;
    }

    @Override
    public byte[] j() {
        byte[] protocol = MqttUtils.a("MQIsdp");
        int flags = (l ? 0x02 : 0) | (o ? 0x04 : 0);
        byte[] body = MqttUtils.a(protocol, new byte[]{3, (byte) flags});
        body = MqttUtils.a(body, MqttUtils.a(n));
        body = MqttUtils.a(body, MqttUtils.a(clientId));
        if (t != null) {
            body = MqttUtils.a(body, MqttUtils.a(t.c()));
            body = MqttUtils.a(body, MqttUtils.a(t.d()));
            body = MqttUtils.a(body, MqttUtils.a(t.a()));
            body = MqttUtils.a(body, MqttUtils.a(t.b()));
            body = MqttUtils.a(body, MqttUtils.a(t.g()));
            body = MqttUtils.a(body, MqttUtils.a(t.i()));
            body = MqttUtils.a(body, new byte[]{t.e()});
            body = MqttUtils.a(body, MqttUtils.a((short) t.f()));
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
