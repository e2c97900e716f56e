/*
 * Checked exception whose message joins a failed response's status code and reason text.
 */
package com.zaltenex.android.hqdns.exception;

public class HqHttpException extends Exception {
    public HqHttpException(int code, String msg) {
        super("code: " + code + " msg: " + msg);
    }
}
