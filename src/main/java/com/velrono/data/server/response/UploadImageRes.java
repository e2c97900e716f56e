/*
 * Holds the reply to an image upload, with the common response fields coming from BaseRes. The
 * data object splits the result into a list of image URL strings and a list of per-file errors.
 * Each @SerializedName ties a field to its JSON key, so a Java field can be renamed freely, but
 * changing an annotation value changes what gets parsed.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UploadImageRes extends BaseRes {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload object. Either list stays null when the JSON leaves it out, and each getter returns
     * the stored list itself, not a copy.
     */
    public static class DataBean {
        @SerializedName("errorFiles")
        private List<ErrorFilesBean> errorFiles;
        @SerializedName("imageUrls")
        private List<String> imageUrls;

        public List<ErrorFilesBean> getErrorFiles() {
            return errorFiles;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setErrorFiles(List<ErrorFilesBean> errorFiles) {
            this.errorFiles = errorFiles;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * One failed file, carrying the file name and the server's message for it.
         */
        public static class ErrorFilesBean {
            @SerializedName("errorMsg")
            private String errorMsg;
            @SerializedName("fileName")
            private String fileName;

            public String getErrorMsg() {
                return errorMsg;
            }

            public String getFileName() {
                return fileName;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }

}
