/*
 * Posts a goods evaluation, made of the stored passport, goods id, order id, star value and free
 * text, to WebUrl's submit-evaluation address. getParams starts from a new list, so no base
 * parameters are sent. The passport is read from UserHelper each time parameters are built.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 提交商品评价
 */
public class PostGoodsnCommentRequest extends BaseEduRequest {
    private long goodsId;
    /**
     * orderId is an int, while goodsId is a long; both are sent in decimal.
     */
    private int orderId;
    private int star;
    private String evaluation; // 评价

    public PostGoodsnCommentRequest(long goodsId, int orderId, int star, String evaluation) {
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.star = star;
        this.evaluation = evaluation;
    }

    @Override
    public List<BasicNameValuePair> getParams() {

        List<BasicNameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
        list.add(new BasicNameValuePair("goodsId", String.valueOf(goodsId)));
        list.add(new BasicNameValuePair("orderId", String.valueOf(orderId)));
        // The star value is sent as given with no range check, and a null evaluation becomes a
        // pair with a null value.
        list.add(new BasicNameValuePair("star", String.valueOf(star)));
        list.add(new BasicNameValuePair("evaluation", evaluation));
        return list;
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
