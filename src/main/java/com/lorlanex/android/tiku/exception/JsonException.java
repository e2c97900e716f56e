/*
 * Lowest level of the chain, below DecodeResponseException, with constructors that forward
 * straight up, so catch blocks for any ancestor also catch it.
 */
package com.lorlanex.android.tiku.exception;

public class JsonException extends DecodeResponseException {
    private static final long serialVersionUID = -6550266490155489403L;

    public JsonException() {
    }

    public JsonException(String message) {
        super(message);
    }

    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonException(Throwable cause) {
        super(cause);
    }
}
