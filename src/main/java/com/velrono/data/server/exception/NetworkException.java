/*
 * Checked exception with an integer code; the code-and-message constructor formats text as
 * "code/message", and the message-only constructor gives "0/message", while the cause-only one
 * also sets code 0.
 */
package com.velrono.data.server.exception;

/**
 * Description：
 * 网络错误，服务器错误
 */

public class NetworkException extends Exception {
    private int code;

    public NetworkException(int code, String message) {
        super(code + "/" + message);
        this.code = code;
    }

    /**
     * 获取错误码
     *
     * @return code
     */
    public int getCode() {
        return code;
    }

    public NetworkException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public NetworkException(String message) {
        this(0, message);
    }
}
