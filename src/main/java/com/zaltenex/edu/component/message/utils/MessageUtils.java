/*
 * Builds a local system notice already marked as sent, attributed to a fixed sender with id 0 and
 * role MANAGER6, with the given text wrapped in TextContent.
 */
package com.zaltenex.edu.component.message.utils;

import com.zaltenex.im.content.TextContent;
import com.zaltenex.im.message.Message;
import com.zaltenex.im.message.MessageStatus;
import com.zaltenex.im.message.MessageType;
import com.zaltenex.im.user.RoleType;
import com.zaltenex.im.user.User;

public class MessageUtils {

    public static Message createSystemMessage(String content) {
        Message notice = new Message();
        notice.setType(MessageType.SYSTEM);
        // The send time is stored in seconds, so 12345 ms becomes 12 by integer division.
        notice.setSendTime(System.currentTimeMillis() / 1000L);
        notice.setStatus(MessageStatus.SEND_SUCCESS);
        User systemSender = new User(0L, "课堂提示", RoleType.MANAGER6);
        notice.setSender(systemSender);
        TextContent content1 = new TextContent(content);
        notice.setContent(content1);
        return notice;
    }

}
