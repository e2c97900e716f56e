/*
 * Generic HTTP response envelope holding a typed data payload, a status object and a success flag;
 * the fields stay null or false until set.
 */
package com.zaltenex.edu.base.model;

public class HTTPBaseModel<T> {
    private T data;
    private HTTPStatusModel status;
    private boolean success;

    public T getData() {
        return data;
    }

    public HTTPStatusModel getStatus() {
        return status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setStatus(HTTPStatusModel status) {
        this.status = status;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
