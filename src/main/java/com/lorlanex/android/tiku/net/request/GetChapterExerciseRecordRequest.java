/*
 * Describes a GET request for a user's homework records in one box, paged by from and rows. The
 * token, box id and paging values are held as strings and passed through unchanged.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetChapterExerciseRecordRequest extends BaseEduRequest {

    private String boxId;
    private String rows;
    private String from;
    private String token;

    public GetChapterExerciseRecordRequest(String token,String boxId,String from,String rows){
        this.token = token;
        this.boxId = boxId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        // No value is checked, so a null argument still adds its pair; the four pairs follow
        // whatever the base class already put in the list.
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token",token));
        nameValuePairList.add(new BasicNameValuePair("box_id",boxId));
        nameValuePairList.add(new BasicNameValuePair("from",from));
        nameValuePairList.add(new BasicNameValuePair("rows",rows));
        return nameValuePairList;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        // Unlike the other requests here, the address is a fixed string rather than one looked up
        // through WebUrl or DomainConfig.
        return "http://api.example/qbox_api/v1/record/get_user_homework_record";
    }
}
