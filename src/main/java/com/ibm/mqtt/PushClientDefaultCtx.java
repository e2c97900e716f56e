/*
 * Adds nothing to PushClientCtx, so every timing value keeps its default.
 */
package com.ibm.mqtt;

public class PushClientDefaultCtx extends PushClientCtx {
	public PushClientDefaultCtx() {
	}
}
