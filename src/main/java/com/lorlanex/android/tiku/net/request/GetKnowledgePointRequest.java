package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取章节下的知识点
 */
public class GetKnowledgePointRequest extends BaseEduRequest {

    private final String passport;
    private final String boxId;
    private final String bookId;
    private final String chapterId;

    public GetKnowledgePointRequest(String passport, String boxId, String bookId, String chapterId) {
        this.passport = passport;
        this.boxId = boxId;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // Appends passport, box_id, book_id and chapter_id after the base params. This request
        // uses book_id where others send teach_book_id.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("book_id", bookId));
        params.add(new BasicNameValuePair("chapter_id", chapterId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getKnowledgePointUrl();
    }
}
