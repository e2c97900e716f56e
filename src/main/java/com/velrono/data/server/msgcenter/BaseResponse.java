/*
 * Base for message-center responses, holding the status object that carries the reply code and
 * message.
 */
package com.velrono.data.server.msgcenter;

public class BaseResponse {

    public Status status;

    /**
     * Joins the code and text, for example "100 success!", or returns a fixed text when no status
     * was parsed.
     */
    public String getMessage() {
        if (status != null) {
            return status.code + " " + status.msg;
        }
        return "status is null!";
    }

    public boolean isSuccessful() {
        // A missing status counts as failure, so callers need no separate null check.
        return status != null && status.isSuccessful();
    }


    public static class Status {
        public int code;
        public String msg;

        /**
         * Both ends count: 1 and 100 succeed, while 0 and 101 fail.
         */
        public boolean isSuccessful() {
            // 请求成功的接口返回码是1-100
            return code >= 1 && code <= 100;
        }
    }
}
