package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * A web page link.
 */
public class WxShareMediaWeb extends WxShareMedia {
    /**
     * Stored as given, not checked or parsed here.
     */
    private String webpageUrl;

    public WxShareMediaWeb(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    @Override
    public Type getType() {
        return Type.Web;
    }
}
