/*
 * Overrides the inherited timing values: d becomes 20, e stays 6, and all others become 30.
 */
package com.ibm.mqtt;

public class PushClientRealCtx extends PushClientDefaultCtx {
	public PushClientRealCtx() {
		a = 30;
		b = 30;
		c = 30;
		d = 20; 
		e = 6;
		f = (short) 30;
		g = 30;
	}
}
