/*
 * Subtype of ApiException with the same four forwarding constructors, so this error can be caught
 * apart from other ApiException cases.
 */
package com.lorlanex.android.tiku.exception;

public class DecodeResponseException extends ApiException {
    private static final long serialVersionUID = 3342398023064526738L;

    public DecodeResponseException() {
    }

    public DecodeResponseException(String message) {
        super(message);
    }

    public DecodeResponseException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecodeResponseException(Throwable cause) {
        super(cause);
    }
}
