package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 根据章节获取知识点
 */
public class GetKnowledgeByChapterIdRequest extends BaseEduRequest {

    private final String token;
    private final String chapterId;
    private final String boxId;
    private final String teachBookId;
    private String mode;

    public GetKnowledgeByChapterIdRequest(String token, String chapterId, String boxId, String teachBookId) {
        this.token = token;
        this.chapterId = chapterId;
        this.boxId = boxId;
        this.teachBookId = teachBookId;
    }

    /**
     * Call this before the params are built; null leaves mode out.
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        List<BasicNameValuePair> params = super.getParams();
        // The token goes under "zaltenex_token".
        params.add(new BasicNameValuePair("zaltenex_token", token));
        params.add(new BasicNameValuePair("chapter_id", chapterId));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId));
        // mode is sent only when set, so by default there is no mode key.
        if (mode != null) {
            params.add(new BasicNameValuePair("mode", mode));
        }
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getKnowledgeByChapterIdUrl();
    }
}
