/*
 * A checked exception for a file that is missing; its constructors pass through to Exception.
 */
package com.lorsato.exception;

public class FileNotExistsException extends Exception {
    private static final long serialVersionUID = -1529897927620195072L;

    public FileNotExistsException() {
    }

    public FileNotExistsException(String msg) {
        super(msg);
    }

    public FileNotExistsException(Throwable t) {
        super(t);
    }

    public FileNotExistsException(String msg, Throwable t) {
        super(msg, t);
    }
}
