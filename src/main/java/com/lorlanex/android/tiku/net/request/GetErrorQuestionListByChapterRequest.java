/*
 * Describes a GET request for one page of wrong questions under one object in a box and teaching
 * book. All seven values are strings supplied by the caller and each is sent unconditionally, so
 * paging and filtering depend entirely on those values.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetErrorQuestionListByChapterRequest extends BaseEduRequest {

    private String boxId;
    private String objType;
    private String objId;
    private String teachBookId;
    private String rows;
    private String from;
    private String token;

    public GetErrorQuestionListByChapterRequest(String token,String boxId,String objType,String objId,String teachBookId,String from,String rows){
        this.token = token;
        this.boxId = boxId;
        this.objType = objType;
        this.objId = objId;
        this.teachBookId = teachBookId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // Pairs follow the base entries in this order: token, box_id, obj_type, obj_id,
        // teach_book_id, from, rows. A null argument still adds its pair. Unlike
        // GetDoneErrorQuestionRequest, obj_id here is always sent, even when empty.
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token",token));
        nameValuePairList.add(new BasicNameValuePair("box_id",boxId));
        nameValuePairList.add(new BasicNameValuePair("obj_type",objType));
        nameValuePairList.add(new BasicNameValuePair("obj_id",objId));
        nameValuePairList.add(new BasicNameValuePair("teach_book_id",teachBookId));
        nameValuePairList.add(new BasicNameValuePair("from",from));
        nameValuePairList.add(new BasicNameValuePair("rows",rows));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getErrorQuestionListByChapterUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }


}
