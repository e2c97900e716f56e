package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * A WeChat share: where it goes, title, description, thumbnail bytes and content. The app id is
 * filled in by the host before sending.
 */
public class WxShareInfo {

    public enum Target {
        WxSession,
        WxTimeline
    }

    /**
     * Null until setAppId is called, because the constructor does not take it.
     */
    private String appId;
    private Target target;
    private String title;
    private String description;
    /**
     * The array is stored and returned as is, not copied, so later changes by the caller show
     * through.
     */
    private byte[] thumbData;
    private WxShareMedia media;

    public WxShareInfo(Target target, String title, String description, byte[] thumbData, WxShareMedia media) {
        this.target = target;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
        this.media = media;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Target getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public WxShareMedia getMedia() {
        return media;
    }
}
