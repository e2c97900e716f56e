/*
 * Posts a token, a tag, a bind type and a start and end time to WebUrl's add-user-tag address,
 * after the base class's parameters. Every field is final and set once in the constructor.
 */
package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 通知后台添加用户标签
 */

public class PostAddUserTagRequest extends BaseEduRequest {

    private final String zaltenexToken;
    private final String tag;   // 绑定的标签
    private final String type;     //绑定类型，1 绑定，2，解绑
    private final long startTime;   // 绑定时间，和解绑时间
    private final long endTime;

    /**
     * The first argument is stored as zaltenexToken; type is kept as a String, so "1" or "2" is
     * sent exactly as passed.
     */
    public PostAddUserTagRequest(String token, String tag, String type, long startTime,
                                 long endTime) {
        this.zaltenexToken = token;
        this.tag = tag;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> list = super.getParams();
        list.add(new BasicNameValuePair("zaltenex_token", zaltenexToken));
        list.add(new BasicNameValuePair("tag", tag));
        list.add(new BasicNameValuePair("type", type));
        // Both times are longs sent in decimal, so 1000 becomes "1000"; the caller chooses the
        // unit.
        list.add(new BasicNameValuePair("start_time", String.valueOf(startTime)));
        list.add(new BasicNameValuePair("end_time", String.valueOf(endTime)));
        return list;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getAddUserTagUrl();
    }

    @Override
    public String getMethod() {
        return "POST";
    }

}
