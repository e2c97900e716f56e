package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 生成智能练习
 */
public class GetIntelligenceHomeWorkRequest extends BaseEduRequest {

    private final long userId;
    private final long sign;
    private final int subject;

    /**
     * Takes only user, sign and subject, with no case, comb, desc or act ids.
     */
    public GetIntelligenceHomeWorkRequest(long userId, long sign, int subject) {
        this.userId = userId;
        this.sign = sign;
        this.subject = subject;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // Numbers go out as decimal text, e.g. subject 2 becomes "2".
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        params.add(new BasicNameValuePair("sign", String.valueOf(sign)));
        params.add(new BasicNameValuePair("subject", String.valueOf(subject)));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getIntelligenceHomeWorkUrl();
    }
}
