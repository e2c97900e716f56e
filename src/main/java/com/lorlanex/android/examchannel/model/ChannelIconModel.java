/*
 * Plain mutable holder for one channel icon, read through its interface by code that shows icons.
 * The two constructors fill different fields: the first sets order and visibility but leaves the
 * url null, and the second sets the url but leaves visibility false and order zero.
 */
package com.lorlanex.android.examchannel.model;

public class ChannelIconModel implements IChannelIcon {
    /**
     * Values meant for the type field; type is a plain int and is never checked against them.
     */
    public static final int TYPE_SMALL = 1;
    public static final int TYPE_LARGE = 2;


    private boolean visible;
    private String title;
    private int type;
    private String url;
    private String subtitle;
    private String tag;
    private int order;

    /**
     * Use when the icon has no image url; getUrl then returns null until setUrl runs.
     */
    public ChannelIconModel(int type, int order, boolean visible, String title, String subtitle, String tag) {
        this.type = type;
        this.order = order;
        this.visible = visible;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    /**
     * An icon built here stays hidden until setVisible(true) is called, and sorts with order 0.
     */
    public ChannelIconModel(int type, String url, String title, String subtitle, String tag) {
        this.type = type;
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
