/*
 * Data bean for one advertising banner: its picture, target content, jump type, display window,
 * status, weight and an attached teacher sale bean. Apart from plain getters and setters, it adds
 * one rule, isBannerAvailable, which decides whether the banner has the minimum data to be shown.
 */
package com.velrono.data.server.study.entity;

import android.text.TextUtils;

import com.velrono.data.server.wechatsale.entity.WechatSaleBean;

public class NewBannerBean {

    /**
     * adBannerType, directType, status, tag, terminal and type are raw ints whose meanings are not
     * defined in this class; no constants for them appear here.
     */
    private int adBannerType;//广告banner位类型
    private long createDate;//创建时间
    private int directType;//跳转类型
    private long endTime;
    private String examTagScope;
    private long id;
    private String miniProgramType;//跳转方式
    private String pic;//banner图片地址
    private String remark;
    private long secondCategory;
    private long startTime;
    private int status;//状态
    private int tag;
    private int terminal;//终端值
    private String title;//标题
    private int type;
    private String url;//跳转内容
    /**
     * Weight is kept as a String, so ordering banners by it needs parsing first; comparing the
     * strings directly would put "10" before "9".
     */
    private String weight;//权重

    /**
     * May be null; nothing in this class creates a teacher bean.
     */
    private WechatSaleBean teacher;


    public int getAdBannerType() {
        return adBannerType;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getDirectType() {
        return directType;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getExamTagScope() {
        return examTagScope;
    }

    public long getId() {
        return id;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public String getPic() {
        return pic;
    }

    public String getRemark() {
        return remark;
    }

    public long getSecondCategory() {
        return secondCategory;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getTag() {
        return tag;
    }

    public WechatSaleBean getTeacher() {
        return teacher;
    }

    public int getTerminal() {
        return terminal;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getWeight() {
        return weight;
    }

    public void setAdBannerType(int adBannerType) {
        this.adBannerType = adBannerType;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setExamTagScope(String examTagScope) {
        this.examTagScope = examTagScope;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondCategory(long secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTeacher(WechatSaleBean teacher) {
        this.teacher = teacher;
    }

    public void setTerminal(int terminal) {
        this.terminal = terminal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Both pic and url must be non-empty. TextUtils.isEmpty treats null and "" alike, so a banner
     * with a picture but a null url returns false. Status and the start and end times are not
     * checked here.
     */
    public boolean isBannerAvailable() {
        return !TextUtils.isEmpty(this.pic) && !TextUtils.isEmpty(this.url);
    }
}
