/*
 * Result wrapper whose success depends only on whether an exception is attached.
 */
package com.velrono.data.models;

import com.lorlanex.android.platform.exception.HqException;

public class BaseResponseModel {

    protected HqException exception;

    public HqException getException() {
        return exception;
    }

    public void setException(HqException exception) {
        this.exception = exception;
    }

    public boolean isSuccessful() {
        // A null exception means success, so any non-null exception set via setException marks the
        // model failed.
        return exception == null;
    }
}
