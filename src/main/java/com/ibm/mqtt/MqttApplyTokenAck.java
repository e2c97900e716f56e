/*
 * Carries the token the server returns. The byte constructor reads the token string at the given
 * offset, the callback hands the packet to the processor, and j() places the token after the three
 * header bytes.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

/**
 * 此报文用来响应服务器对申请设备密钥/token的请求
 *
 */
public class MqttApplyTokenAck extends MqttPacket {

    
    private String j = "";

  
    /**
     * 无参构造函数
     */
    public MqttApplyTokenAck() {
        a((short) 18);
    }

    /**
     * 根据字节数组创建MQTT报文
     * @param bytes
     * @param offset
     */
    public MqttApplyTokenAck(byte[] bytes, int offset) {
        super(bytes);
        a((short) 18);

        this.j = MqttUtils.a(bytes, offset);
    }

    /**
     * 回调
     */
    @Override
    public void a(MqttProcessor processor) throws MqttException {
        // A null processor is only logged; the packet is then dropped without an exception.
        if(processor == null) {
            Trace.info("paramMqttProcessor null");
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
        // Sized as the three header bytes plus the token's length.
        a = new byte[3 + this.j.length()];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        System.arraycopy(j.getBytes(), 0, a, 3, j.length());
        a();
        return a;
    }
    
    /**
     * Get token
     * @return
     */
    public String k(){
        return this.j;
    }
    
    public int a(String token) {
        
        return 0;
    }

}
