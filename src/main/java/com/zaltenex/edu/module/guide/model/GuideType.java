package com.zaltenex.edu.module.guide.model;

/**
 * The name is part of the preference key "lc_show_guide_<name>", so renaming a constant resets its
 * saved flag.
 */
public enum GuideType {
    None,
    MoreAction,
    HandUp, // 点击举手通知老师
    Microphone, // 打开关闭麦克风
    Camera, // 打开或关闭摄像头
    Switch // 点击小视频任意区域会与主显示区切换画面
}
