/*
 * Checked business exception that holds an integer code and detail text alongside the usual
 * message.
 */
package com.lorlanex.android.platform.exception;

/**
 * 自定义业务异常，带错误码和错误信息
 */

public class HqException extends Exception{

    private int errorCode;//错误码
    private String detail;//错误信息

    /**
     * Leaves errorCode at 0 and detail null.
     */
    public HqException(String message) {
        super(message);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDetail() {
        return detail;
    }

    public HqException(int errorCode, String detail) {
        // The message is code, colon, detail: 1001 and "expired" give "1001:expired".
        super(errorCode + ":" + detail);
        this.errorCode = errorCode;
        this.detail = detail;
    }
}
