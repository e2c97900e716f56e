// Stand-in for the IBM MQTT client (wmqtt, IA92) as customised by this project, which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

import java.io.Serializable;

/**
 * One packet of the push protocol: MQTT 3.1 packets in the project's framing. A packet starts
 * with a 3-byte fixed header (the message type as a 2-byte number, then the flags DUP, QoS and
 * RETAIN as in MQTT), then the remaining length in MQTT's variable-length encoding (7 bits a byte,
 * low group first), then the variable header and payload. Subclasses build their bytes in {@link #a}
 * behind the 3 header bytes of {@link #j()} and call {@link #a()} to insert the length.
 */
public abstract class MqttPacket implements Serializable {

    /** the packet's bytes, built by j() */
    public byte[] a;

    private short msgType;
    private long msgId;
    private int qos;
    private boolean retain;
    private boolean dup;
    private byte[] payload;

    public MqttPacket() {
    }

    /** Reads the fixed header of a received packet. */
    public MqttPacket(byte[] data) {
        a = data;
        if (data != null && data.length >= 3) {
            msgType = (short) (((data[0] & 0xff) << 8) | (data[1] & 0xff));
            dup = (data[2] & 0x08) != 0;
            qos = (data[2] >> 1) & 0x03;
            retain = (data[2] & 0x01) != 0;
        }
    }

    public void a(short msgType) {
        this.msgType = msgType;
    }

    public short getMsgType() {
        return msgType;
    }

    public void a(long msgId) {
        this.msgId = msgId;
    }

    public long d() {
        return msgId;
    }

    /** Marks the packet as sent again (DUP). */
    public void a(boolean dup) {
        this.dup = dup;
    }

    public int getQos() {
        return qos;
    }

    public void setQos(int qos) {
        this.qos = qos;
    }

    public boolean isRetain() {
        return retain;
    }

    /** The application data of the packet, sent after j()'s bytes; null for most packets. */
    public byte[] f() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /** The 3 bytes of the fixed header; subclasses append their fields. */
    public byte[] j() {
        int flags = (dup ? 0x08 : 0) | ((qos & 0x03) << 1) | (retain ? 0x01 : 0);
        return new byte[]{(byte) (msgType >> 8), (byte) msgType, (byte) flags};
    }

    /**
     * Inserts the remaining length behind the 3 header bytes of {@link #a}; the payload of f(),
     * sent after these bytes, counts in it.
     */
    public void a() {
        byte[] body = a;
        int remaining = body.length - 3 + (payload == null ? 0 : payload.length);
        byte[] length = encodeLength(remaining);
        byte[] packet = new byte[body.length + length.length];
        System.arraycopy(body, 0, packet, 0, 3);
        System.arraycopy(length, 0, packet, 3, length.length);
        System.arraycopy(body, 3, packet, 3 + length.length, body.length - 3);
        a = packet;
    }

    static byte[] encodeLength(int length) {
        byte[] buffer = new byte[4];
        int count = 0;
        do {
            int digit = length % 128;
            length /= 128;
            if (length > 0) {
                digit |= 0x80;
            }
            buffer[count++] = (byte) digit;
        } while (length > 0 && count < 4);
        byte[] bytes = new byte[count];
        System.arraycopy(buffer, 0, bytes, 0, count);
        return bytes;
    }

    /** Hands the packet to the processor's method for its type. */
    public abstract void a(MqttProcessor processor) throws MqttException;
}
