package com.zaltenex.edu.component.share;

/**
 * Share targets; each ordinal is sent to the server as shareType, so their order matters.
 */
public enum ShareType{
    Wechat, Moment, Key, None
}
