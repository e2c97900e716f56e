/*
 * Builds the recite-question request. The constructor turns the user and teach ids into one
 * bracketed list string and the question ids into another. getParams then only copies these ready
 * strings into pairs, appended after whatever the base class's getParams returns. The token is
 * read from the stored passport when getParams runs, and the request goes out with the GET verb.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class PostReciteQuestionRequest extends BaseEduRequest {
    private String teachInfo;
    private int objId;
    private int objType;
    private String questionList;

    public PostReciteQuestionRequest(long userId, long teachId, int objId, int objType, List<Long> questionIds) {
        // With userId 12 and teachId 34, teachInfo becomes "[12, 34]", the format that
        // List.toString gives.
        teachInfo = toListString(String.valueOf(userId), String.valueOf(teachId));
        this.objId = objId;
        this.objType = objType;
        this.questionList = formatQuestionList(questionIds);
    }

    /**
     * A null list maps to "[]" so the server still receives an empty list. Otherwise List.toString
     * renders the ids with a comma and a space between them, for example [5, 9].
     */
    public String formatQuestionList(List<Long> questionList){
        String formatted;
        if (questionList == null) {
            formatted = "[]";
        } else {
            formatted = questionList.toString();
        }

        return formatted;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        params.add(new BasicNameValuePair("teach_info", teachInfo));
        params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        params.add(new BasicNameValuePair("question_list", String.valueOf(questionList)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getReciteQuestionUrl();
    }

    public String toListString(String... datum) {
        return Arrays.asList(datum).toString();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
