/*
 * Holds one notification setting: a time string, a list of frequency entries, goods and purchase
 * details, start and end times, and an on/off switch. The @Expose flags split the fields into two
 * groups. Fields with full @Expose are both read and written by a Gson that honours only exposed
 * fields. Fields marked serialize = false are filled from JSON but left out of its output.
 * getFrequency lazily creates the list, and clearFreqencyList empties it in place.
 */
package com.velrono.data.server.cspro.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NoticeSettingBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable as long as field
     * changes stay compatible.
     */
    private static final long serialVersionUID = -3470251374881300359L;

    /**
     * Defaults to 08:00, so a new bean has a time value even before setTime is called.
     */
    @Expose()
    private String time = "08:00"; //通知时间

    @Expose
    private List<String> frequency; // 周期设置项

    /**
     * From here on, the serialize = false fields are settingId, goodsType, goodsName,
     * secondCategoryId, buyType, endTime and buyOrderId. They arrive from JSON but are never
     * written back out by such a Gson.
     */
    @Expose(serialize = false)
    private long settingId;

    @Expose
    private int goodsId;

    @Expose(serialize = false)
    private int goodsType;

    @Expose(serialize = false)
    private String goodsName;

    @Expose(serialize = false)
    private int secondCategoryId;

    @Expose(serialize = false)
    private int buyType;

    @Expose
    private long startDate;

    @Expose(serialize = false)
    private long endTime;

    @Expose(serialize = false)
    private int buyOrderId;

    /**
     * Starts as true, so a new bean has notifications switched on until setNeedNotice(false) is
     * called.
     */
    @Expose
    private boolean isNeedNotice = true; // 是否打开通知

    /**
     * Empties the existing list in place. Any list obtained from getFrequency or passed to
     * setFrequency shares that reference and is emptied as well. When frequency is null, nothing
     * is created.
     */
    public void clearFreqencyList() {
        if (frequency != null) {
            frequency.clear();
        }
    }

    public int getBuyOrderId() {
        return buyOrderId;
    }

    public int getBuyType() {
        return buyType;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * On the first call while frequency is null, this creates and stores an empty ArrayList.
     * Callers therefore never receive null and can add entries directly, and later calls return
     * that same list.
     */
    public List<String> getFrequency() {
        if (frequency == null) {
            frequency = new ArrayList<>();
        }
        return frequency;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public long getSettingId() {
        return settingId;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getTime() {
        return time;
    }

    public boolean isNeedNotice() {
        return isNeedNotice;
    }

    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's reference, and null is allowed. After setFrequency(null), the next
     * getFrequency call replaces it with a new empty list.
     */
    public void setFrequency(List<String> frequency) {
        this.frequency = frequency;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNeedNotice(boolean needNotice) {
        isNeedNotice = needNotice;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSettingId(long settingId) {
        this.settingId = settingId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Prints only time, frequency, settingId, goodsId, goodsName and isNeedNotice. frequency
     * prints as null if no list was set and getFrequency has never been called.
     */
    @Override
    public String toString() {
        return "NoticeSettingBean{" +
                "time='" + time + '\'' +
                ", frequency=" + frequency +
                ", settingId=" + settingId +
                ", goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", isNeedNotice=" + isNeedNotice +
                '}';
    }
}
