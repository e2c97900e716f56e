package com.zaltenex.edu.component.courseware.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 下载课件事件
 */
public class DownloadCoursewareEvent extends BaseEvent {
}
