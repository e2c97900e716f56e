package com.zaltenex.edu.component.share;

/**
 * Holds share content for one share type. The constructor sets type, title and description, and
 * ShareComponent sets the other fields only when the response contains them, so unset getters
 * return null. The two QR setters are crossed: setWxCodeUrl stores into wxCodePath and
 * setWxCodePath stores into wxCodeUrl, and the getters read their own fields. With
 * ShareComponent's call order, getWxCodePath yields the local file path and getWxCodeUrl the
 * server image URL.
 */
public class ShareData {
    private ShareType type;

    private String title;
    private String description;
    private String command;
    private String url;

    /**
     * Filled through the crossed setters below, not through the setters of the same name.
     */
    private String wxCodePath;
    private String wxCodeUrl;

    private String wxUserName;
    private String wxTitle;
    private String wxDesc;
    private String wxPath;

    private String webPageUrl;

    public ShareData(ShareType type, String title, String description) {
        this.type = type;
        this.title = title;
        this.description = description;
    }

    public void setType(ShareType type) {
        this.type = type;
    }

    public String getCommand() {
        return command;
    }

    public String getTitle() {
        return title;
    }

    public ShareType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Stores into wxCodePath, which getWxCodePath returns.
     */
    public void setWxCodeUrl(String wxCodeUrl) {
        this.wxCodePath = wxCodeUrl;
    }

    /**
     * Stores into wxCodeUrl, which getWxCodeUrl returns.
     */
    public void setWxCodePath(String wxCodePath) {
        this.wxCodeUrl = wxCodePath;
    }

    public String getWxCodePath() {
        return wxCodePath;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }


    public String getWxUserName() {
        return wxUserName;
    }

    public String getDescription() {
        return description;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public String getWxCodeUrl() {
        return wxCodeUrl;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getWxPath() {
        return wxPath;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
