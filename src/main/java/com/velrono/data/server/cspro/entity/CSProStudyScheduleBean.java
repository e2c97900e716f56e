/*
 * Maps a study schedule record through Gson, where dailyStudySetting and noticeSetting arrive as
 * JSON text inside string fields. getDailyStudySettingBeanList and getNoticeSettingBean parse that
 * text on first call and cache the objects in their own fields. Later calls return the cache, so
 * changing a raw string has no effect until the cached field is reset to null through its setter.
 * isHasSchedule reads the parsed daily list. goodsId must already be set when the notice bean is
 * first parsed, because it is copied in at that moment.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class CSProStudyScheduleBean implements Serializable {

    @SerializedName("canModify")
    private boolean canModify;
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
     * The JSON key allCategorys fills this field, which holds category objects rather than bare
     * ids.
     */
    @SerializedName("allCategorys")
    private List<CSProCategoryRes.CSProCategory> allCategoryIds;
    /**
     * 学习时间设置列表
     */
    private List<DailyStudySettingUploadBean> dailyStudySettingBeanList;
    /**
     * 学习通知
     */
    private NoticeSettingBean mNoticeSettingBean;

    public List<CSProCategoryRes.CSProCategory> getAllCategoryIds() {
        return allCategoryIds;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setAllCategoryIds(List<CSProCategoryRes.CSProCategory> allCategoryIds) {
        this.allCategoryIds = allCategoryIds;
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
     * Parses only when no list is cached and the raw string is non-empty. A null or empty string
     * returns null. A parse failure is printed and also returns null, so the parse is tried again
     * on the next call. For example, raw text "[]" yields an empty list that is cached from then
     * on.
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

    /**
     * Replaces the cache directly; passing null makes the next getter call parse the raw string
     * again.
     */
    public void setDailyStudySettingBeanList(List<DailyStudySettingUploadBean> dailyStudySettingBeanList) {
        this.dailyStudySettingBeanList = dailyStudySettingBeanList;
    }

    /**
     * 当前科目是否设置了时间
     */
    public boolean isHasSchedule(int categoryId) {
        // Returns false only when some non-null entry matches categoryId and has a daily study
        // length of 0; a missing, empty or non-matching list gives true. Example: entries
        // (category 5, length 0) and (7, 30) give false for 5, true for 7 and true for 9.
        if (getDailyStudySettingBeanList() != null && getDailyStudySettingBeanList().size() > 0) {
            for (DailyStudySettingUploadBean bean : getDailyStudySettingBeanList()) {
                if (bean != null && bean.getCategoryId() == categoryId && bean.getDailyStudyLength() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public NoticeSettingBean getNoticeSettingBean() {
        try {
            if (mNoticeSettingBean == null && !TextUtils.isEmpty(getNoticeSetting())) {
                Gson gson = new Gson();
                mNoticeSettingBean = gson.fromJson(getNoticeSetting(), NoticeSettingBean.class);
                // The goodsId is copied once at parse time, so a later setGoodsId on this bean
                // does not update the cached notice bean.
                mNoticeSettingBean.setGoodsId(goodsId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mNoticeSettingBean;
    }

    public void setNoticeSettingBean(NoticeSettingBean noticeSettingBean) {
        this.mNoticeSettingBean = noticeSettingBean;
    }

    @Override
    public String toString() {
        return "CSProStudyScheduleBean{" +
                "canModify=" + canModify +
                ", dailyStudySetting='" + dailyStudySetting + '\'' +
                ", allCategoryIds=" + allCategoryIds +
                ", goodsId=" + goodsId +
                ", id=" + id +
                ", noticeSetting='" + noticeSetting + '\'' +
                ", mNoticeSettingBean=" + mNoticeSettingBean +
                ", uid=" + uid +
                '}';
    }
}
