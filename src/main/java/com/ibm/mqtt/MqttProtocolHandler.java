/*
 * Turns bytes received by a PushNioClient into MQTT packets and reacts to each one. a(byte[], int)
 * splits the buffer into frames, each a 3-byte fixed header, a base-128 length field and a
 * payload. It builds each packet through Mqtt.a, whose a(processor) then calls the matching a(...)
 * overload here. QoS 2 receipt shares table a: a PUBLISH is stored by message id and answered with
 * PUBREC, and the later PUBREL delivers it and is answered with PUBCOMP. CONNACK clears that table
 * and sets the client state, and the token and logout acks update the client.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.util.Hashtable;

/**
 * MQTT客户端处理器
 *
 */
public class MqttProtocolHandler implements MqttProcessor
{
    /**
     * PUBLISH packets waiting for their PUBREL, keyed by the decimal string of the message id; a
     * second PUBLISH with the same id replaces the first.
     */
    private Hashtable       a = new Hashtable(); // Internal list
    /**
     * Client used to send replies, change state and deliver messages; each handler skips its
     * client work when this is null.
     */
    private PushNioClient   b = null;
    
    /**
     * 构造函数
     * @param client
     */
    MqttProtocolHandler(PushNioClient client)
    {
        this.b = client;
    }
    
    public int a(byte[] packet, int len)
    {
        // Needs at least the 3-byte header plus one length byte. Shorter input returns -1; every
        // other path returns 0, even when frames are dropped.
        if (len < 4)
        {
            //size error
            Trace.log(3, "packet less than 4 bytes.");
            return -1;
        }
        // One frame's header: three fixed bytes plus at most four length bytes.
        byte[] tmp = new byte[7];
        
        int  lengthOfBytes = len;
        int  pos = 0;
        byte[] longPacket = null;
        
        // Each pass consumes one frame, and only the first len bytes of packet are read.
        while (pos < lengthOfBytes)
        {
            // A trailing fragment under three bytes stops parsing; its bytes are discarded, not
            // kept for the next call.
            if (lengthOfBytes - pos < 3)
            {
                Trace.log(3, "packet header incomplete.");
                break;
            }
            // fixed header
            System.arraycopy(packet, pos, tmp, 0, 3);
            // read length
            int thisPacketHeaderLength = 3;
            int thisPacketPayloadLength = 0;
            byte digit = 0;
            int multiplier = 1;
            // Each length byte carries 7 value bits, lowest group first, and 0x80 marks that
            // another byte follows. E.g. 0xC1 0x02 gives 0x41 + 2*128 = 321 and a header length of
            // 5.
            do
            {
                // Stops at the end of input or once tmp is full, which is after four length bytes.
                if ((pos + thisPacketHeaderLength) >= len || thisPacketHeaderLength >= tmp.length)
                {
                    break;
                }
                digit = (byte) packet[pos + thisPacketHeaderLength];
                tmp[thisPacketHeaderLength] = digit;
                thisPacketPayloadLength += ((digit & 0x7F) * multiplier);
                multiplier *= 128;
                thisPacketHeaderLength++;
            	} while ((digit & 0x80) != 0 );
            // A length still flagged to continue, or no length byte at all, ends parsing of the
            // whole buffer.
            if ((digit & 0x80) != 0 || thisPacketHeaderLength == 3)
            {
                Trace.log(3, "packet length field invalid.");
                break;
            }
            
            // Checks against len, so only bytes within len count as available.
            if (lengthOfBytes - (pos + thisPacketHeaderLength) < thisPacketPayloadLength)
            {
                // A short frame is only logged; pos still moves past the declared payload, which
                // puts it beyond len and ends the loop.
                Trace.log(3, "packet lost, will:" + thisPacketPayloadLength + ", real:" + (lengthOfBytes - (pos + thisPacketHeaderLength)));
            }
            else
            {
                // Reassembles header and payload into one array, since the header bytes are held
                // separately in tmp.
                int length = thisPacketPayloadLength + thisPacketHeaderLength;
                longPacket = new byte[length];
                for (int i = 0; i < thisPacketHeaderLength; i++)
                {
                    longPacket[i] = tmp[i];
                }
                System.arraycopy(packet, pos + thisPacketHeaderLength, longPacket, thisPacketHeaderLength, thisPacketPayloadLength);
                
                // The first two header bytes form the type passed to Mqtt.a.
                short type = (short) ((longPacket[0] << 8) + longPacket[1]);
                MqttPacket mp = null;
                try
                {
                    // mp.a(this) calls back the overload for the packet's class. An MqttException
                    // from decoding or handling is logged, and the next frame is still parsed.
                    mp = Mqtt.a(longPacket,
                            thisPacketHeaderLength, type);
                    mp.a(this);
                }
                catch (MqttException me)
                {
                    Trace.log(4,
                            me.getMessage() + " " + me.getLocalizedMessage() + " "
                                    + me.toString());
                }
            }
            
            // Advances by the declared frame size. E.g. two frames of 3+1+2 bytes in a 12-byte
            // buffer are read at pos 0 and pos 6.
            pos += thisPacketHeaderLength + thisPacketPayloadLength;
            
        }
        return 0;
    }

    /**
     * 默认构造器
     */
    private MqttProtocolHandler()
    {
    }
    
    // ----------------- Implement MqttProcessor methods
    
    @Override
    public void a(MqttConnect packet) throws MqttException
    {
        Trace.log(1, "process MqttConnect");
    }
  
