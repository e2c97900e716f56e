/*
 * Describes a GET request for questions the user got wrong, filtered by passport, teaching book,
 * box and object type, with an optional object id. The passport is passed in by the caller rather
 * than read from UserHelper.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetDoneErrorQuestionRequest extends BaseEduRequest {

    private String passport;
    private String teachBookId;
    private String boxId;
    private String objType;
    private int objId;
    private int reserved;

    public GetDoneErrorQuestionRequest(String passport,int reserved,String boxId, String objType,int objId,String teachBookId){
        this.passport = passport;
        this.reserved = reserved;
        this.boxId = boxId;
        this.objType = objType;
        this.objId = objId;
        this.teachBookId = teachBookId;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("passport",passport));
        nameValuePairList.add(new BasicNameValuePair("teachBookId",teachBookId));
        nameValuePairList.add(new BasicNameValuePair("box_id",boxId));
        // objType is already a String, so String.valueOf only changes a null into the text "null"
        // here.
        nameValuePairList.add(new BasicNameValuePair("obj_type",String.valueOf(objType)));
        // objId is sent only when positive: 12 adds objId=12, while 0 or any negative leaves the
        // pair out.
        if (objId > 0) {
            nameValuePairList.add(new BasicNameValuePair("objId", String.valueOf(objId)));
        }
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getDoneErrorQuestionUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
