/*
 * Response carrying a list of messages in data.
 */
package com.velrono.data.server.msgcenter;

import java.util.List;

public class MessageListRes extends BaseResponse {

    public List<HQMessage> data;
}
