/*
 * A checked exception signalling that a phone number is already in use.
 */
package com.lorlanex.android.account.exception;

/**
 * 手机号已被使用
 */

public class MobileEngagedException extends Exception {
    public MobileEngagedException(String detailMessage) {
        super(detailMessage);
    }
}
