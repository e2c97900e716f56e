/*
 * Describes a POST request for a paper: unlike most requests here, it builds on JapiBaseRequest,
 * and getParams appends passport and paperId to that base class's parameters, with the address
 * read from the WebUrl singleton.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.JapiBaseRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取试卷
 */
public class GetPapersRequest extends JapiBaseRequest {

    private String passport;
    private final String paperSource;
    private final String paperId;

    public GetPapersRequest(String passport, String paperSource, String paperId) {
        this.passport = passport;
        this.paperSource = paperSource;
        this.paperId = paperId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair>  params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("paperId", paperId));
        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getPaperUrl();
    }

    @Override
    public String getMethod() {
        // This is the only request among these classes that returns POST; all the others return
        // GET.
        return "POST";
    }
}
