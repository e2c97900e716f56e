/*
 * Standalone response with its own status and message, not extending BaseRes.
 */
package com.velrono.data.server.response;

public class SmsVerifyRes {
    public int status;
    public String message;
}
