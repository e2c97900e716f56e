/*
 * Builds a header-only token request: j() keeps just the first three bytes of the superclass's
 * encoding and adds no payload, and the processor callback does nothing.
 */
package com.ibm.mqtt;

/**
 * 此报文用来向服务器申请设备密钥/token
 *
 */
public class MqttApplyToken extends MqttPacket {

   
    private String j = "";

    /**
     * 无参构造函数
     */
    public MqttApplyToken() {
        a((short) 17);
    }
    
    /**
     * 根据字节数组创建MQTT报文
     * @param bytes
     * @param offset
     */
    public MqttApplyToken(byte[] bytes, int offset) {
        super(bytes);
        a((short) 17);
    }
    
    /**
     * 生成字节数组
     * @return
     */
    @Override
    public byte[] j() {
        // No payload follows, so the buffer is exactly the three header bytes; anything after them
        // in the superclass output is dropped.
        a = new byte[3];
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
    
    /**
     * Get token
     * @return
     */
    public String k(){
        return this.j;
    }

}
