package com.zaltenex.edu.module.setting.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 向设置模块发送的显示弹窗的Event
 */
public class ShowSettingEvent extends BaseEvent {
}
