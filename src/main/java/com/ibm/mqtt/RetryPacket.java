/*
 * Wraps one packet in the public field a, with no other state.
 */
package com.ibm.mqtt;

public class RetryPacket {
	public MqttPacket a;
}
