/*
 * A RuntimeException subtype that adds nothing; its four constructors pass message and cause
 * straight to the superclass, so callers need not declare it.
 */
package com.lorlanex.android.tiku.net;

public class EduHttpException extends RuntimeException {

    public EduHttpException() {
        super();
    }

    public EduHttpException(String message) {
        super(message);
    }

    public EduHttpException(String message, Throwable cause) {
        super(message, cause);
    }

    public EduHttpException(Throwable cause) {
        super(cause);
    }

}
