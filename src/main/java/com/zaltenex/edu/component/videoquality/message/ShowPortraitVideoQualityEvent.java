package com.zaltenex.edu.component.videoquality.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 竖屏状态设置播放清晰度
 */
 
public class ShowPortraitVideoQualityEvent extends BaseEvent {
}
