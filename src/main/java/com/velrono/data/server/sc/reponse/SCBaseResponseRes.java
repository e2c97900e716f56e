package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * Study center answer whose payload of type T is under data.
 */
public class SCBaseResponseRes<T> extends BaseRes {
    /**
     * T is erased at runtime, so a parser needs the full generic type to fill this field.
     */
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
