package com.lorsato.exception;

/**
 * Checked exception for an expected file that is missing; it wraps the message and cause.
 */
public class FileNotExistsException extends Exception {
    private static final long serialVersionUID = -1529897927620195072L;

    public FileNotExistsException() {
    }

    public FileNotExistsException(String str) {
        super(str);
    }

    public FileNotExistsException(Throwable t) {
        super(t);
    }

    public FileNotExistsException(String str, Throwable t) {
        super(str, t);
    }
}
