/*
 * Builds a header-only packet: j() keeps just the first three bytes of the superclass's encoding
 * and adds no payload, and its processor callback is empty.
 */
package com.ibm.mqtt;

/**
 * 此报文通知客户端是否订阅了某Topic
 *
 */
public class MqttIsSubs extends MqttPacket {

    /**
     * 无参构造函数
     */
    public MqttIsSubs() {
        a((short) 15);
    }
    
    /**
     * 根据字节数组创建MQTT报文
     * @param bytes
     * @param offset
     */
    public MqttIsSubs(byte[] bytes, int offset) {
        super(bytes);
        a((short) 15);
    }
    
    /**
     * 生成字节数组
     * @return
     */
    @Override
    public byte[] j() {
        // Exactly three bytes; anything past the header in the superclass output is dropped.
        a = new byte[3] ;
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        a();
        return a;
    }
    
    /**
     * 回调
     */
    @Override
    public void a(MqttProcessor processor) {
    }
}
