package com.zaltenex.edu.component.handup.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 切换（举手/取消举手）事件
 */
public class SwitchHandUpEvent extends BaseEvent {
}
