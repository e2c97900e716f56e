/*
 * Checked exception keeping a code, with text formatted as "code: N message: M".
 */
package com.velrono.data.server.exception;

public class ServerException extends Exception{

    private int code;

    public ServerException(int code, String message) {
        super("code: " + code + " message: " + message);
        this.code = code;

    }

    public int getCode() {
        return code;
    }

}
