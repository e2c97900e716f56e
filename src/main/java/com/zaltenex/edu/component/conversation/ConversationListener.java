package com.zaltenex.edu.component.conversation;

import com.zaltenex.im.content.ContentStatus;
import com.zaltenex.im.message.Message;

import java.util.List;

/**
 * Callbacks for the open conversation, all called from ConversationComponent.
 */
public interface ConversationListener {

    /**
     * 错误回调
     */
    void onError();

    /**
     * 发消息
     * @param message 消息
     */
    void onMessageSent(Message message);

    /**
     * 收消息
     * @param message 消息
     */
    void onMessageReceived(Message message);

    /**
     * 多条新消息
     * @param messages 消息列表
     */
    void onMessagesAdded(List<Message> messages);

    /**
     * 消息状态
     * @param message 消息
     * @param status 状态
     */
    void onMessageStatusChanged(Message message, ContentStatus status);

    /**
     * 消息进度
     * @param message 消息
     * @param progress 进度
     * @param max 总长度
     */
    void onMessageProgress(Message message, long progress, long max);

    /**
     * 初始历史消息
     * @param messages 消息列表
     */
    void onHistoryLoaded(List<Message> messages);

    /**
     * 会话切换
     * @param uId 用户Id
     */
    void onUnreadCountChanged(long uId);
}
