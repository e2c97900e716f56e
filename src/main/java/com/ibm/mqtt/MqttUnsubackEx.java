/*
 * Encodes and decodes a packet of type 32 carrying only an 8-byte message id after its 3-byte
 * header.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

public class MqttUnsubackEx extends MqttPacket {
	public MqttUnsubackEx() {
		super();
		a((short) 32);
	}
	
	@Override
	public void a(MqttProcessor processor) throws MqttException {
		if (null == processor) {
			Trace.info("[pushsdk] MqttProcessor null");
			return;
		}
		
		processor.a(this);
	}

	@Override
	public byte[] j() {
		/*
		 * variable header
		 * msgid(8B)
		 */
		a= new byte[3+8];
		
		// copy head 
		System.arraycopy(super.j(), 0, a, 0, 3);
		
		// copy variable header
		byte[] variableHeader = MqttUtils.a(d()); 
		System.arraycopy(variableHeader, 0, a, 3, variableHeader.length);
		
		a();
		
		return a;
	}
	
	/**
	 * Only the message id at offset is read from data.
	 */
	public MqttUnsubackEx(byte[] data, int offset) {
		super(data);
		a((short) 32);
		
		a(MqttUtils.d(data, offset)); // msg id
	}

}
