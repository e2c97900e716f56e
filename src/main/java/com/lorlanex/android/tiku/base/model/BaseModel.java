package com.lorlanex.android.tiku.base.model;

/**
 * A list item model that wraps one data bean.
 */
public class BaseModel<T> {

    private T data;

    /**
     * Holds the bean by reference; setData replaces it in place.
     */
    public BaseModel(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
