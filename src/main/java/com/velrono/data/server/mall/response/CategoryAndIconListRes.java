/*
 * Response shape for a reply whose data object carries two lists: category entries in cateList and
 * icon entries in iconList. Gson maps each JSON key named in @SerializedName onto the nested
 * static classes, which only hold values through getters and setters. Both entry classes read the
 * JSON key status into a field named statusX, and both expose the JSON key sign only through
 * getTag. CateListBean also offers getTitle as a second name for secondCategoryName.
 */
package com.velrono.data.server.mall.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CategoryAndIconListRes extends BaseRes {

    /**
     * Stays null if the reply has no data key, so code reading getData().getCateList() must check
     * both levels.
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
     * The class is static nested so Gson can create it without an outer CategoryAndIconListRes
     * instance.
     */
    public static class DataBean {
        /**
         * Each list is null when its key is missing and empty when the server sends an empty
         * array.
         */
        @SerializedName("cateList")
        private List<CateListBean> cateList;
        @SerializedName("iconList")
        private List<IconListBean> iconList;

        public List<CateListBean> getCateList() {
            return cateList;
        }

        public void setCateList(List<CateListBean> cateList) {
            this.cateList = cateList;
        }

        public List<IconListBean> getIconList() {
            return iconList;
        }

        public void setIconList(List<IconListBean> iconList) {
            this.iconList = iconList;
        }

        /**
         * Holds one category entry; each field is copied straight from the JSON key in its
         * annotation, with no validation and no defaults beyond zero and null.
         */
        public static class CateListBean {

            /**
             * id and the other int fields default to 0 when their key is missing, so a zero id
             * cannot be told apart from an absent one.
             */
            @SerializedName("id")
            private int id;
            @SerializedName("smallImage")
            private String smallImage;
            @SerializedName("middleImage")
            private String middleImage;
            @SerializedName("bigImage")
            private String bigImage;
            @SerializedName("secondCategoryName")
            private String secondCategoryName;
            @SerializedName("sort")
            private int sort;
            @SerializedName("secondCategory")
            private int secondCategory;
            /**
             * The JSON key is status, but the field and its accessors use statusX; renaming the
             * field leaves the wire name unchanged as long as the annotation stays.
             */
            @SerializedName("status")
            private int statusX;
            @SerializedName("iconName")
            private String iconName;
            @SerializedName("firstCategory")
            private int firstCategory;
            @SerializedName("alias")
            private String alias;
            /**
             * isAll is an int flag taken as sent; nothing here turns it into a boolean, so callers
             * compare the number themselves.
             */
            @SerializedName("isAll")
            private int isAll;
            /**
             * sign has no setter in this class and is read only through getTag.
             */
            @SerializedName("sign")
            private String sign;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSmallImage() {
                return smallImage;
            }

            public void setSmallImage(String smallImage) {
                this.smallImage = smallImage;
            }

            public String getMiddleImage() {
                return middleImage;
            }

            public void setMiddleImage(String middleImage) {
                this.middleImage = middleImage;
            }

            public String getBigImage() {
                return bigImage;
            }

            public void setBigImage(String bigImage) {
                this.bigImage = bigImage;
            }

            public String getSecondCategoryName() {
                return secondCategoryName;
            }

            public void setSecondCategoryName(String secondCategoryName) {
                this.secondCategoryName = secondCategoryName;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public String getIconName() {
                return iconName;
            }

            public void setIconName(String iconName) {
                this.iconName = iconName;
            }

            public int getFirstCategory() {
                return firstCategory;
            }

            public void setFirstCategory(int firstCategory) {
                this.firstCategory = firstCategory;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public int getIsAll() {
                return isAll;
            }

            public void setIsAll(int isAll) {
                this.isAll = isAll;
            }

            /**
             * Returns the sign value under another name; it is null when the JSON had no sign key.
             */
            public String getTag() {
                return sign;
            }

            /**
             * Returns the same string as getSecondCategoryName, so calling setSecondCategoryName
             * also changes what getTitle returns.
             */
            public String getTitle() {
                return secondCategoryName;
            }
        }

        /**
         * Holds one icon entry, mapped key for key like CateListBean. In place of the image and
         * category-name fields it has pic, title, url, type, directType, examTagScope and remark.
         */
        public static class IconListBean {

            @SerializedName("id")
            private int id;
            @SerializedName("pic")
            private String pic;
            @SerializedName("title")
            private String title;
            @SerializedName("url")
            private String url;
            @SerializedName("alias")
            private String alias;
            @SerializedName("secondCategory")
            private int secondCategory;
            @SerializedName("sort")
            private int sort;
            @SerializedName("type")
            private int type;
            /**
             * As in CateListBean, the JSON key status lands in statusX.
             */
            @SerializedName("status")
            private int statusX;
            /**
             * examTagScope, directType and type are plain ints kept exactly as the server sends
             * them; this class gives them no meaning or range check.
             */
            @SerializedName("examTagScope")
            private int examTagScope;
            @SerializedName("directType")
            private int directType;
            @SerializedName("remark")
            private String remark;
            @SerializedName("isAll")
            private int isAll;
            /**
             * As in CateListBean, sign has no setter and is read through getTag. This class has no
             * getTitle alias because it has a real title field.
             */
            @SerializedName("sign")
            private String sign;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAlias() {
                return alias;
            }

            public void setAlias(String alias) {
                this.alias = alias;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getStatusX() {
                return statusX;
            }

            public void setStatusX(int statusX) {
                this.statusX = statusX;
            }

            public int getExamTagScope() {
                return examTagScope;
            }

            public void setExamTagScope(int examTagScope) {
                this.examTagScope = examTagScope;
            }

            public int getDirectType() {
                return directType;
            }

            public void setDirectType(int directType) {
                this.directType = directType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsAll() {
                return isAll;
            }

            public void setIsAll(int isAll) {
                this.isAll = isAll;
            }

            /**
             * Returns sign, which is null when the key was absent.
             */
            public String getTag() {
                return sign;
            }

        }
    }
}
