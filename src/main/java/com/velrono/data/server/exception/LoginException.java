/*
 * Checked exception holding a login failure's code and message; the superclass text reads "3-x"
 * for code 3 and "x", but getMessage returns just "x".
 */
package com.velrono.data.server.exception;

/**
 * Description：
 * 登录异常
 */

public class LoginException extends Exception {
    private int code;
    private String message;

    public LoginException(int code, String message) {
        super(code + "-" + message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
