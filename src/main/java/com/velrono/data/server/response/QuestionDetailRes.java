/*
 * Response holding one QuestionDetail. toString prints it as QuestionDetailRes{data=...}, showing
 * null as "null".
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.QuestionDetail;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * 试题详情
 */
public class QuestionDetailRes extends BaseRes {

   public QuestionDetail data;

    @Override
    public String toString() {
        return "QuestionDetailRes{" +
                "data=" + data +
                '}';
    }
}
