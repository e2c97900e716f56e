/*
 * Describes one share poster with a title, a picture url and a mini-program code image url. It can
 * also build a course-gift mini-program path from values the caller supplies, rather than from its
 * own fields.
 */
package com.velrono.data.server.invite.entity;

import java.io.Serializable;

public class PosterBean implements Serializable {
    /**
     * title : 考研政治 概念记忆锦囊
     */

    private String title;
    private String url;
    /**
     * 微信小程序码图片地址
     */
    private String miniProgramCodeUrl;

    /**
     * For example, goodsId 3, category 4 named x and uid 9 give
     * pages/courseGift/courseGift?second_category=4&second_name=x&goods_id=3&hq_uid=9&utm_source=hqwxapp&web_id=9214.
     * Values are appended without URL encoding.
     */
    public String getCustomMiniProgramCodeUrl(int goodsId, int secondCategoryId, String secondCategoryName, long uid) {
        StringBuffer sb = new StringBuffer("pages/courseGift/courseGift");
        sb.append("?");
        //二级分类id
        sb.append("second_category=").append(secondCategoryId).append("&");
        sb.append("second_name=").append(secondCategoryName).append("&");
        //商品id
        sb.append("goods_id=").append(goodsId).append("&");
        //分享人uid
        sb.append("hq_uid=").append(uid).append("&");
        //来源
        sb.append("utm_source=hqwxapp").append("&");
        //统计标识
        sb.append("web_id=").append("9214");
        return sb.toString();
    }

    public String getMiniProgramCodeUrl() {
        return miniProgramCodeUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setMiniProgramCodeUrl(String miniProgramCodeUrl) {
        this.miniProgramCodeUrl = miniProgramCodeUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
