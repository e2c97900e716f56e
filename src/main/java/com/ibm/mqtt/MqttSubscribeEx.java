/*
 * Encodes and decodes a type-29 subscribe packet. After the 3-byte header come an 8-byte message
 * id, the app id string, the 8-byte user id, the session id string, and each topic followed by one
 * qos byte. j() builds this form into the inherited buffer a, and the (byte[], int) constructor
 * reads the same layout back from offset.
 */
package com.ibm.mqtt;

import com.edu.common.Trace;

import java.util.Vector;

public class MqttSubscribeEx extends MqttPacket {
	/*
	 * payload
	 */
	public String l       = null; // utf8, app id
	public String m       = null; // utf8, session id
	public long n         = 0;    // long, user id
	public String[] j;            // topics
	public byte[] k;              // qos of each topic
	
	public MqttSubscribeEx() {
		super();
		a((short) 29);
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
	 * Sizes the buffer first, then copies the parts in the same order; topics j and qos k must
	 * both be set, with k at least as long as j.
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
		
		byte[] varAppId = MqttUtils.a(l);
		// A null app id still counts 2 bytes, copied below as two zeros, so the counted length
		// matches what is written.
		payloadLen += (null == varAppId) ? 2 : varAppId.length;
		
		byte[] varUid = MqttUtils.a(n);
		payloadLen += 8;
		
		byte[] varSessionId = MqttUtils.a(m);
		payloadLen += (null == varSessionId) ? 2 : varSessionId.length;
		
		/*
		 * payload
		 * utf8(topic) + qos(1B)
		 */
		for (int index = 0; index < j.length; ++index) {
			varTopics[index] = MqttUtils.a(MqttUtils.a(j[index]), new byte[]{k[index]});
			payloadLen += (null == varTopics[index]) ? 2 : varTopics[index].length;
		}
		
		a = new byte[3+payloadLen];
		
		// copy head 
		System.arraycopy(super.j(), 0, a, 0, 3);
		
		// copy variable header
		int position = 3;
		System.arraycopy(variableHeader, 0, a, position, variableHeader.length);
		position += variableHeader.length;
		
		// copy payload
		// 1. app id
		if (null == varAppId) varAppId = new byte[2];
		System.arraycopy(varAppId, 0, a, position, varAppId.length);
		position += varAppId.length;
		// 2. user id
		System.arraycopy(varUid, 0, a, position, varUid.length);
		position += varUid.length;
		// 3. session id
		if (null == varSessionId) varSessionId = new byte[2];
		System.arraycopy(varSessionId, 0, a, position, varSessionId.length);
		position += varSessionId.length;
		// 4. topics with qos
		for (int index = 0; index < j.length; ++index) {
			System.arraycopy(varTopics[index], 0, a, position, varTopics[index].length);
			position += varTopics[index].length;
		}
		
		a();
		
		return a;
	}
	
	// Sets the topics, each with qos 2.
	public void a(String[] topicList) {
		// A null list keeps the earlier topics and qos values.
		if (null == topicList) {
			return;
		}
		
		j = topicList;
		k = new byte[j.length];
		
		for (int index = 0; index < j.length; ++index) {
			k[index] = 2;
		}
	}
	
	public MqttSubscribeEx(byte[] data, int offset) {
		super(data);
		a((short) 29);
		
		// get variable header
		int tmp = offset;
		a(MqttUtils.d(data, tmp)); // msg id
		tmp += 8;
		
		// get payload
		l = MqttUtils.a(data, tmp);
		// Each string moves tmp by 2 plus its length; e.g. with app id "ab" and a session id read
		// back as null, the topics start 8+4+8+2 = 22 bytes after offset.
		tmp += 2+(null == l ? 0 : l.length());
		n   = MqttUtils.d(data, tmp);
		tmp += 8;
		m = MqttUtils.a(data, tmp);
		tmp += 2+(null == m ? 0 : m.length());
		
		// get topic and qos
		byte[] topicsBytes = MqttUtils.a(data, tmp, data.length-tmp);
		Vector vTopics = MqttUtils.b(topicsBytes);
		
		k = new byte[vTopics.size()];
		j = new String[vTopics.size()];
		for (int index = 0; index < vTopics.size(); ++index) {
			String oneTopic = vTopics.elementAt(index).toString();

			// qos is the last byte
			j[index] = oneTopic.substring(0, oneTopic.length()-1);
			char qev = oneTopic.charAt(oneTopic.length()-1);
			k[index] = (byte) Character.digit(qev, 10);
		}
	}
}
