/*
 * Carries the ids needed to draw a free-course share poster and build its mini-program entry. The
 * constructor fixes the goods, category and user ids and sets the course-gift page as the default
 * share page. Style type, resource id and code image url are filled in later through setters. Two
 * scene builders emit category, goods id, user id and 9214 in that order, one joined by commas and
 * one by ampersands. The full pull-up path appends the ampersand form after URL encoding.
 */
package com.velrono.data.server.invite.entity;

import java.io.Serializable;
import java.net.URLEncoder;

/**
 * 分享免费课，生成图片传的model
 */
public class ShareFreeCoursePosterBean implements Serializable {
    /** 样式 */
    public static final int TYPE_STYLE1 = 1;
    public static final int TYPE_STYLE2 = 2;

    private String miniProgramCodeUrl;
    private String sharePage;
    private int type;
    private long userId;
    private int goodsId;
    private int secondCategoryId;
    private int resourceId;

    public ShareFreeCoursePosterBean(int goodsId, int secondCategoryId, long userId) {
        this.sharePage = "pages/courseGift/courseGift";
        this.goodsId = goodsId;
        this.secondCategoryId = secondCategoryId;
        this.userId = userId;
    }

    public String getMiniProgramCodeUrl() {
        return miniProgramCodeUrl;
    }

    /**
     * 获取完整的链接地址
     */
    public String getPullUpMiniProgramCodeUrl() {
        // For example, goodsId 3, category 4 and user 9 give
        // pages/courseGift/courseGift?web_id=9214&scene=4%263%269%269214. The path starts from
        // getSharePage, so a page set through setSharePage replaces the default.
        StringBuffer sb = new StringBuffer(getSharePage());
        sb.append("?");
        //小程序web_id
        sb.append("web_id=").append(9214).append("&");
        //scene 需要url转码
        sb.append("scene=").append(URLEncoder.encode(getSceneParam2()));
        return sb.toString();
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * 拼接小程序分享场景
     */
    public String getSceneParam(){
        // Comma form, giving 4,3,9,9214 for the same ids; unlike the pull-up path, it is returned
        // unencoded.
        StringBuffer sb = new StringBuffer();
        //分类
        sb.append(secondCategoryId);
        sb.append(",");

        //课程商品id
        sb.append(goodsId);
        sb.append(",");

        //用户userId
        sb.append(userId);
        sb.append(",");

        //web_id
        sb.append(9214);

        return sb.toString();
    }

    /**
     * 以&分隔的小程序分享场景
     */
    public String getSceneParam2(){
        StringBuffer sb = new StringBuffer();
        //分类
        sb.append(secondCategoryId);
        sb.append("&");

        //课程商品id
        sb.append(goodsId);
        sb.append("&");

        //用户userId
        sb.append(userId);
        sb.append("&");

        //web_id
        sb.append(9214);
        return sb.toString();
    }

    public String getSharePage() {
        return sharePage;
    }

    public int getType() {
        return type;
    }

    public void setMiniProgramCodeUrl(String miniProgramCodeUrl) {
        this.miniProgramCodeUrl = miniProgramCodeUrl;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setSharePage(String sharePage) {
        this.sharePage = sharePage;
    }

    public void setType(int type) {
        this.type = type;
    }
}
