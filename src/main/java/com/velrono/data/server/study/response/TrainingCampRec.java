/*
 * Response model for one training camp. BaseRes supplies the shared response fields, and data
 * holds a TrainingBean with the camp's texts, pictures, dates, counts and join state. Most values
 * are Strings, including dates, day counts and the join count, so callers must parse them before
 * any arithmetic. The ids are boxed Integers that can be null. awardList and joinUserList are
 * typed as Object, so their structure is not fixed here and callers must inspect them before use.
 */
package com.velrono.data.server.study.response;

import com.lorlanex.android.platform.server.BaseRes;

public class TrainingCampRec extends BaseRes {

    /**
     * Not initialised, so getData() returns null until a TrainingBean is set.
     */
    private TrainingBean data;

    public TrainingBean getData() {
        return data;
    }

    public void setData(TrainingBean data) {
        this.data = data;
    }

    /**
     * Flat bean with one getter and setter per field and no derived values; since every field is
     * an object type, all start as null.
     */
    public static class TrainingBean {

        private String award;
        /**
         * Declared as Object, so callers must check its runtime type before casting, for example
         * with instanceof List.
         */
        private Object awardList;
        private String completeDakaType;
        private String description;
        private String descriptionPic;
        /**
         * startTime and endTime are Strings, so comparing them or computing a duration needs
         * parsing in a known format first.
         */
        private String endTime;
        private String goodsContent;
        /**
         * goodsId, id and isJoin are Integer, not int; an unset value is null, and unboxing it, as
         * in int x = getIsJoin(), throws NullPointerException.
         */
        private Integer goodsId;
        private String groupId;
        private String headerPic;
        private Integer id;
        private Integer isJoin;
        private Object joinUserList;
        /**
         * joinUserNum, totalDays and zuliNum hold numbers as text. For example, "12" must go
         * through Integer.parseInt, which throws NumberFormatException for null or non-digit
         * input.
         */
        private String joinUserNum;
        private String name;
        private String senior;
        private String startTime;
        /**
         * status is a String here, unlike the int status codes in the other models of this
         * package.
         */
        private String status;
        private String tags;
        private String totalDays;
        private String zuliNum;
        private String zuliRule;

        public String getAward() {
            return award;
        }

        public Object getAwardList() {
            return awardList;
        }

        public String getCompleteDakaType() {
            return completeDakaType;
        }

        public String getDescription() {
            return description;
        }

        public String getDescriptionPic() {
            return descriptionPic;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGoodsContent() {
            return goodsContent;
        }

        public Integer getGoodsId() {
            return goodsId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getHeaderPic() {
            return headerPic;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsJoin() {
            return isJoin;
        }

        public Object getJoinUserList() {
            return joinUserList;
        }

        public String getJoinUserNum() {
            return joinUserNum;
        }

        public String getName() {
            return name;
        }

        public String getSenior() {
            return senior;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTags() {
            return tags;
        }

        public String getTotalDays() {
            return totalDays;
        }

        public String getZuliNum() {
            return zuliNum;
        }

        public String getZuliRule() {
            return zuliRule;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public void setAwardList(Object awardList) {
            this.awardList = awardList;
        }

        public void setCompleteDakaType(String completeDakaType) {
            this.completeDakaType = completeDakaType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDescriptionPic(String descriptionPic) {
            this.descriptionPic = descriptionPic;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setGoodsContent(String goodsContent) {
            this.goodsContent = goodsContent;
        }

        public void setGoodsId(Integer goodsId) {
            this.goodsId = goodsId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setHeaderPic(String headerPic) {
            this.headerPic = headerPic;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsJoin(Integer isJoin) {
            this.isJoin = isJoin;
        }

        public void setJoinUserList(Object joinUserList) {
            this.joinUserList = joinUserList;
        }

        public void setJoinUserNum(String joinUserNum) {
            this.joinUserNum = joinUserNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSenior(String senior) {
            this.senior = senior;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public void setTotalDays(String totalDays) {
            this.totalDays = totalDays;
        }

        public void setZuliNum(String zuliNum) {
            this.zuliNum = zuliNum;
        }

        public void setZuliRule(String zuliRule) {
            this.zuliRule = zuliRule;
        }
    }
}
