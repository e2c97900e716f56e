/*
 * Describes a GET request that reports a problem with a question, sending the question id, where
 * it was met (source and source_id) and the error type and detail. Unlike most requests here it
 * takes no token argument; the token is read from UserHelper each time buildParams runs.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetCommitQBugRequest extends BaseEduRequest{
    private String questionId;
    private String source;
    private String sourceId;
    private String errorType;
    private String errorDetail;

    public GetCommitQBugRequest(String questionId,String source,String sourceId,String errorType,String errorDetail){
        this.questionId = questionId;
        this.source = source;
        this.sourceId = sourceId;
        this.errorType = errorType;
        this.errorDetail = errorDetail;
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        // Because the passport is fetched from the application instance at build time, the value
        // sent is the one stored when buildParams is called, not when the request was constructed.
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        // The remaining five values are sent as given, with no empty check, so a null still adds
        // its pair.
        nameValuePairList.add(new BasicNameValuePair("question_id",questionId));
        nameValuePairList.add(new BasicNameValuePair("source",source));
        nameValuePairList.add(new BasicNameValuePair("source_id",sourceId));
        nameValuePairList.add(new BasicNameValuePair("error_type",errorType));
        nameValuePairList.add(new BasicNameValuePair("error_detail",errorDetail));
        return nameValuePairList;
    }

    @Override
    public String getUrl(){
        return WebUrl.getInstance().getCommitQBugUrl();
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
