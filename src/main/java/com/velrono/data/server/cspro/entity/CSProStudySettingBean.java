/*
 * Maps a user's study setting record through Gson: scalar fields come straight from the JSON,
 * while dailyStudySetting and noticeSetting hold nested JSON as strings. The daily list and the
 * notice bean are parsed from those strings on first access and cached, and isHasSchedule works on
 * that cached list. Once cached, edits to the raw strings are ignored unless the matching cached
 * field is cleared with its setter.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CSProStudySettingBean implements Serializable {

    @SerializedName("canModify")
    private boolean canModify;
    /**
     * 每天学习时间设置
     */
    @SerializedName("dailyStudySetting")
    private String dailyStudySetting;
    @SerializedName("goodsId")
    private int goodsId;
    @SerializedName("id")
    private int id;
    @SerializedName("noticeSetting")
    private String noticeSetting;
    @SerializedName("uid")
    private int uid;
    @SerializedName("productId")
    private int productId;
    /**
     * 学习时间设置列表
     */
    private List<DailyStudySettingUploadBean> dailyStudySettingBeanList;
    /**
     * 学习通知
     */
    private NoticeSettingBean mNoticeSettingBean;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public void setCanModify(boolean canModify) {
        this.canModify = canModify;
    }

    public String getDailyStudySetting() {
        return dailyStudySetting;
    }

    public void setDailyStudySetting(String dailyStudySetting) {
        this.dailyStudySetting = dailyStudySetting;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNoticeSetting() {
        return noticeSetting;
    }

    public void setNoticeSetting(String noticeSetting) {
        this.noticeSetting = noticeSetting;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * A cached list is returned as is. Otherwise a non-empty string is parsed with a Gson
     * TypeToken for the generic list type. Any exception is printed and swallowed, leaving the
     * result null, so a later call tries again.
     */
    public List<DailyStudySettingUploadBean> getDailyStudySettingBeanList() {
        try {
            if (dailyStudySettingBeanList == null && !TextUtils.isEmpty(getDailyStudySetting())) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<DailyStudySettingUploadBean>>() {
                }.getType();
                dailyStudySettingBeanList = gson.fromJson(getDailyStudySetting(), type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dailyStudySettingBeanList;
    }

    public void setDailyStudySettingBeanList(List<DailyStudySettingUploadBean> dailyStudySettingBeanList) {
        this.dailyStudySettingBeanList = dailyStudySettingBeanList;
    }

    /**
     * 当前科目是否设置了时间
     */
    public boolean isHasSchedule(int categoryId) {
        // After the first successful parse, the repeated getter calls here just return the cache.
        // A category counts as unscheduled only when a matching entry exists with a length of 0.
        if (getDailyStudySettingBeanList() != null && getDailyStudySettingBeanList().size() > 0) {
            for (DailyStudySettingUploadBean bean : getDailyStudySettingBeanList()) {
                if (bean != null && bean.getCategoryId() == categoryId && bean.getDailyStudyLength() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Parses the notice JSON once, stamps this bean's goodsId onto the result, and caches it. If
     * parsing or stamping throws, the exception is printed and the method returns null.
     */
    public NoticeSettingBean getNoticeSettingBean() {
        try {
            if (mNoticeSettingBean == null && !TextUtils.isEmpty(getNoticeSetting())) {
                Gson gson = new Gson();
                mNoticeSettingBean = gson.fromJson(getNoticeSetting(), NoticeSettingBean.class);
                mNoticeSettingBean.setGoodsId(goodsId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNoticeSettingBean;
    }

    /**
     * Stores the bean as given, without copying goodsId into it.
     */
    public void setNoticeSettingBean(NoticeSettingBean noticeSettingBean) {
        this.mNoticeSettingBean = noticeSettingBean;
    }

    @Override
    public String toString() {
        // The output starts with the label CSProStudyScheduleBean and leaves out productId and the
        // parsed daily list.
        return "CSProStudyScheduleBean{" +
                "canModify=" + canModify +
                ", dailyStudySetting='" + dailyStudySetting + '\'' +
                ", goodsId=" + goodsId +
                ", id=" + id +
                ", noticeSetting='" + noticeSetting + '\'' +
                ", mNoticeSettingBean=" + mNoticeSettingBean +
                ", uid=" + uid +
                '}';
    }
}
