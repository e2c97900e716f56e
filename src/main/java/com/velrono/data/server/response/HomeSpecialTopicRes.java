/*
 * Special-topic response listing topics with id, name, poster and description.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 专题接口响应
 */
public class HomeSpecialTopicRes extends BaseRes{

    public List<HomeSpecialTopic> data;

    /**
     * One topic as parsed; pic holds the poster reference as sent.
     */
    public static class HomeSpecialTopic{
        public int id;
        public String name;
        public String pic;   //海报
        public String description;
    }
}
