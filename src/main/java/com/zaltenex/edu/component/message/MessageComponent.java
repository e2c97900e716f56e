/*
 * A component that receives resend requests from the default EventBus between onInit, which
 * registers it, and onDestroy, which unregisters it. For each request it looks up the IM service
 * and passes on the message type, room id and local id.
 */
package com.zaltenex.edu.component.message;

import com.zaltenex.edu.base.component.BaseComponent;
import com.zaltenex.edu.base.component.ComponentType;
import com.zaltenex.edu.base.service.ServiceType;
import com.zaltenex.edu.component.message.message.ReSendMessageEvent;
import com.zaltenex.im.MessageService;

import de.greenrobot.event.EventBus;

/**
 * 消息组件
 */
public class MessageComponent extends BaseComponent {
    private static final String TAG = "MessageComponent";

    @Override
    protected void onInit() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Message;
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the main thread. If no IM service is
     * available, the request is silently dropped.
     */
    public void onEventMainThread(ReSendMessageEvent event) {
        MessageService service = (MessageService) getService(ServiceType.IM);
        if (service != null) {
            service.resendMessage(event.getMessageType(), event.getRoomId(), event.getLocalId());
        }
    }
}
