/*
 * Frames and exchanges MQTT-style packets over a socket whose implementation class is loaded by
 * reflection. Calls must come in this order: initSocket, then connect, then any mix of sendPacket
 * and readPacket, then disconnect. The adapter, the two data streams and the connected flag are
 * shared by all methods, and every I/O failure tears them down through disconnect. readPacket
 * gathers one whole frame, picks a packet class by its two-byte command in decodePacket, and
 * copies only a result code into the caller's packet. Every public operation reports its outcome
 * as an int: 0 for success and a 100xx code otherwise.
 */
package com.edu.push;

import com.edu.common.Trace;
import com.ibm.mqtt.MqttAdapter;
import com.ibm.mqtt.MqttApplyToken;
import com.ibm.mqtt.MqttApplyTokenAck;
import com.ibm.mqtt.MqttConnack;
import com.ibm.mqtt.MqttDataReportAck;
import com.ibm.mqtt.MqttException;
import com.ibm.mqtt.MqttIsSubs;
import com.ibm.mqtt.MqttIsSubsAck;
import com.ibm.mqtt.MqttLogOut;
import com.ibm.mqtt.MqttLogOutAck;
import com.ibm.mqtt.MqttPacket;
import com.ibm.mqtt.MqttPingreq;
import com.ibm.mqtt.MqttPingresp;
import com.ibm.mqtt.MqttPuback;
import com.ibm.mqtt.MqttPubcomp;
import com.ibm.mqtt.MqttPublish;
import com.ibm.mqtt.MqttPubrec;
import com.ibm.mqtt.MqttPubrel;
import com.ibm.mqtt.MqttSuback;
import com.ibm.mqtt.MqttSubackEx;
import com.ibm.mqtt.MqttSubscribe;
import com.ibm.mqtt.MqttSubscribeEx;
import com.ibm.mqtt.MqttUnsuback;
import com.ibm.mqtt.MqttUnsubackEx;
import com.ibm.mqtt.MqttUnsubscribe;
import com.ibm.mqtt.MqttUnsubscribeEx;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TcpSocket
{

    /**
     * Commands 28 to 34 extend the standard set numbered 0x01 to 0x13. Every value must stay
     * distinct because decodePacket switches on them, and duplicate case labels would not compile.
     */
    public static final short CMD_LOGOUT_ACK = 28; // 标准协议外的数据包, 非标准协议后面的数字不能重复

    public static final short CMD_SUBSCRIBE_EX = 29; // 标准协议外的数据包
    public static final short CMD_SUBACK_EX = 30; // 标准协议外的数据包
    public static final short CMD_UNSUBSCRIBE_EX = 31; // 标准协议外的数据包
    public static final short CMD_UNSUBACK_EX = 32; // 标准协议外的数据包

    public static final short CMD_RESERVED = 33; // 标准协议外的数据包, 非标准协议和标准协议,后面的数字不能重复
    public static final short CMD_DATA_REPORT_ACK = 34; // 服务器主动下发的数据包
    public static final short CMD_CONNECT = 0x01; // 客户端请求连接
    public static final short CMD_CONNACK = 0x02; // 连接确认
    public static final short CMD_PUBLISH = 0x03; // 客户端发送数据PUBLISH消息
    public static final short CMD_PUBACK = 0x04; // PUBLISH消息确认
    public static final short CMD_PUBREC = 0x05; // 发布收到（保证交付第一步）
    public static final short CMD_PUBREL = 0x06; // 发布释放（保证交付第二步）
    public static final short CMD_PUBCOMP = 0x07; // 发布完成（保证交付第三步）

    public static final short CMD_SUBSCRIBE = 0x08; // 客户端订阅SUBCRIBE消息
    public static final short CMD_SUBACK = 0x09; // SUBSCRIBE消息确认
    public static final short CMD_UNSUBSCRIBE = 0x0a; // 取消订阅SUBCRIBE消息
    public static final short CMD_UNSUBACK = 0x0b; // UNSUBSCRIBE消息确认

    public static final short CMD_PINGREQ = 0x0c; // 心跳数据包
    public static final short CMD_PINGRESP = 0x0d; // 心跳数据包回应

    public static final short CMD_DISCONNECT = 0x0e;

    public static final short CMD_IS_SUBS = 0x0f; // 检测是否已订阅
    public static final short CMD_IS_SUBS_ACK = 0x10;

    public static final short CMD_APPLY_TOKEN = 0x11; // 申请tcpToken
    public static final short CMD_APPLY_TOKEN_ACK = 0x12;

    public static final short CMD_LOGOUT = 0x13; // 退出登录

    private String url;
    /**
     * Set by initSocket. connect builds a fresh adapter from it on each call, so connect fails
     * with 10014 if initSocket was never called.
     */
    private Class socketClass = null;
    private MqttAdapter adapter = null;

    private DataInputStream inputStream = null;
    private DataOutputStream outputStream = null;
    /**
     * True only between a successful connect and the next disconnect. While it is false,
     * sendPacket and readPacket return 10013, and readPacket's loops stop as soon as a failure
     * clears it.
     */
    private boolean connected = false;
    /**
     * Passed to the adapter on connect. The default of 5 applies until initSocket overwrites it.
     */
    private int connectTimeout = 5;

    // 加载socket实现类
    public int initSocket(int timeout)
    {
        // The timeout is stored before the class lookup, so even a failed lookup (10012) leaves
        // the new timeout in place.
        try {
            connectTimeout = timeout;
            socketClass = Class.forName("com.ibm.mqtt.j2se.MqttJavaNetSocket");
        } catch (ClassNotFoundException e) {
            Trace.log(4, "ClassNotFoundException: " + e.getMessage());
            return 10012;
        }
        return 0;
    }

    /**
     * Writes the packet's header bytes before its payload and flushes once; either part may be
     * null and is then skipped. Any failure drops the whole connection, so a caller that gets
     * 10016 or 10018 must connect again before sending.
     */
    public int sendPacket(final MqttPacket packet)
    {
        if (outputStream == null || connected == false) {
            return 10013;
        }

        if (packet == null) {
            return 10015;
        }

        try {
            byte[] payload = packet.f();
            byte[] header = packet.j();
            packet.a(true);
            if (header != null) outputStream.write(header);
            if (payload != null) outputStream.write(payload);
            outputStream.flush();
            return 0;
        } catch (IOException e) {
            Trace.log(4, "" + e.getMessage());
            disconnect();
            return 10016;
        } catch (Exception e) {
            Trace.log(4, "" + e.getMessage());
            disconnect();
            return 10018;
        }


    }

    /**
     * The connected flag is set only after both streams have been wrapped. A missing initSocket
     * surfaces here as an exception and yields 10014 after cleanup; I/O trouble yields 10002.
     */
    public int connect(String url)
    {
        Trace.log(2, "connect url(" + url + ")");
        try {
            this.url = url;
            this.adapter = (MqttAdapter) socketClass.newInstance();
            adapter.setConnectTimeout(connectTimeout);
            adapter.setConnection(this.url, 0);
            inputStream = new DataInputStream(adapter.getInputStream());
            outputStream = new DataOutputStream(adapter.getOutputStream());
            this.connected = true;
        } catch (IOException e) {
            Trace.log(4, "IOException: " + e.getMessage());
            disconnect();
            return 10002;
        } catch (Exception e) {
            Trace.log(4, "Exception: " + e.getMessage());
            disconnect();
            return 10014;
        }
        Trace.log(2, "connect end.");
        return 0;
    }

    public boolean isConnected()
    {
        return connected;
    }

    /**
     * Closes output, then input, then the adapter, nulling each reference after its step. It can
     * be called repeatedly because every step checks for null. If a close throws, the later steps
     * are skipped, but connected is still cleared.
     */
    public void disconnect()
    {
        try {
            if (outputStream != null && adapter != null) {
                adapter.closeOutputStream();
            }
            outputStream = null;

            if (inputStream != null && adapter != null) {
                adapter.closeInputStream();
            }
            inputStream = null;

            if (adapter != null) {
                adapter.close();
            }
            adapter = null;
        } catch (IOException e) {
            Trace.log(4, "disconnect IOException:" + e.getMessage());
        } catch (Exception e) {
            Trace.log(4, "disconnect Exception:" + e.getMessage());
        }
        this.connected = false;
    }

    /**
     * Reads one frame: a fixed three-byte header, then one to four remaining-length bytes, then
     * the body. Example: the header followed by length bytes 0xC1 0x02 gives 65 + 2*128 = 321,
     * packetLengthSize 5 and a 326-byte buffer. Returns 0 even when the decoded type does not
     * match the caller's packet, which is then left untouched.
     */
    public int readPacket(MqttPacket packet)
    {
        int remainLength;

        // Holds the three header bytes plus at most four length bytes, which caps the size of the
        // length field.
        byte[] buff = new byte[7];
        short packetType;

        int expectedLength = 3;

        if (inputStream == null || connected == false) {
            return 10013;
        }

        // BEGIN 读取头
        int totalSize = 0;
        int offset = 0;
        int size = expectedLength;
        int readSize = 0;

        // Loops until exactly three header bytes have arrived. A read may return fewer bytes than
        // asked, so offset and size are moved on by what came.
        while (connected) {

            if (readSize > 0) {
                offset += readSize;
                if (offset >= expectedLength) {
                    offset = expectedLength - 1;
                }

                size -= readSize;
                if (size < 0) {
                    size = 0;
                }
            }

            try {
                Trace.log(1, "read offset(" + offset + ") size(" + size + ") hadRead(" + totalSize + ")");
                readSize = inputStream.read(buff, offset, size);
            } catch (Exception e) {
                Trace.log(4, "read header exception:" + e.getMessage());
                disconnect();
                return 10017;
            }

            // A running total outside 0 to 3 is treated as a broken frame, for example -1 when the
            // stream ends before any byte.
            totalSize += readSize;
            if (totalSize == expectedLength) {
                Trace.log(1, "read " + readSize + "bytes of head");
                break;
            } else if (totalSize >= 0 && totalSize < expectedLength) {
                Trace.log(1, "read " + readSize + "bytes of head, go on...");
            } else {
                Trace.log(4, "read " + totalSize + "bytes of head, error");
                disconnect();
                return 10020;
            }
        }
        // END 读取头

        offset = expectedLength;
        // BEGIN 读取剩余长度（每字节低7位, 最高位表示后面还有长度字节）
        if (connected) {
            // Decodes the variable-length remaining length. The low seven bits of each byte are
            // added, multiplied by 128 to the power of the byte's position, and a set high bit
            // means another byte follows.
            remainLength = 0;
            int multiplier = 1;
            byte digit = 0;
            try {
                do {
                    // The header fills the first three of buff's seven slots, so a fifth length
                    // byte is rejected with 10020.
                    if (offset >= buff.length) {
                        Trace.log(4, "read packet length error, too many length bytes");
                        disconnect();
                        return 10020;
                    }
                    int value = inputStream.read();
                    // End of stream is turned into an exception so it takes the same 10017 path as
                    // other read errors.
                    if (value < 0) {
                        throw new IOException("end of stream");
                    }
                    digit = (byte) value;
                    buff[offset] = digit;
                    remainLength += (digit & 127) * multiplier;
                    multiplier *= 128;
                    ++offset;
                } while ((digit & 128) != 0);
            } catch (Exception e) {
                Trace.log(4, "read packet length exception:" + e.getMessage());
                disconnect();
                return 10017;
            }
        } else {
            remainLength = 0;
        }
        // END

        int packetLengthSize = offset;
        // The buffer holds the header and length bytes as well as the body, so decoders get the
        // whole frame plus the offset where the body starts.
        int packetSize = remainLength + packetLengthSize;
        byte[] data = new byte[packetSize];

        for (int i = 0; i < packetLengthSize; i++) {
            data[i] = buff[i];
        }

        // The first two header bytes form the big-endian command that is matched against the CMD
        // constants; for example, bytes 0x00 0x02 give 2, which is CMD_CONNACK.
        packetType = (packetSize >= 2) ? (short) ((data[0] << 8) + data[1]) : 0;

        // Reads the body in as many chunks as the stream delivers, writing each chunk at the first
        // unfilled index, packetSize - remainLength.
        while (connected) {

            if (remainLength > 0) {
                try {
                    remainLength -= inputStream.read(data, packetSize - remainLength, remainLength);
                } catch (Exception e) {
                    Trace.log(4, "read packet payload exception:" + e.getMessage());
                    disconnect();
                    return 10017;
                }
            }

            if (remainLength > 0) {
                Trace.log(1, "read packet payload remain:" + remainLength);
            } else {
                break;
            }
        }
        // Decode errors return 10021 but, unlike read errors, leave the connection open.
        try {
            copyResult(decodePacket(data, packetLengthSize, packetType), packet);
        } catch (Exception e) {
            Trace.log(4, "decode exception:" + e.getMessage());
            return 10021;
        }
        return 0;
    }

    /** The caller's ack takes the result code of the ack of its type that came. */
    private static void copyResult(MqttPacket from, MqttPacket to)
    {
        // Only connect, logout and data-report acks carry a result back. Any other type, or a null
        // from decodePacket, falls through with no effect.
        if (from instanceof MqttConnack && to instanceof MqttConnack) {
            ((MqttConnack) to).k = ((MqttConnack) from).k;
        } else if (from instanceof MqttLogOutAck && to instanceof MqttLogOutAck) {
            ((MqttLogOutAck) to).b(((MqttLogOutAck) from).k());
        } else if (from instanceof MqttDataReportAck && to instanceof MqttDataReportAck) {
            ((MqttDataReportAck) to).c(((MqttDataReportAck) from).k());
        }
    }

    /**
     * Maps the command to a packet class whose constructor parses data starting at
     * packetLengthSize. CONNECT, DISCONNECT and unknown commands return null, which copyResult
     * ignores. A thrown MqttException reaches readPacket, which reports it as 10021.
     */
    private MqttPacket decodePacket(byte[] data, int packetLengthSize, short packetType) throws MqttException
    {
        MqttPacket packet = null;

        if (data == null) {
            return null;
        }

        switch (packetType)
        {
            case CMD_CONNACK:
                packet = new MqttConnack(data, packetLengthSize);
                break;

            case CMD_CONNECT:
                break;

            case CMD_PUBLISH:
                packet = new MqttPublish(data, packetLengthSize);
                break;

            case CMD_PUBACK:
                packet = new MqttPuback(data, packetLengthSize);
                break;

            case CMD_PUBREC:
                packet = new MqttPubrec(data, packetLengthSize);
                break;

            case CMD_PUBREL:
                packet = new MqttPubrel(data, packetLengthSize);
                break;

            case CMD_PUBCOMP:
                packet = new MqttPubcomp(data, packetLengthSize);
                break;

            case CMD_SUBSCRIBE:
                packet = new MqttSubscribe(data, packetLengthSize);
                break;

            case CMD_SUBACK:
                packet = new MqttSuback(data, packetLengthSize);
                break;

            case CMD_UNSUBSCRIBE:
                packet = new MqttUnsubscribe(data, packetLengthSize);
                break;

            case CMD_UNSUBACK:
                packet = new MqttUnsuback(data, packetLengthSize);
                break;

            case CMD_PINGREQ:
                packet = new MqttPingreq(data, packetLengthSize);
                break;

            case CMD_PINGRESP:
                packet = new MqttPingresp(data, packetLengthSize);
                break;

            case CMD_SUBSCRIBE_EX:
                packet = new MqttSubscribeEx(data, packetLengthSize);
                break;

            case CMD_SUBACK_EX:
                packet = new MqttSubackEx(data, packetLengthSize);
                break;

            case CMD_UNSUBSCRIBE_EX:
                packet = new MqttUnsubscribeEx(data, packetLengthSize);
                break;

            case CMD_UNSUBACK_EX:
                packet = new MqttUnsubackEx(data, packetLengthSize);
                break;

            case CMD_DISCONNECT:
                break;

            case CMD_IS_SUBS:
                packet = new MqttIsSubs(data, packetLengthSize);
                break;

            case CMD_IS_SUBS_ACK:
                packet = new MqttIsSubsAck(data, packetLengthSize);
                break;

            case CMD_APPLY_TOKEN:
                packet = new MqttApplyToken(data, packetLengthSize);
                break;

            case CMD_APPLY_TOKEN_ACK:
                packet = new MqttApplyTokenAck(data, packetLengthSize);
                break;

            case CMD_LOGOUT:
                packet = new MqttLogOut(data, packetLengthSize);
                break;

            case CMD_LOGOUT_ACK:
                packet = new MqttLogOutAck(data, packetLengthSize);
                break;

            case CMD_DATA_REPORT_ACK:
                packet = new MqttDataReportAck(data, packetLengthSize);
                break;

            default:
                Trace.log(4, "unknown packet, cmd:" + packetType);
                break;
        }//switch

        return packet;
    }

}
