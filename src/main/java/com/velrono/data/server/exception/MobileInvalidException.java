/*
 * Checked exception built from a message alone, with no code field.
 */
package com.velrono.data.server.exception;

/**
 * Description：
 * 手机无效
 */

public class MobileInvalidException extends Exception {
    public MobileInvalidException(String message) {
        super(message);
    }
}
