/*
 * Generic list response; the Gson SerializedName annotation maps the JSON key data onto mList, so
 * Gson parsing fills the list for any subclass.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class BaseListRes<T> extends BaseRes {
    /**
     * Convenience factory wrapping a string list in the concrete StringListRes subclass.
     */
    public static BaseListRes.StringListRes createStringListRes(List<String> list) {
        return new BaseListRes.StringListRes(list);
    }

    public static class StringListRes extends BaseListRes<String>{
        public StringListRes(List<String> list) {
            super(list);
        }

    }

    @SerializedName("data")
    protected List<T> mList;

    public BaseListRes(List<T> list) {
        this.mList = list;
    }

    public List<T> getList() {
        return mList;
    }

}
