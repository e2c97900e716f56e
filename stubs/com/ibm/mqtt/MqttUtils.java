// Stand-in for the IBM MQTT client (wmqtt, IA92, as customised by this project), which no registry
// serves: written from the project's callers in com.ibm.mqtt and com.edu.push.
package com.ibm.mqtt;

import java.nio.charset.StandardCharsets;
import java.util.Vector;

/**
 * Encoding of the packet fields: numbers big-endian (short 2 bytes, long 8 bytes), strings as
 * UTF-8 after a 2-byte length.
 */
public class MqttUtils {

    public static byte[] a(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] a(long value) {
        byte[] bytes = new byte[8];
        for (int i = 7; i >= 0; i--) {
            bytes[i] = (byte) value;
            value >>= 8;
        }
        return bytes;
    }

    /** The string with its length in front; null is sent as the empty string. */
    public static byte[] a(String value) {
        byte[] text = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[2 + text.length];
        bytes[0] = (byte) (text.length >> 8);
        bytes[1] = (byte) text.length;
        System.arraycopy(text, 0, bytes, 2, text.length);
        return bytes;
    }

    /** The string at offset, or null when the data ends before it. */
    public static String a(byte[] data, int offset) {
        if (data == null || offset + 2 > data.length) {
            return null;
        }
        int length = ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
        if (offset + 2 + length > data.length) {
            return null;
        }
        return new String(data, offset + 2, length, StandardCharsets.UTF_8);
    }

    public static long d(byte[] data, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[offset + i] & 0xff);
        }
        return value;
    }

    public static short e(byte[] data, int offset) {
        return (short) (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
    }

    public static byte[] a(byte[] first, byte[] second) {
        byte[] bytes = new byte[first.length + second.length];
        System.arraycopy(first, 0, bytes, 0, first.length);
        System.arraycopy(second, 0, bytes, first.length, second.length);
        return bytes;
    }

    public static byte[] a(byte[] data, int offset, int length) {
        byte[] bytes = new byte[Math.max(0, length)];
        System.arraycopy(data, offset, bytes, 0, bytes.length);
        return bytes;
    }

    /**
     * Topics each followed by their QoS byte, as one string per topic with the QoS digit
     * appended ("a/b" at QoS 2 gives "a/b2").
     */
    public static Vector b(byte[] data) {
        Vector topics = new Vector();
        int offset = 0;
        while (offset + 2 < data.length) {
            String topic = a(data, offset);
            if (topic == null) {
                break;
            }
            offset += 2 + (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
            int qos = offset < data.length ? data[offset] & 0x03 : 0;
            offset++;
            topics.addElement(topic + qos);
        }
        return topics;
    }

    /** The strings from offset to the end. */
    public static Vector b(byte[] data, int offset) {
        Vector strings = new Vector();
        while (offset + 2 <= data.length) {
            String value = a(data, offset);
            if (value == null) {
                break;
            }
            strings.addElement(value);
            offset += 2 + (((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff));
        }
        return strings;
    }
}