    @Override
    public void a(MqttConnack packet) throws MqttException
    {
        Trace.log(1, "process MqttConnack");
        
        // A new connection drops any pending QoS 2 publishes.
        if (a != null)
        {
            a.clear();
        }
        
        if (b != null)
        {
            // Result code 0 marks the client CONNECTED; any other code puts it back to CONNECTING.
            if (packet.k == 0)
            {
                Trace.log(2, "connect ack success.");
                b.setPushState(PushNioClient.PUSHCONN_STATE.CONNECTED);
            }
            else
            {
                Trace.log(4, "connect ack error:" + (int) packet.k);
                b.setPushState(PushNioClient.PUSHCONN_STATE.CONNECTING);
            }
        }
    }

    @Override
    public void a(MqttPublish packet) throws MqttException
    {
        Trace.log(1, "process MqttPublish");
        // Add to pending list (we haven't got the PUBREL yet)
        if (a != null)
        {
            // Kept until the matching PUBREL arrives; delivery waits for that step.
            a.put(Long.toString(packet.d()), packet);
        }
        
        if (b != null)
        {
            // Acknowledges receipt with a PUBREC carrying the same message id.
            MqttPubrec pr = new MqttPubrec();
            pr.a(packet.d());
            b.send(pr.j(), true, true);
        }
    }

    /**
     * The PUBACK, PUBREC, PUBCOMP, subscribe, unsubscribe, ping and disconnect handlers below only
     * log.
     */
    @Override
    public void a(MqttPuback packet) throws MqttException
    {
        Trace.log(1, "process MqttPuback");
    }

    @Override
    public void a(MqttPubrec packet) throws MqttException
    {
        Trace.log(1, "process MqttPubrec");
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void a(MqttPubrel packet) throws MqttException
    {
        Trace.log(1, "process MqttPubrel");
        
        // The server has received this message from a publish having a QoS
        // of 2. (We sent a PUBREC to indicate that we received the publish
        // but this is the next step.) Go ahead and send the message.
        Long messageId = packet.d();
        if (a != null && b != null)
        {
            MqttPublish originalPublish = (MqttPublish) a
                    .get(messageId.toString());
            // A PUBREL with no stored PUBLISH, such as a repeat after delivery, delivers nothing
            // but is still answered with PUBCOMP.
            if (originalPublish != null)
            {
                // Send the message out to subscribers
                b.deliverMessage(originalPublish.j, originalPublish.f());
            }
            // Removing the entry stops a repeated PUBREL from delivering the message twice.
            a.remove(messageId.toString());
            
            // Now let the server know we really received it
            MqttPubcomp pc = new MqttPubcomp();
            pc.a(messageId.longValue());
            b.send(pc.j(), true, true);
        }
    }

    @Override
    public void a(MqttPubcomp packet) throws MqttException
    {
        Trace.log(1, "process MqttPubcomp");
    }

    @Override
    public void a(MqttSubscribe packet) throws MqttException
    {
        Trace.log(1, "process MqttSubscribe");
    }

    @Override
    public void a(MqttSuback packet) throws MqttException
    {
        Trace.log(1, "process MqttSuback");
    }

    @Override
    public void a(MqttUnsubscribe packet) throws MqttException
    {
        Trace.log(1, "process MqttUnsubscribe");
    }

    @Override
    public void a(MqttUnsuback packet) throws MqttException
    {
        Trace.log(1, "process MqttUnsuback");
    }

    @Override
    public void a(MqttPingreq packet) throws MqttException
    {
        Trace.log(1, "process MqttPingreq");
    }

    @Override
    public void a(MqttPingresp packet) throws MqttException
    {
        Trace.log(1, "process MqttPingresp");
    }

    @Override
    public void a(MqttDisconnect packet) throws MqttException
    {
        Trace.log(1, "process MqttDisconnect");
    }
    
    @Override
	public boolean b() {
		return false;
	}
    
    @Override
    public void a(MqttIsSubs packet) throws MqttException
    {
        Trace.log(1, "process MqttIsSubs");
    }

    @Override
    public void a(MqttIsSubsAck packet) throws MqttException
    {
        Trace.log(1, "process MqttIsSubsAck");
    }

    @Override
    public void a(MqttApplyToken packet) throws MqttException {
        Trace.log(1, "process MqttApplyToken");
        
    }

    @Override
    public void a(MqttApplyTokenAck packet) throws MqttException {
        Trace.log(1, "process MqttApplyTokenAck");
        if (b != null){
            // Hands the token carried by the ack to the client.
            b.setToken(packet.k());
        }
    }

    @Override
    public void a(MqttLogOutAck packet) throws MqttException {
        Trace.log(1, "process MqttLogOutAck");
        if (b != null){
            // A nonzero result reports an error to the client; zero removes the client's persisted
            // entry keyed by the ack's timestamp.
            if (packet.k() != 0 ){
                b.onError(10006, "logout error");
            }else{
                b.removePersisted(Long.valueOf(packet.l()));
            }
        }
    }

    @Override
    public void a(MqttUnsubackEx ex) throws MqttException {
        Trace.log(1, "process MqttUnsubackEx");
    }
    @Override
    public void a(MqttUnsubscribeEx ex)
            throws MqttException {
        Trace.log(1, "process MqttUnsubscribeEx");
        
    }
    
    @Override
    public void a(MqttSubscribeEx ex) throws MqttException {
        Trace.log(1, "process MqttSubscribeEx");
        
    }
    @Override
    public void a(MqttSubackEx ack) throws MqttException {
        Trace.log(1, "process MqttSubackEx");
        
    }
    /**
     * Data reports and their acks are accepted with no action.
     */
    @Override
    public void a(MqttDataReport report) throws MqttException {
    }
    @Override
    public void a(MqttDataReportAck ack) throws MqttException {
    }
}
