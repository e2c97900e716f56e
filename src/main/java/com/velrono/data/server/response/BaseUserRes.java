/*
 * Plain status and message pair that does not extend BaseRes.
 */
package com.velrono.data.server.response;

public class BaseUserRes {

    public int status;

    public String message;
}
