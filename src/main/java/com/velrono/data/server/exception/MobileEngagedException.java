/*
 * Checked exception carrying only a message, with no code or cause.
 */
package com.velrono.data.server.exception;

/**
 * Description：
 * 手机号异常 手机号被占用
 */

public class MobileEngagedException extends Exception {
    public MobileEngagedException(String message) {
        super(message);
    }
}
