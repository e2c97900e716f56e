/*
 * A checked exception for a failed file download; its constructors pass through to Exception.
 */
package com.lorsato.exception;

public class FileDownloadException extends Exception {
    private static final long serialVersionUID = -7996105810353945702L;

    public FileDownloadException() {
    }

    public FileDownloadException(String msg) {
        super(msg);
    }

    public FileDownloadException(Throwable t) {
        super(t);
    }

    public FileDownloadException(String msg, Throwable t) {
        super(msg, t);
    }
}
