/*
 * A checked exception signalling that a phone number is not valid.
 */
package com.lorlanex.android.account.exception;

/**
 * 手机号无效
 */

public class MobileInvalidException extends Exception {
    public MobileInvalidException(String detailMessage) {
        super(detailMessage);
    }
}
