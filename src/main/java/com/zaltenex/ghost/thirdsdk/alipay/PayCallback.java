/*
 * Receives a payment's success flag, status code and message when it completes.
 */
package com.zaltenex.ghost.thirdsdk.alipay;

public interface PayCallback {

	void onResult(boolean isOK, String code, String msg);
}
