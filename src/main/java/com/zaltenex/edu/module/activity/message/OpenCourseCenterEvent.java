/*
 * A payload-free BaseEvent subclass; receivers act on its type alone.
 */
package com.zaltenex.edu.module.activity.message;

import com.zaltenex.edu.base.event.BaseEvent;

/**
 * 打开课程中心
 */
public class OpenCourseCenterEvent extends BaseEvent {

    public OpenCourseCenterEvent(){
    }
}
