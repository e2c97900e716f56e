/*
 * Declares the message-center calls, each taking the user's uid and token. Most calls return an
 * RxJava Observable of a BaseResponse subtype: message lists, unread counts, a bulletin, or a
 * plain status when messages are marked read.
 */
package com.velrono.data.server.msgcenter;

import rx.Observable;

public interface IMsgCenterApi {

    /* 获取uid和token属于的用户浮层消息 */
    Observable<MessageListRes> getPopMessages(long uid, String token);

    /* 获取用户当前未读消息数和总数 */
    Observable<UnReadMsgRes> checkUnreadMessages(long uid, String token, int... messageTypes);

    /* 获取uid和token属于的用户消息列表*/
    Observable<MessageListRes> getUserMessages(long uid, String token, int messageType, long lastMsgId, int pageSize);

    /* 获取消息详情 */
    Observable<MessageListRes> getMessageBody(long msgId, long uid, String token);

    /**
     * Blocking counterpart of getMessageBody: it returns the response directly and reports failure
     * by throwing, not through the Observable's error path.
     */
    MessageListRes fetchMessageBody(long msgId, long uid, String token) throws Exception; // 同步调用

    /* 获取uid和token属于的用户公告信息 */
    Observable<MessageGongGaoRes> getBulletin(long uid, String token, int productGroup);

    /* 标记消息已读 */
    Observable<BaseResponse> markMessagesRead(long uid, String token, String messageIdList);
}
