package com.zaltenex.edu.component.viewstate.model;

/**
 * Pages of the portrait layout, plus the landscape discuss area.
 */
public enum PortraitPage {
    // 竖屏互动区（包含聊天）
    Discuss,
    // 竖屏互动区（图文咨询）
    Consultation,
    // 竖屏教师信息
    TeacherInfo,
    // 竖屏公告展示
    Notices,
    // 竖屏答题卡
    AnswerCard,
    // 横屏互动区
    LandscapeDiscuss
}
