/*
 * Response listing apps in data; AppInfo holds plain public fields with no logic, all strings
 * except the int rid.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AppListRes extends BaseRes {

    public List<AppInfo> data;

    public static class AppInfo {
        public String android_download_link;
        public String android_version;
        public String appName;
        public String app_icon;
        public String appid;
        public String intro;
        public String platform;
        public int rid;
    }
}
