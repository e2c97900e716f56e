/*
 * Checked exception for network failures that carries a status code, which is 0 whenever a
 * constructor gets no code.
 */
package com.lorlanex.android.platform.exception;

public class NetworkException extends Exception{

    private int statusCode;

    public NetworkException(int statusCode, String detailMessage) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Wraps a cause, so the message comes from the cause as Throwable(Throwable) builds it.
     */
    public NetworkException(Throwable e) {
        super(e);
        this.statusCode = 0;
    }

    public NetworkException(String detailMessage) {
        this(0, detailMessage);
    }
}
