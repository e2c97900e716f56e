/*
 * IOException subtype that stores its cause in its own field and returns it from getCause, instead
 * of handing it to the parent constructor.
 */
package com.lorlanex.android.tiku.exception;

import java.io.IOException;

public class BaseIOException extends IOException {
    private static final long serialVersionUID = -6206807135350368619L;
    private Throwable cause;

    public BaseIOException() {
    }

    public Throwable getCause() {
        return this.cause;
    }

    public BaseIOException(String message) {
        super(message);
    }

    public BaseIOException(String message, Throwable cause) {
        this(message);
        this.cause = cause;
    }

    public BaseIOException(Throwable cause) {
        // With only a cause given, the message becomes "cause=" followed by the cause's string
        // form.
        this("cause=" + cause);
        this.cause = cause;
    }
}
