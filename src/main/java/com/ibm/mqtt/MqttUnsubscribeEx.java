/*
 * Encodes and decodes a type-31 unsubscribe packet laid out like the subscribe packet but without
 * qos bytes: an 8-byte message id, the app id, the 8-byte user id, the session id, then the topic
 * strings. j() writes into the inherited buffer a, and the (byte[], int) constructor parses from
 * offset.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.util.Vector;

public class MqttUnsubscribeEx extends MqttPacket {
	/*
	 * payload
	 */
	public String k       = null; // utf8, app id
	public String l       = null; // utf8, session id
	public long m         = 0;    // long, user id
	public String[] j;            // topics
	
	public MqttUnsubscribeEx() {
		super();
		a((short) 31);
	}

	private void l() {
	}

	public void k() {
	}

	@Override
	public void a(MqttProcessor processor) throws MqttException {
		if (null == processor) {
			Trace.info("[pushsdk] MqttProcessor null");
			return;
		}
		
		processor.a(this);
	}

	/**
	 * Topics j must be set first; a null app or session id is sent as two zero bytes, so the
	 * counted length still matches the copy.
	 */
	@Override
	public byte[] j() {
		byte[] varTopics[]    = new byte[j.length][];
		int payloadLen        = 0;
		/*
		 * variable header
		 * msgid(8B)
		 */
		byte[] variableHeader = MqttUtils.a(d()); 
		payloadLen += 8;
		
		byte[] varAppId = MqttUtils.a(k);
		payloadLen += (null == varAppId) ? 2 : varAppId.length;
		
		byte[] varUid = MqttUtils.a(m);
		payloadLen += 8;
		
		byte[] varSessionId = MqttUtils.a(l);
		payloadLen += (null == varSessionId) ? 2 : varSessionId.length;
		
		/*
		 * payload
		 * utf8(topic)
		 */
		for (int index = 0; index < j.length; ++index) {
			varTopics[index] = MqttUtils.a(j[index]);
			payloadLen += (null == varTopics[index]) ? 2 : varTopics[index].length;
		}
		
		a = new byte[3+payloadLen];
		
		// copy head 
		System.arraycopy(super.j(), 0, a, 0, 3);
		
		// copy variable header
		int position = 3;
		System.arraycopy(variableHeader, 0, a, position, variableHeader.length);
		position += variableHeader.length;
		// 1.  copy app id
		if (null == varAppId) varAppId = new byte[2];
		System.arraycopy(varAppId, 0, a, position, varAppId.length);
		position += varAppId.length;
		// 2.  copy user id
		System.arraycopy(varUid, 0, a, position, varUid.length);
		position += varUid.length;
		// 3.  copy session id
		if (null == varSessionId) varSessionId = new byte[2];
		System.arraycopy(varSessionId, 0, a, position, varSessionId.length);
		position += varSessionId.length;
		// 4.  copy topics
		for (int index = 0; index < j.length; ++index) {
			System.arraycopy(varTopics[index], 0, a, position, varTopics[index].length);
			position +=  varTopics[index].length;
		}
		a();
		
		return a;
	}
	
	public MqttUnsubscribeEx(byte[] data, int offset) {
		super(data);
		a((short) 31);
		
		// get variable header
		int tmp = offset;
		a(MqttUtils.d(data, tmp)); // msg id
		tmp += 8;
		
		// get payload
		k = MqttUtils.a(data, tmp);
		// Strings advance tmp by 2 plus their length; e.g. a 3-character app id moves it by 5.
		tmp += 2+(null == k ? 0 : k.length());
		m   = MqttUtils.d(data, tmp);
		tmp += 8;
		l = MqttUtils.a(data, tmp);
		tmp += 2+(null == l ? 0 : l.length());
		
		// get topics
		Vector vTopics = MqttUtils.b(data, tmp);
		j = new String[vTopics.size()];
		
		for (int index = 0; index < vTopics.size(); ++index) {
			j[index] = vTopics.elementAt(index).toString();
		}
	}
}
