package com.ixlelor.net;

/**
 * 网络请求异常，带错误码和HTTP响应码
 */
public class NetworkException extends Exception {

    private final int errorCode;
    private int responseCode = -1;

    public NetworkException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public NetworkException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public NetworkException setErrorResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /**
     * 服务端是否返回了2xx响应（失败原因在业务层而非HTTP层）
     */
    public boolean isResponseCodeOk() {
        return responseCode >= 200 && responseCode < 300;
    }
}
