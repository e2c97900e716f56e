/*
 * Standalone reply holding only an integer status and a message; it does not extend BaseRes.
 */
package com.velrono.data.server.response;

public class UserNameVerifyRes {

    public int status;
    public String message;
}
