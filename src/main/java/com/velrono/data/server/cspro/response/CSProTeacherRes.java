/*
 * Models a server reply carrying one teacher record: the outer class extends BaseRes and adds a
 * single data field holding a nested CSProTeacherBean. The bean is a mutable holder whose fields
 * Gson fills by reflection from JSON keys, taken from @SerializedName where present and from the
 * field name otherwise. Callers then read or overwrite values through getters and setters that do
 * no checking or conversion.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class CSProTeacherRes extends BaseRes {
    /**
     * Left null when the reply has no data object, so callers should check it before reading any
     * teacher field.
     */
    private CSProTeacherBean data;

    public CSProTeacherBean getData() {
        return data;
    }

    public void setData(CSProTeacherBean data) {
        this.data = data;
    }

    public static class CSProTeacherBean {
        private String description;
        /**
         * A missing id key leaves the Java default 0, so 0 cannot be told apart from an absent
         * value; the same holds for every int and long field here, while missing String fields
         * stay null.
         */
        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("remark")
        private String remark;
        @SerializedName("pic")
        private String pic;
        private int status;
        /**
         * The category id and its name are separate fields and nothing here keeps them in step, so
         * a caller changing one should set the other too; the same applies to the target category
         * pair below.
         */
        @SerializedName("secondCategory")
        private int secondCategory;
        private long resetTime;
        @SerializedName("secondCategoryName")
        private String secondCategoryName;
        /**
         * saleIcon and saleIconDescription have getters but no setters, so within this class only
         * reflective deserialization fills them.
         */
        private String saleIcon;
        private String saleIconDescription;
        @SerializedName("addTeacherPathUrl")
        private String addTeacherPathUrl;
        @SerializedName("addTeacherPathType")
        private int addTeacherPathType;
        private int originCodeType;//跨期预约原类型
        @SerializedName("codeType")
        private int codeType;
        @SerializedName("originType")
        private int originType;// 来源了类型
        //设置当前搜老师绑定了几次
        private String bindCount;
        @SerializedName("targetSecondCategory")
        private int targetSecondCategory;
        @SerializedName("targetSecondCategoryName")
        private String targetSecondCategoryName;
        @SerializedName("webchatNo")
        private String webchatNo;
        private int liveLessonId;//如果是预约中直播课的老师，这个是学生预约的那节课的id
        /**
         * Gson looks for the key isAlreadyAdd, the field name, even though the setter is named
         * setAlreadyAdd; renaming the field changes the key it is read from.
         */
        private boolean isAlreadyAdd;//是否已经添加过这个老师了
        @SerializedName("webchatQrcodeUrl")
        private String webchatQrcodeUrl;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public long getResetTime() {
            return resetTime;
        }

        public void setResetTime(long resetTime) {
            this.resetTime = resetTime;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public String getSaleIcon() {
            return saleIcon;
        }

        public String getSaleIconDescription() {
            return saleIconDescription;
        }

        public String getAddTeacherPathUrl() {
            return addTeacherPathUrl;
        }

        public int getAddTeacherPathType() {
            return addTeacherPathType;
        }

        public int getOriginCodeType() {
            return originCodeType;
        }

        public int getCodeType() {
            return codeType;
        }

        public int getOriginType() {
            return originType;
        }

        /**
         * Returns the bind count as text exactly as received; a caller needing a number must parse
         * it and handle null or non-numeric content.
         */
        public String getBindCount() {
            return bindCount;
        }

        public int getTargetSecondCategory() {
            return targetSecondCategory;
        }

        public String getTargetSecondCategoryName() {
            return targetSecondCategoryName;
        }

        public String getWebchatNo() {
            return webchatNo;
        }

        public void setWebchatNo(String webchatNo) {
            this.webchatNo = webchatNo;
        }

        public int getLiveLessonId() {
            return liveLessonId;
        }

        public boolean isAlreadyAdd() {
            return isAlreadyAdd;
        }

        public String getWebchatQrcodeUrl() {
            return webchatQrcodeUrl;
        }

        public void setLiveLessonId(int liveLessonId) {
            this.liveLessonId = liveLessonId;
        }

        /**
         * Drops the is prefix used by the field and getter; in this class it is the only way to
         * change the flag apart from deserialization.
         */
        public void setAlreadyAdd(boolean alreadyAdd) {
            isAlreadyAdd = alreadyAdd;
        }

        public void setAddTeacherPathType(int addTeacherPathType) {
            this.addTeacherPathType = addTeacherPathType;
        }

        public void setAddTeacherPathUrl(String addTeacherPathUrl) {
            this.addTeacherPathUrl = addTeacherPathUrl;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public void setOriginCodeType(int originCodeType) {
            this.originCodeType = originCodeType;
        }

        public void setOriginType(int originType) {
            this.originType = originType;
        }

        public void setBindCount(String bindCount) {
            this.bindCount = bindCount;
        }

        public void setTargetSecondCategory(int targetSecondCategory) {
            this.targetSecondCategory = targetSecondCategory;
        }

        public void setTargetSecondCategoryName(String targetSecondCategoryName) {
            this.targetSecondCategoryName = targetSecondCategoryName;
        }

        public void setWebchatQrcodeUrl(String webchatQrcodeUrl) {
            this.webchatQrcodeUrl = webchatQrcodeUrl;
        }
    }
}
