/*
 * Builds a GET request that pages through the comments attached to one object and sends it to the
 * comment query address from WebUrl. The constructor stores the object, paging, query-type and
 * token values once. getParams appends them to the base class's list, and sends obj_id only when
 * it is positive. getUrl and getMethod supply the address and verb the request framework reads.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 列出某道题目的所有相关评论，获取的评论包括学生评论和老师回复
 */

public class GetQuestionCommentByQuestionIdRequest extends BaseEduRequest {

    private int queryType;
    private String zaltenexToken;
    private long objId;
    private int objType;  //1为题目相关评论，2为知识点相关评论
    private int from;   //评论id，首次拉取提交0即可
    private int rows;   //单次拉取评论量

    /**
     * Values are stored exactly as given, with no checks; a null token becomes a pair whose value
     * is null.
     */
    public GetQuestionCommentByQuestionIdRequest(long objId, int objType, int from, int rows, int queryType, String zaltenexToken) {
        super();
        this.objId = objId;
        this.objType = objType;
        this.from = from;
        this.rows = rows;
        this.queryType = queryType;
        this.zaltenexToken = zaltenexToken;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // With objId 0 or negative, no obj_id pair is sent at all, rather than an obj_id of "0".
        if (objId > 0) {
            params.add(new BasicNameValuePair("obj_id", String.valueOf(objId)));
        }
        // These fields are always sent, even when zero; for example, from 0 and rows 20 give
        // from=0 and rows=20 on the first page.
        params.add(new BasicNameValuePair("obj_type", String.valueOf(objType)));
        params.add(new BasicNameValuePair("from", String.valueOf(from)));
        params.add(new BasicNameValuePair("rows", String.valueOf(rows)));
        params.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        params.add(new BasicNameValuePair("query_type", String.valueOf(queryType)));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getCommentQueryUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
