/*
 * Describes a GET request for one page of comments on a goods group. The id and paging values are
 * ints, converted to strings when the parameters are built.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCourseCommentRequest extends BaseEduRequest {
    private int goodsGroupId;
    private int rows;
    private int from;

    public GetCourseCommentRequest(int goodsGroupId,int from,int rows){
        this.goodsGroupId = goodsGroupId;
        this.from = from;
        this.rows = rows;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // platform is fixed to android and status to "3" on every call; only goods_group_id, from
        // and rows vary with the caller.
        nameValuePairList.add(new BasicNameValuePair("platform","android"));
        nameValuePairList.add(new BasicNameValuePair("goods_group_id",goodsGroupId + ""));
        nameValuePairList.add(new BasicNameValuePair("status","3"));
        // With from 20 and rows 10 the pairs are from=20 and rows=10. Concatenating an int with ""
        // gives its decimal text, so a negative goes out with a minus sign.
        nameValuePairList.add(new BasicNameValuePair("from",from+""));
        nameValuePairList.add(new BasicNameValuePair("rows",rows+""));
        return nameValuePairList;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCourseCommentUrl();
    }

    @Override
    public String getMethod(){
        return "GET";
    }
}
