/*
 * Checked API error type; each constructor passes its arguments unchanged to BaseIOException,
 * which keeps any cause.
 */
package com.lorlanex.android.tiku.exception;

public class ApiException extends BaseIOException {
    private static final long serialVersionUID = 2676305127785190L;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiException(Throwable cause) {
        super(cause);
    }
}
