/*
 * Describes a GET request for excellent courses of one exam, with an optional result limit and the
 * same fixed isGroup flag as the detail request; the address comes from WebUrl.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetExcellentCourseListRequest extends BaseEduRequest {
    private String examId;
    private final int limit;

    public GetExcellentCourseListRequest(String examId, int limit){
        this.examId = examId;
        this.limit = limit;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("examId",examId));
        // A limit of 0 leaves the limit pair out; any other value, negatives included, is sent, so
        // 5 adds limit=5.
        if (limit != 0) {
            nameValuePairList.add(new BasicNameValuePair("limit", String.valueOf(limit)));
        }
        nameValuePairList.add(new BasicNameValuePair("isGroup","1"));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getExcellentCourseListUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
