package com.zaltenex.interactive;

/**
 * A button of a team notice: its text and the action link it opens.
 */
public class TeamButton {
    /**
     * Both fields start null and the setters accept null; nothing here checks the action.
     */
    private String title;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
