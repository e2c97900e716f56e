/*
 * Wraps one WxShareInfo that the share dialog posts on the default EventBus after the user picks a
 * WeChat target.
 */
package com.zaltenex.edu.module.share.message;

import com.zaltenex.edu.base.event.BaseEvent;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * 微信分享
 */

public class WxShareEvent extends BaseEvent {
    private WxShareInfo shareInfo;

    public WxShareEvent(WxShareInfo shareInfo){
        this.shareInfo = shareInfo;
    }

    public WxShareInfo getShareInfo() {
        return shareInfo;
    }
}
