/*
 * Response carrying one message under the key message rather than data.
 */
package com.velrono.data.server.msgcenter;

public class MessageRes extends BaseResponse {

    public HQMessage message;
}
