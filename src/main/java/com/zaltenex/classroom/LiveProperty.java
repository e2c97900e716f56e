/*
 * Plain holder filled by getCurLivePlatform from native JSON. area stays 0 when its key is absent
 * or null.
 */
package com.zaltenex.classroom;

public class LiveProperty {
    public String platform;
    public String appId;
    public int area = 0;
    public String doNotSupportNotice;

    public static final String YY_LIVE_PLATFORM = "yylive";
    public static final String AGORA_LIVE_PLATFORM = "agoralive";
    public static final String AESTRON_LIVE_PLATFORM = "aestronlive";
}
