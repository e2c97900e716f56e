/*
 * Keys for room components; ComponentManager holds at most one component per constant.
 */
package com.zaltenex.edu.base.component;

public enum ComponentType {
    HandUp,
    Camera,
    Mic,
    AnswerCard,
    Whiteboard,
    Notice,
    Message,
    RoomChat,
    Assistant,
    Conversation,
    ViewState,
    Signal,
    Setting,
    Goods,
    TailLight,
    Quality,
    Ad,
    Share,
    Rank,
    Courseware,
    TeacherInfo
}
