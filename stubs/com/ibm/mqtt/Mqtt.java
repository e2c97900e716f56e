// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

/** Builds the packet object of a received packet from its type. */
public class Mqtt {

    /**
     * The packet of the given type, read from data whose variable header starts at offset.
     */
    public static MqttPacket a(byte[] data, int offset, short type) throws MqttException {
        switch (type) {
            case 2:
                return new MqttConnack(data, offset);
            case 3:
                return new MqttPublish(data, offset);
            case 4:
                return new MqttPuback(data, offset);
            case 5:
                return new MqttPubrec(data, offset);
            case 6:
                return new MqttPubrel(data, offset);
            case 7:
                return new MqttPubcomp(data, offset);
            case 8:
                return new MqttSubscribe(data, offset);
            case 9:
                return new MqttSuback(data, offset);
            case 10:
                return new MqttUnsubscribe(data, offset);
            case 11:
                return new MqttUnsuback(data, offset);
            case 12:
                return new MqttPingreq(data, offset);
            case 13:
                return new MqttPingresp(data, offset);
            case 14:
                return new MqttDisconnect(data, offset);
            case 15:
                return new MqttIsSubs(data, offset);
            case 16:
                return new MqttIsSubsAck(data, offset);
            case 17:
                return new MqttApplyToken(data, offset);
            case 18:
                return new MqttApplyTokenAck(data, offset);
            case 19:
                return new MqttLogOut(data, offset);
            case 28:
                return new MqttLogOutAck(data, offset);
            case 29:
                return new MqttSubscribeEx(data, offset);
            case 30:
                return new MqttSubackEx(data, offset);
            case 31:
                return new MqttUnsubscribeEx(data, offset);
            case 32:
                return new MqttUnsubackEx(data, offset);
            case 33:
                return new MqttDataReport(data, offset);
            case 34:
                return new MqttDataReportAck(data, offset);
            default:
                throw new MqttException("unexpected packet type " + type);
        }
    }
}
