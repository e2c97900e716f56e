/*
 * Carries a failure message and a flag the presenter passes to showChoiceDialog as isReenter.
 */
package com.zaltenex.edu.module.failhandle.view;

/**
 * 失败消息事件
 */
public class FailMsgEvent {
    public boolean success;
    public String message;
    public FailMsgEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
