/*
 * A checked exception for a failure to create a file; its four constructors mirror those of
 * Exception.
 */
package com.lorsato.exception;

public class FileCreateFailureException extends Exception {
    private static final long serialVersionUID = -5076198159595208735L;

    public FileCreateFailureException() {
    }

    public FileCreateFailureException(String msg) {
        super(msg);
    }

    public FileCreateFailureException(Throwable t) {
        super(t);
    }

    public FileCreateFailureException(String msg, Throwable t) {
        super(msg, t);
    }
}
