/*
 * Models the upgrade reply as a Status plus a Data payload that describes the target version.
 * isSuccessful needs a status whose code is 0. The Data fields are private and are reached through
 * getters and setters.
 */
package com.velrono.data.server.upgrade.entity;

/*
 * Class desc: App升级返回实体
 */
public class UpgradeRes {

    public Status status;
    /**
     * isSuccessful does not look at this field, so a successful reply can still have null data.
     */
    public Data data;

    /**
     * A missing status counts as failure, so a reply without a status is never successful, even
     * when data is present.
     */
    public boolean isSuccessful() {
        return status != null && status.isSuccessful();
    }

    @Override
    public String toString() {
        return "UpgradeRes{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }

    /**
     * Describes the version to upgrade to. md5 and size have getters but no setters, unlike the
     * other fields.
     */
    public static class Data {
        /**
         * platform      ：平台
         * updateInfo    : 升级消息提示
         * versionId     : 要更新的版本ID
         * version       : 要更新的版本名
         * publishDate   : 发布日期
         * downloadUrl   : apk下载地址
         * force         : 是否强制升级
         */
        private String platform;
        private String updateInfo;
        private String version;
        private int versionId;
        private String publishDate;
        private String downloadUrl;
        private String md5;
        private long size;
        /**
         * The forced-upgrade flag is kept as an int, and this class gives no meaning to particular
         * values.
         */
        private int force;


        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getForce() {
            return force;
        }

        public String getMd5() {
            return md5;
        }

        public String getPlatform() {
            return platform;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public long getSize() {
            return size;
        }

        public String getUpdateInfo() {
            return updateInfo;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionId() {
            return versionId;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public void setUpdateInfo(String updateInfo) {
            this.updateInfo = updateInfo;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setVersionId(int versionId) {
            this.versionId = versionId;
        }

        @Override
        public String toString() {
            // Prints every field except md5 and size, under the label UpgradeRes. Nested output
            // therefore reads UpgradeRes{status=..., data=UpgradeRes{...}}.
            return "UpgradeRes{" +
                    "platform='" + platform + '\'' +
                    ", updateInfo='" + updateInfo + '\'' +
                    ", version='" + version + '\'' +
                    ", versionId=" + versionId +
                    ", publishDate='" + publishDate + '\'' +
                    ", downloadUrl='" + downloadUrl + '\'' +
                    ", force=" + force +
                    '}';
        }
    }
}
