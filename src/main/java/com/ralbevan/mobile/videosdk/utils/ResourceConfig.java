/*
 * Holds a resource's file name and URL, both fixed at construction, plus a mutable download
 * progress value.
 */
package com.ralbevan.mobile.videosdk.utils;

/**
 * 从服务器拉去的资源配置
 */

public class ResourceConfig {

    public static class Resource {
        public int downloadProgress;        //下载进度

        public Resource(String filename, String url) {
            this.filename = filename;
            this.url = url;
        }

        public final String filename;
        public final String url;


    }

}
