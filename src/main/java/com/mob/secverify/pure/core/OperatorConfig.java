/*
 * Holds the outcome of SDK initialization: the server's data map on success or the VerifyException
 * on failure. ConfigLoader sets one of the two and clears the other.
 */
package com.mob.secverify.pure.core;

import com.mob.secverify.common.exception.VerifyException;

import java.util.HashMap;

public class OperatorConfig {
    private HashMap data;
    private VerifyException error;

    public OperatorConfig() {
    }

    public HashMap getData() {
        return data;
    }

    public VerifyException getError() {
        return error;
    }

    public OperatorConfig(HashMap data, VerifyException error) {
        this.data = data;
        this.error = error;
    }

    public void setData(HashMap data) {
        this.data = data;
    }

    public void setError(VerifyException error) {
        this.error = error;
    }

}
