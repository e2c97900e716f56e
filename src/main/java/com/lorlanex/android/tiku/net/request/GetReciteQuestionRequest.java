/*
 * Builds a GET request to WebUrl's recite-question address from two knowledge-point levels, an
 * object id and type, a count and an optional question type. getParams reads the token from
 * UserHelper at build time. It uses joinValues to render the list-shaped parameters, teach_info
 * and question_types, in bracketed form.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取背题列表
 */

public class GetReciteQuestionRequest extends BaseEduRequest {

//    long firstTeachId: 1级知识点id
//    long secondTeachId: 2级知识点id
//    int objId: 固定字段0
//    int objType: 试题所属类型，0未知，1模块，2试卷
//    int num: 获取数量


    private long firstTeachId;
    private long secondTeachId;
    private int objId;
    private int objType;
    private int num;

    /**
     * The value -1 means no question-type filter; getParams checks for it before adding
     * question_types.
     */
    private int questionType;

    public GetReciteQuestionRequest(long firstTeachId, long secondTeachId, int objId, int objType,
                                    int num, int questionType) {
        this.firstTeachId = firstTeachId;
        this.secondTeachId = secondTeachId;
        this.objId = objId;
        this.objType = objType;
        this.num = num;
        this.questionType = questionType;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(
            TikuApp.getInstance2().getApplicationContext())));
        // Both ids go into one bracketed list, so 12 and 34 become teach_info="[12, 34]".
        params.add(new BasicNameValuePair("teach_info", joinValues(String.valueOf(firstTeachId),
            String.valueOf(secondTeachId))));

        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        params.add(new BasicNameValuePair("num", String.valueOf(num)));

        // With questionType -1 the question_types pair is left out; any other value, such as 2, is
        // sent as "[2]".
        if (questionType != -1) {
            params.add(
                new BasicNameValuePair("question_types", joinValues(String.valueOf(questionType))));
        }
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getReciteQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    /**
     * Arrays.asList(...).toString() puts the values in square brackets separated by a comma and a
     * space; with no arguments it returns "[]".
     */
    public String joinValues(String... values) {
        return Arrays.asList(values).toString();
    }
}
