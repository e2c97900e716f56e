package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 按条件生成作业
 */
public class GetGeneratorHomeWorkRequest extends BaseEduRequest {

    private final long userId;
    private final long sign;
    private final int subject;
    private final int caseId;
    private final int combId;
    private final int descId;
    private final int actId;

    /**
     * All seven values are fixed at construction, so every call builds the same params.
     */
    public GetGeneratorHomeWorkRequest(long userId, long sign, int subject, int caseId, int combId, int descId, int actId) {
        this.userId = userId;
        this.sign = sign;
        this.subject = subject;
        this.caseId = caseId;
        this.combId = combId;
        this.descId = descId;
        this.actId = actId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appended to the base list. Every number is sent as its decimal string, e.g. userId 1024
        // becomes "1024".
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("user_id", String.valueOf(userId)));
        // sign is not computed here; the long given is sent as number text.
        params.add(new BasicNameValuePair("sign", String.valueOf(sign)));
        params.add(new BasicNameValuePair("subject", String.valueOf(subject)));
        params.add(new BasicNameValuePair("case_id", String.valueOf(caseId)));
        params.add(new BasicNameValuePair("comb_id", String.valueOf(combId)));
        params.add(new BasicNameValuePair("desc_id", String.valueOf(descId)));
        params.add(new BasicNameValuePair("act_id", String.valueOf(actId)));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getGeneratorHomeWorkUrl();
    }
}
