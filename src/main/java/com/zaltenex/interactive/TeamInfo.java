/*
 * Mutable bean for one entry of TeamNotices, holding an id, a title, a subtitle, a description, a
 * style code, an icon, two action strings and a list of buttons, reachable only through its
 * getters and setters.
 */
package com.zaltenex.interactive;

import java.util.List;

public class TeamInfo {
    /**
     * A fixed icon value that callers can compare with getIcon.
     */
    public static final String KAOZHEN_ICON = "kaozheng";

    private long id;
    private String title;
    private String subtitle;
    private String desc;
    private int style;
    private String icon;
    private String defaultAction;
    private String autoAction;
    /**
     * No field is initialised, so the strings and buttons stay null and id and style stay 0 until
     * their setters run.
     */
    private List<TeamButton> buttons;

    public String getAutoAction() {
        return autoAction;
    }

    public List<TeamButton> getButtons() {
        return buttons;
    }

    public String getDefaultAction() {
        return defaultAction;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getStyle() {
        return style;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAutoAction(String autoAction) {
        this.autoAction = autoAction;
    }

    public void setButtons(List<TeamButton> buttons) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getButtons.
        this.buttons = buttons;
    }

    public void setDefaultAction(String defaultAction) {
        this.defaultAction = defaultAction;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
