/*
 * Builds a logout request carrying a logout time, a reason string and one flag byte. j() encodes
 * the time and the reason first, so it can size the buffer as three header bytes plus both
 * encodings plus one flag byte, then lays them out in that order. The byte constructor reads no
 * payload, so only values set through the setters are encoded. The processor callback is empty.
 */
package com.ibm.mqtt;

import java.io.Serializable;

/**
 * 此报文用来向服务器注销
 *
 */
public class MqttLogOut extends MqttPacket implements Serializable {

    /**
     * 注销原因
     */
    private String k = "";
    
    /**
     * 标志位
     */
    private byte l = 0x00;
    
    /**
     * 注销时间
     */
    private long j = 0;
    
  
    
    /**
     * 无参构造函数
     */
    public MqttLogOut() {
        a((short) 19);
    }
    
    /**
     * 根据字节数组创建MQTT报文
     * @param bytes
     * @param offset
     */
    public MqttLogOut(byte[] bytes, int offset) {
        super(bytes);
        a((short) 19);
    }
    
    public void a(String reason) {
    	this.k = reason;
    }
    
    public void b(long logoutTime) {
        this.j = logoutTime;
    }
    
    /**
     * 生成字节数组
     * @return
     */
    @Override
    public byte[] j() {
        byte[] _bTime = MqttUtils.a(j);
        int lenthOfBytes = 3 + _bTime.length;
        byte[] _desByte = MqttUtils.a(this.k);
        lenthOfBytes += _desByte.length;
        // One trailing byte for the flag l, which is written last.
        lenthOfBytes += 1;

        a = new byte[lenthOfBytes];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        int pos = 3;
        System.arraycopy(_bTime, 0, a, pos, _bTime.length);
        pos += _bTime.length;
        System.arraycopy(_desByte, 0, a, pos, _desByte.length);
        pos += _desByte.length;
        a[pos] = this.l;
        a();
        return a;
    }
    
    /**
     * 回调
     */
    @Override
    public void a(MqttProcessor processor) {
    }

    public String k(){
    	    return this.k;
    }
    
    public byte l(){
    	    return this.l;
    }
    
    public long m(){
    	    return j;
    }

    public void a(byte flags) {
    	    this.l = flags;
    }
}
