/*
 * Response carrying the total message count and unread counts, under data.
 */
package com.velrono.data.server.msgcenter;

import java.io.Serializable;
import java.util.Map;

public class UnReadMsgRes extends BaseResponse {

    public DataBean data;

    public static class DataBean implements Serializable{
        public int total;
        /**
         * Gson turns the JSON object's keys into Integer keys, each mapped to an integer count.
         */
        public Map<Integer, Integer> unread;
    }
}
