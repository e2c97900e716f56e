/*
 * Carries the server's reply to a data report: the d() value and a result code. j() is a fixed 13
 * bytes: three header bytes, the long at offset 3 and the code as a short at offset 11. The byte
 * constructor reads the long at the index and the code eight bytes later. The callback forwards
 * the packet to the processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

public class MqttDataReportAck extends MqttPacket {
    private int j = 0;
    /**
     * 无参构造函数
     */
    public MqttDataReportAck() {
        a((short) 34);
    }
    /**
     * 回调
     */
    @Override
    public void a(MqttProcessor paramMqttProcessor) throws MqttException {
        if(paramMqttProcessor == null) {
            Trace.info("[pushsdk] MqttProcessor null");
            return;
        }
        
        paramMqttProcessor.a(this);
    }
    
    public void c(int resultCode){
        this.j = resultCode;
    }
    @Override
    public byte[] j() {
        a = new byte[3 + 8 + 2];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        byte[] _bDataTimeReport = MqttUtils.a(d());
        System.arraycopy(_bDataTimeReport, 0, a, 3, _bDataTimeReport.length);
        // The int result is narrowed to a short, so values outside -32768..32767 wrap.
        obuf = MqttUtils.a((short)j);
        System.arraycopy(obuf, 0, a, 3 + 8, obuf.length);
        
        a();
        return a;
    }
    public int k(){
        return j;
    }
    public MqttDataReportAck(byte[] pk, int __idx) {
        super(pk);
        a((short) 34);
        a(MqttUtils.d(pk, __idx));
        
        c(MqttUtils.e(pk, __idx + 8));
    }

}
