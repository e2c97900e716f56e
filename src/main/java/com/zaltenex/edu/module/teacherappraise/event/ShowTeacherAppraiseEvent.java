/*
 * Event carrying one URL, set at construction, that TeacherAppraisePresenter passes to
 * showAppraise.
 */
package com.zaltenex.edu.module.teacherappraise.event;

/**
 * 显示评价dialog
 */
public class ShowTeacherAppraiseEvent {

    private String url;

    public ShowTeacherAppraiseEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

}
