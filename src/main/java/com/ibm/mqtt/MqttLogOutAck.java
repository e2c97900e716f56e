/*
 * Carries the server's answer to a logout: a short result code and a long timestamp. The byte
 * constructor reads the code at the offset. It reads the timestamp only when at least ten bytes
 * remain from the offset, and leaves it at 0 otherwise. j() is a fixed 13 bytes: the header, the
 * code at offset 3 and the timestamp at offset 5. The callback forwards the packet to the
 * processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

public class MqttLogOutAck extends MqttPacket {

    /**
     * 时间戳
     */
    private long j = 0;
  
    /**
     * 服务器返回结果
     */
    private short k = 0;
    
    /**
     * 无参构造函数
     */
    public MqttLogOutAck() {
        a((short) 28);
    }

    
   /**
    * 根据字节数组创建MQTT报文
    * @param bytes
    * @param offset
    */
   public MqttLogOutAck(byte[] bytes, int offset) {
       super(bytes);
       a((short) 28);
       
        this.k = MqttUtils.e(bytes, offset + 0);
        // E.g. offset 3 needs bytes.length of at least 13; a 12-byte array leaves the timestamp at
        // 0.
        if(bytes.length >= offset + 2 + 8){
            this.j = MqttUtils.d(bytes, offset + 2);
        }
        
    }
  
  /**
   * 回调
   */
    @Override
    public void a(MqttProcessor processor) throws MqttException {
        if (processor == null){
            Trace.info("[pushsdk] MqttProcessor null");
            return;
        }
        else {
            processor.a(this);
        }
    }

    public void b(long timeStamp){
          this.j = timeStamp;
    }
    
    /**
     * 生成字节数组
     * @return
     */
    @Override
    public byte[] j() {
        a = new byte[3 + 2 + 8];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        byte[] _bResult = MqttUtils.a(k);
        System.arraycopy(_bResult, 0, a, 3, _bResult.length);
        byte[] _bTimeStamp = MqttUtils.a(j);
        System.arraycopy(_bTimeStamp, 0, a, 3 + 2, _bTimeStamp.length);
        a();
        return a;
    }

    /**
     * result code 
     * @return
     */
	public short k() {
		return k;
	}

	public long  l() {
	     return j;
	}
	
	public void b(short resultCode){
	     this.k = resultCode;
	}
}
