/*
 * Maps an upgrade-check response into a status block with code and msg, and a data block
 * describing the new package: platform, version id and name, publish time, force flag, size,
 * update text, md5 and download url.
 */
package com.lorlanex.android.tiku.model;

public class UpgradeWrapper {
    /**
     * status : {"code":0,"msg":"success"}
     * data : {"platform":1,"versionId":13,"publishDate":"2012-11-11 11:11:11","version":"5.0.0","force":0,"apkSize":18.5,"updateInfo":"升级日志","md5":"","downloadUrl":""}
     */

    public class Status{
        /**
         * code : 0
         * msg : success
         */

        public int code;
        public String msg;
    }
    /**
     * Status and Data are non-static inner classes, so creating one directly needs an enclosing
     * UpgradeWrapper instance.
     */
    public class Data{
        /**
         * platform : 1
         * versionId : 13
         * publishDate : 2012-11-11 11:11:11
         * version : 5.0.0
         * force : 0
         * apkSize : 18.5
         * updateInfo : 升级日志
         * md5 :
         * downloadUrl :
         */

        public int platform;
        public int versionId;
        public String publishDate;
        public String version;
        /**
         * force is an int flag rather than a boolean.
         */
        public int force;
        public float apkSize;
        public String updateInfo;
        public String md5;
        public String downloadUrl;
    }

    public Status status;
    public Data data;

}
