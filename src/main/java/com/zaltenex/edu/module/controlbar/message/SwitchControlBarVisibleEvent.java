package com.zaltenex.edu.module.controlbar.message;

import com.zaltenex.edu.base.event.BaseEvent;

/** 切换显示/隐藏 ControlBar */
public class SwitchControlBarVisibleEvent extends BaseEvent {}
