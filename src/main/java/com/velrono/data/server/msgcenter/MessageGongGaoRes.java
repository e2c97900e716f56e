/*
 * Response carrying a single bulletin message in data.
 */
package com.velrono.data.server.msgcenter;

public class MessageGongGaoRes extends BaseResponse {

    public HQMessage data;
}
