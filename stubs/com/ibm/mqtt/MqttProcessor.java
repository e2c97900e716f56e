// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** Handles each kind of received packet. */
public interface MqttProcessor {
    void a(MqttConnect packet) throws MqttException;

    void a(MqttConnack packet) throws MqttException;

    void a(MqttPublish packet) throws MqttException;

    void a(MqttPuback packet) throws MqttException;

    void a(MqttPubrec packet) throws MqttException;

    void a(MqttPubrel packet) throws MqttException;

    void a(MqttPubcomp packet) throws MqttException;

    void a(MqttSubscribe packet) throws MqttException;

    void a(MqttSuback packet) throws MqttException;

    void a(MqttUnsubscribe packet) throws MqttException;

    void a(MqttUnsuback packet) throws MqttException;

    void a(MqttPingreq packet) throws MqttException;

    void a(MqttPingresp packet) throws MqttException;

    void a(MqttDisconnect packet) throws MqttException;

    /** true when topic names may be sent compressed */
    boolean b();

    void a(MqttIsSubs packet) throws MqttException;

    void a(MqttIsSubsAck packet) throws MqttException;

    void a(MqttApplyToken packet) throws MqttException;

    void a(MqttApplyTokenAck packet) throws MqttException;

    void a(MqttLogOutAck packet) throws MqttException;

    void a(MqttUnsubackEx packet) throws MqttException;

    void a(MqttUnsubscribeEx packet) throws MqttException;

    void a(MqttSubscribeEx packet) throws MqttException;

    void a(MqttSubackEx packet) throws MqttException;

    void a(MqttDataReport packet) throws MqttException;

    void a(MqttDataReportAck packet) throws MqttException;
}
