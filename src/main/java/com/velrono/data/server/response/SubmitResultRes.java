/*
 * Standalone holder of a single boolean data flag; it does not extend BaseRes.
 */
package com.velrono.data.server.response;

public class SubmitResultRes {
    public boolean data;
}
