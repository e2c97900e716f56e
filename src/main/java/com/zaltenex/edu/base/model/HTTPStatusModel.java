package com.zaltenex.edu.base.model;

/**
 * Status block of a server response: code 0 means success, msg explains any other code.
 */
public class HTTPStatusModel {
    /**
     * A code that was never set stays 0, which reads as success.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
