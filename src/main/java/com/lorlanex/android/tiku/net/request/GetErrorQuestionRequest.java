/*
 * Describes a GET request that fetches a number of wrong questions for a box and tech id. Ids are
 * held as numbers and turned into strings in buildParams, where -1 marks the object id, object
 * type and question types as not set and drops them. The token is read from UserHelper at build
 * time, not passed in.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetErrorQuestionRequest extends BaseEduRequest {
    private long boxId;
    private long techId;
    private int num;
    private int questionTypes;
    private long objId;
    private long objType;

    public GetErrorQuestionRequest(long boxId, long techId, int num, int questionTypes, long objId, long objType){
        this.boxId = boxId;
        this.techId = techId;
        this.num = num;
        this.questionTypes = questionTypes;
        this.objId = objId;
        this.objType = objType;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // The passport is looked up through the application context each time parameters are
        // built, so it follows whichever user is stored at that moment.
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2().getApplicationContext())));
        nameValuePairList.add(new BasicNameValuePair("box_id",String.valueOf(boxId)));
        nameValuePairList.add(new BasicNameValuePair("tech_id",String.valueOf(techId)));
        nameValuePairList.add(new BasicNameValuePair("num",String.valueOf(num)));
        // Only -1 counts as absent. With objId 5 and objType -1 the request carries obj_id=5 and
        // no obj_type, while 0 or any other negative is still sent.
        if(objId != -1) {
            nameValuePairList.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        }
        if(objType != -1) {
            nameValuePairList.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        }
        if(questionTypes != -1){
            nameValuePairList.add(new BasicNameValuePair("question_types", String.valueOf(questionTypes)));
        }
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getErrorQuestionUrl();
    }

    /**
     * Arrays.asList(...).toString() gives bracketed, comma-separated text, so the values "a" and
     * "b" become [a, b].
     */
    public String toStringList(String... values){
        return Arrays.asList(values).toString();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
