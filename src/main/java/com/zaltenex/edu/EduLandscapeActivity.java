package com.zaltenex.edu;

/**
 * 横屏进入的直播课堂，界面与 EduActivity 相同，方向由清单里的 screenOrientation 固定为横屏
 */
public class EduLandscapeActivity extends EduActivity {
}
