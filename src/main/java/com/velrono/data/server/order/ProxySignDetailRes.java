/*
 * Maps a sign-detail payload into nested beans. ProxySignDetailBean holds a sheet's id, name,
 * notice text, sign state with its tip, state, type and remark. It also holds lists of file links
 * (FileUrlBean), form options (FormSheetsOptionsListBean) and state strings. Every field carries a
 * Gson SerializedName naming its JSON key, so the Java fields can be renamed without changing what
 * is read or written. Any key absent from the payload leaves a reference null or a number zero.
 */
package com.velrono.data.server.order;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ProxySignDetailRes extends BaseRes {

    /**
     * The key data matches the field name, so this annotation changes nothing now, but it keeps
     * the key fixed if the field is renamed.
     */
    @SerializedName("data")
    private ProxySignDetailBean data;

    public ProxySignDetailBean getData() {
        return data;
    }

    public void setData(ProxySignDetailBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an enclosing ProxySignDetailRes instance.
     */
    public static class ProxySignDetailBean {

        /**
         * Read from the key fromSheetId. The option bean below uses a different key, formSheetId,
         * so the two must not be swapped when either annotation is edited.
         */
        @SerializedName("fromSheetId")
        private int fromSheetId;
        @SerializedName("sheetName")
        private String sheetName;
        @SerializedName("noticeContent")
        private String noticeContent;
        /**
         * signState and state are separate integers read from separate keys. Nothing here links
         * one to the other or limits their values, and signStateTips is held apart from both.
         */
        @SerializedName("signState")
        private int signState;
        @SerializedName("signStateTips")
        private String signStateTips;
        @SerializedName("state")
        private int state;
        /**
         * sheetType is an int, while the option bean's type and optionType are strings, so the
         * kinds differ even where the names look alike.
         */
        @SerializedName("sheetType")
        private int sheetType;
        @SerializedName("sheetRemark")
        private String sheetRemark;
        /**
         * A list of title-and-url pairs. Despite the key name fileUrl, each element is a
         * FileUrlBean object rather than a bare URL string.
         */
        @SerializedName("fileUrl")
        private List<FileUrlBean> fileUrl;
        @SerializedName("formSheetsOptionsList")
        private List<FormSheetsOptionsListBean> formSheetsOptionsList;
        /**
         * Plain strings with no structure applied here. Gson fills the list in the payload's array
         * order.
         */
        @SerializedName("stateMapList")
        private List<String> stateMapList;

        public int getFromSheetId() {
            return fromSheetId;
        }

        public void setFromSheetId(int fromSheetId) {
            this.fromSheetId = fromSheetId;
        }

        public String getSheetName() {
            return sheetName;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public int getSignState() {
            return signState;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public String getSignStateTips() {
            return signStateTips;
        }

        public void setSignStateTips(String signStateTips) {
            this.signStateTips = signStateTips;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSheetType() {
            return sheetType;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public String getSheetRemark() {
            return sheetRemark;
        }

        public void setSheetRemark(String sheetRemark) {
            this.sheetRemark = sheetRemark;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this bean. It is null when
         * the key was missing from the payload.
         */
        public List<FileUrlBean> getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(List<FileUrlBean> fileUrl) {
            this.fileUrl = fileUrl;
        }

        public List<FormSheetsOptionsListBean> getFormSheetsOptionsList() {
            return formSheetsOptionsList;
        }

        public void setFormSheetsOptionsList(List<FormSheetsOptionsListBean> formSheetsOptionsList) {
            this.formSheetsOptionsList = formSheetsOptionsList;
        }

        public List<String> getStateMapList() {
            return stateMapList;
        }

        public void setStateMapList(List<String> stateMapList) {
            this.stateMapList = stateMapList;
        }

        /**
         * One linked file: a display title and its url, both kept as given with no checks.
         */
        public static class FileUrlBean {

            @SerializedName("title")
            private String title;
            @SerializedName("url")
            private String url;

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
        }

        public static class FormSheetsOptionsListBean {

            @SerializedName("formSheetId")
            private int formSheetId;
            @SerializedName("optionName")
            private String optionName;
            @SerializedName("type")
            private String type;
            /**
             * orderIndex is stored as sent, and nothing here sorts by it, so the option list keeps
             * the order of the payload array.
             */
            @SerializedName("orderIndex")
            private int orderIndex;
            @SerializedName("optionType")
            private String optionType;
            @SerializedName("remark")
            private String remark;
            /**
             * must is an int, not a boolean. It is stored as sent with no range check, and a
             * missing key leaves it at 0.
             */
            @SerializedName("must")
            private int must;

            public int getFormSheetId() {
                return formSheetId;
            }

            public void setFormSheetId(int formSheetId) {
                this.formSheetId = formSheetId;
            }

            public String getOptionName() {
                return optionName;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public String getOptionType() {
                return optionType;
            }

            public void setOptionType(String optionType) {
                this.optionType = optionType;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getMust() {
                return must;
            }

            public void setMust(int must) {
                this.must = must;
            }
        }
    }
}
