package com.velrono.data.server.response;

/**
 * 云思书知识点模型
 */
public class YunsishuKnowledge {
    /**
     * 掌握情况
     */
    public int knowWell;
    /**
     * 知识点标题
     */
    public String title;
}
