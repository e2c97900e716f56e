package com.lorlanex.android.tiku.net.request;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 获取上周的错题（按章节）
 */
public class GetLastWeekErrorQuestionListByChapterRequest extends BaseEduRequest {

    private final String passport;
    private final String objId;
    private final String boxId;
    private final String teachBookId;
    private final String materialId;

    /**
     * The argument order is passport, objId, boxId, teachBookId, materialId. Swapping these
     * strings still compiles but sends the wrong keys.
     */
    public GetLastWeekErrorQuestionListByChapterRequest(String passport, String objId, String boxId, String teachBookId, String materialId) {
        this.passport = passport;
        this.objId = objId;
        this.boxId = boxId;
        this.teachBookId = teachBookId;
        this.materialId = materialId;
    }

    @Override
    public List<BasicNameValuePair> getParams() {
        // The five values are appended in constructor order after the base params, all sent as
        // given.
        List<BasicNameValuePair> params = super.getParams();
        params.add(new BasicNameValuePair("passport", passport));
        params.add(new BasicNameValuePair("obj_id", objId));
        params.add(new BasicNameValuePair("box_id", boxId));
        params.add(new BasicNameValuePair("teach_book_id", teachBookId));
        params.add(new BasicNameValuePair("material_id", materialId));
        return params;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getLastWeekErrorQuestionListByChapterUrl();
    }
}
