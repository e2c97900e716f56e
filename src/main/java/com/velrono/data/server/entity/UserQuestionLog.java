/*
 * Serializable record of one user's question entry: ids, status, platform, app id and IP.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class UserQuestionLog implements Serializable {

    public long id;
    public long questionId;
    public long uid;
    public int status;
    public String platForm;
    public String appid;
    public String ip;
}
