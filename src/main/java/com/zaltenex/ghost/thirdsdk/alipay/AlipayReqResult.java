/*
 * Immediate outcomes reported when a payment request is started.
 */
package com.zaltenex.ghost.thirdsdk.alipay;

public enum AlipayReqResult {
	OK,
    NoSdk,
    UnKnow
}
