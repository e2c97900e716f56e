/*
 * Response wrapper exposing the list of user question logs as a public data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserQuestionLog;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserQuestionLogRes extends BaseRes {
    public List<UserQuestionLog> data;
}
