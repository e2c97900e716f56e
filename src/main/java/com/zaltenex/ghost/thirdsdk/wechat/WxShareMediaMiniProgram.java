package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * A mini program page: its original id (userName), page path, and a web page for old WeChat
 * versions.
 */
public class WxShareMediaMiniProgram extends WxShareMedia {
    /**
     * The mini program's original id, as WeChat names the field, not a person's name.
     */
    private String userName;
    private String path;
    /**
     * Page opened by WeChat versions that cannot show mini programs.
     */
    private String webpageUrl;

    public WxShareMediaMiniProgram(String userName, String path, String webpageUrl) {
        this.userName = userName;
        this.path = path;
        this.webpageUrl = webpageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    @Override
    public Type getType() {
        return Type.MiniProgram;
    }
}
