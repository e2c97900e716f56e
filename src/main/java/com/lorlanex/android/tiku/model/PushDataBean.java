/*
 * Parses a push message's JSON payload with Gson into a user id, an event type matching
 * EVTYPE_COMMON or EVTYPE_ANNOUNCE, and a nested PushData holding the message fields.
 */
package com.lorlanex.android.tiku.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PushDataBean {

    public long uid;
    public int evType; // 事件类型：0 普通推送 ，1 公告推送
    public PushDataBean.PushData data;

    public static PushDataBean create(String message){
        // A new Gson instance is built on every call; JSON that does not parse makes Gson throw
        // rather than return a partial bean.
        return new Gson().fromJson(message, PushDataBean.class);
    }

    public static class PushData {
        public String content;
        public String title;//消息标题
        public String url;//内置浏览器打开的url地址 必须
        public String ext;//携带的数据
        public long time;//消息到设备的时间
        @SerializedName("exptime")
        public long expTime;//消息过期时间
        @SerializedName("pushtime")
        public long pushTime;//消息显示的时间

        public boolean check(){
            // A payload counts as usable only when url is neither null nor empty; no other field
            // is checked.
            return !TextUtils.isEmpty(url);
        }
    }
    public static final int EVTYPE_COMMON = 0;
    public static final int EVTYPE_ANNOUNCE = 1;
}
