/*
 * Encodes and decodes a packet of type 30 whose only content after the 3-byte header is an 8-byte
 * message id.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

public class MqttSubackEx extends MqttPacket {
	public MqttSubackEx() {
		super();
		a((short) 30);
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
	 * offset points at the message id, the only field read from data.
	 */
	public MqttSubackEx(byte[] data, int offset) {
		super(data);
		a((short) 30);
		
		// get variable header
		a(MqttUtils.d(data, offset)); // msg id
	}

}
