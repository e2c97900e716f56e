/*
 * Posts a rating and review for a purchased item. The goods id, order id, star count and text are
 * set at construction. Together with the caller-supplied token and a fixed platform value, they
 * are appended to the base class's parameter list.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SubmitGoodsCommentRequest extends BaseEduRequest {
    private long goodsId;
    private long orderId;
    private int star;
    private String evaluation;
    private String token;

    public SubmitGoodsCommentRequest(long goodsId, long orderId, int star, String evaluation, String token) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.star = star;
        this.evaluation = evaluation;
        this.token = token;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // platform is always android and goes ahead of the token and the review fields.
        params.add(new BasicNameValuePair("platform","android"));
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("goodsId", String.valueOf(goodsId)));
        params.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        // star goes out as its decimal int value; this class applies no range check to it.
        params.add(new BasicNameValuePair("star", String.valueOf(star)));
        params.add(new BasicNameValuePair("evaluation", evaluation));

        return params;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().submitEvaluationUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
