/*
 * Carries a single subscribed flag. The byte constructor treats any nonzero byte at the offset as
 * true, j() writes it back as 1 or 0 after the three header bytes, and the callback forwards the
 * packet to the processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

/**
 * 此报文告知客户端是否订阅了某Topic
 *
 */
public class MqttIsSubsAck extends MqttPacket {

    
    private boolean j = false;

    /**
     * 无参构造函数
     */
    public MqttIsSubsAck() {
        a((short) 16);
    }

    /**
     * 根据字节数组创建MQTT报文
     * @param bytes
     * @param offset
     */
    public MqttIsSubsAck(byte[] bytes, int offset) {
        super(bytes);
        a((short) 16);

        // E.g. a byte of 0x02 decodes as true but is re-encoded as 1.
        j = bytes[offset] != 0;
    }

    /**
     * 回调
     */
    @Override
    public void a(MqttProcessor processor) throws MqttException {
        if(processor == null) {
            Trace.info("[pushsdk] MqttProcessor null");
            return;
        }
        
        processor.a(this);

    }

    /**
     * 生成字节数组
     * @return
     */
    @Override
    public byte[] j() {
        a = new byte[4];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        a[3] = (byte) (j == true ? 1 : 0);
        a();
        return a;
    }
    
    boolean k() {
        return j;
    }

}
