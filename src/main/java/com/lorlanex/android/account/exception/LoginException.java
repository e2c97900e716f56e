/*
 * A login failure that carries the server's numeric code, its message and an optional MsgInfo.
 */
package com.lorlanex.android.account.exception;

import com.lorlanex.android.account.entity.MsgInfo;

/**
 * 登陆错误
 */

public class LoginException extends Exception {
    private int code;
    private String msg;

    private MsgInfo msgInfo;

    public int getCode() {
        return code;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * Returns the plain msg. The superclass text set in the constructor, such as "401-bad" for
     * code 401 and msg "bad", is not what this method returns.
     */
    @Override
    public String getMessage() {
        return msg;
    }

    public LoginException(int code, String msg) {
        super(code + "-" + msg);
        this.code = code;
        this.msg = msg;
    }

    /**
     * With the two-argument constructor, msgInfo stays null.
     */
    public LoginException(int code, String msg, MsgInfo msgInfo) {
        this(code, msg);
        this.msgInfo = msgInfo;
    }
}
