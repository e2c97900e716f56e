/*
 * Builds a data report packet. j() writes three header bytes, the value of d(), an app id, the
 * report time m, a session id, a count-prefixed list of key/value extras, one byte for n's ordinal
 * and o's ordinal encoded as a short. j() first sums every piece's length to size the buffer
 * exactly, then copies the pieces in the same order. The byte constructor reads only the leading
 * long at pos and passes it to a(long). The callback forwards the packet to the processor.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;
import com.edu.push.IPushClient;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MqttDataReport extends MqttPacket {
    public Map<String, String> j = new HashMap<String, String>();
    public String k = null;
    public String l = null;
    public long m = 0;
    public IPushClient.KPUSH_PLATFORM n = IPushClient.KPUSH_PLATFORM.KPUSH_PLATFORM_ANDROID;
    public IPushClient.KPUSH_WAY o = IPushClient.KPUSH_WAY.KPUSH_WAY_EDU;
    
    public MqttDataReport() {
        a((short) 33);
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
    
    @Override
    public byte[] j() {
        int _lenthOfBytes = 0;
        byte[] _bDataReportTime = MqttUtils.a(d());
        byte[] _bAppId = MqttUtils.a(k);
        byte[] _bSessionID = null; 
        byte[] _bPlatform = null;
        // Three header bytes, eight for the d() value, then the encoded app id.
        _lenthOfBytes = 3 /*header*/+ 8 + (_bAppId == null ? 2 : _bAppId.length);
        byte[] _bReportTime = MqttUtils.a(m);
        _bSessionID = MqttUtils.a(l);
        // The session id's encoding plus eight bytes for the report time m.
        _lenthOfBytes += (_bSessionID == null ? 2 : _bSessionID.length) + 8;
        
        byte[] _bLengthOfExtras = MqttUtils.a((short) j.size());
        // Two bytes for the extras count.
        _lenthOfBytes += 2;
        byte[][] _extraKey = new byte[j.size()][];
        byte[][] _extraValue = new byte[j.size()][];
        Set<String> _extraKeys = j.keySet();
        Collection<String> _extraValues = j.values();
        
        byte[] _bTmp;
        Iterator<String> it = _extraValues.iterator();
        int pos = 0;
        // A HashMap's keySet and values iterate over the same table in the same order, so index
        // pos pairs each key with its own value.
        for (Iterator<String> itKey = _extraKeys.iterator(); itKey
                .hasNext() && it.hasNext();){
            _bTmp = MqttUtils.a(itKey.next());
            _extraKey[pos] = _bTmp;
            _lenthOfBytes += (_bTmp == null ? 2 : _bTmp.length);
            _bTmp = MqttUtils.a(it.next());
            _extraValue[pos] = _bTmp;
            _lenthOfBytes += (_bTmp == null ? 2 : _bTmp.length);
            pos ++;
        }
        //platform;
        _lenthOfBytes += 1;
        
        // One byte was reserved just above for n's ordinal; o's ordinal goes out as a short whose
        // encoded length is counted here.
        _bPlatform = MqttUtils.a((short)o.ordinal());
        _lenthOfBytes +=  _bPlatform.length;
        
        // E.g. a 5-byte app id, a 4-byte session id, no extras and a 2-byte short give
        // 3+8+5+4+8+2+1+2 = 33 bytes.
        a = new byte[_lenthOfBytes];
        byte[] obuf = super.j();
        System.arraycopy(obuf, 0, a, 0, 3);
        pos = 3;
        // The copy order must mirror the length sum above, or the array overflows or leaves a gap.
        System.arraycopy(_bDataReportTime, 0, a, pos, _bDataReportTime.length);
        pos += _bDataReportTime.length;
        System.arraycopy(_bAppId, 0, a, pos, _bAppId.length);
        pos += _bAppId.length;
        System.arraycopy(_bReportTime, 0, a, pos, _bReportTime.length);
        pos += _bReportTime.length;
        System.arraycopy(_bSessionID, 0, a, pos, _bSessionID.length);
        pos += _bSessionID.length;
        //ext 
        System.arraycopy(_bLengthOfExtras, 0, a, pos, _bLengthOfExtras.length);
        pos += _bLengthOfExtras.length;
        // Reuses the arrays filled above; the map must not change between the two passes, or the
        // sizes no longer match.
        for (int i = 0; i < j.size(); i++){
            System.arraycopy(_extraKey[i], 0, a, pos, _extraKey[i].length);
            pos += _extraKey[i].length;
            System.arraycopy(_extraValue[i], 0, a, pos, _extraValue[i].length);
            pos += _extraValue[i].length;
        }
        
        //platform  pushway
        a[pos] = (byte)n.ordinal();
        pos++;
        System.arraycopy(_bPlatform, 0, a, pos, _bPlatform.length);
        pos += _bPlatform.length;
        
        a();
        return a;
    }
    private void l() {
    }
    public void k() {
    }
    public MqttDataReport(byte[] b, int pos) {
        super(b);
        a((short) 33);
        a(MqttUtils.d(b, pos));
    }
}
