/*
 * Holds the parsed response for a mock exam cover: Gson maps the JSON "data" object onto the
 * nested DataBean. DataBean's members are plain getters and setters apart from one helper that
 * picks the first live lesson id. Nothing here validates values, so callers see whatever the
 * server sent, including a null data object or a null list.
 */
package com.lorlanex.android.tiku.data.mockexam.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * mock 封面数据
 */
public class MockCoverInfoRes extends BaseRes {

    /**
     * Bound to the JSON key "data"; it stays null when the key is absent, so callers of getData
     * must check before reading any field.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each field is filled from the JSON key named in its annotation; a missing key leaves the
     * Java default, so primitive ids, times, counts and status read as 0 rather than failing.
     */
    public static class DataBean {

        @SerializedName("id")
        private long id;
        @SerializedName("areaId")
        private int areaId;
        @SerializedName("areaName")
        private String areaName;
        @SerializedName("mockName")
        private String mockName;
        @SerializedName("goodsGroupId")
        private long goodsGroupId;
        @SerializedName("beginTime")
        private long beginTime;
        @SerializedName("endTime")
        private long endTime;
        @SerializedName("totalApply")
        private int totalApply;
        @SerializedName("status")
        private int status;
        @SerializedName("liveGoodsId")
        private long liveGoodsId;
        /**
         * Lesson ids arrive as strings, not numbers, and getFirstLiveLessonId reads only from this
         * list.
         */
        @SerializedName("liveLessonIdList")
        private List<String> liveLessonIdList;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getMockName() {
            return mockName;
        }

        public void setMockName(String mockName) {
            this.mockName = mockName;
        }

        public long getGoodsGroupId() {
            return goodsGroupId;
        }

        public void setGoodsGroupId(long goodsGroupId) {
            this.goodsGroupId = goodsGroupId;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getTotalApply() {
            return totalApply;
        }

        public void setTotalApply(int totalApply) {
            this.totalApply = totalApply;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getLiveGoodsId() {
            return liveGoodsId;
        }

        public void setLiveGoodsId(long liveGoodsId) {
            this.liveGoodsId = liveGoodsId;
        }

        public List<String> getLiveLessonIdList() {
            return liveLessonIdList;
        }

        public void setLiveLessonIdList(List<String> liveLessonIdList) {
            this.liveLessonIdList = liveLessonIdList;
        }

        /**
         * Returns element 0 or null, so a missing list and an empty one both give null instead of
         * an exception; for example ["12","34"] yields "12" and [] yields null.
         */
        public String getFirstLiveLessonId(){
            if(liveLessonIdList != null && liveLessonIdList.size() > 0) {
                return liveLessonIdList.get(0);
            }else {
                return null;
            }
        }
    }
}
