/*
 * Describes a GET request for a box's chapter list for one tech id, sending the token, box id,
 * tech id and a mode that falls back to "0". The mode is optional and may be set with setMode any
 * time before buildParams runs.
 */
package com.lorlanex.android.tiku.net.request;

import android.text.TextUtils;

import com.lorlanex.android.tiku.net.WebUrl;
import com.lorlanex.android.tiku.net.request.base.BaseEduRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class GetChapterListRequest extends BaseEduRequest {

    private String boxId;
    private String techId;
    private String token;
    private String mode;

    public GetChapterListRequest(String token,String boxId,String techId){
        this.token = token;
        this.boxId = boxId;
        this.techId = techId;
    }

    /**
     * Passing null or an empty string leaves the choice to the default in buildParams.
     */
    public void setMode(String mode){
        this.mode = mode;
    }

    @Override
    public String getUrl() {
        return WebUrl.getInstance().getChapterListUrl();
    }

    @Override
    public List<BasicNameValuePair> buildParams() {
        List<BasicNameValuePair> nameValuePairList = super.buildParams();
        nameValuePairList.add(new BasicNameValuePair("zaltenex_token",token));
        nameValuePairList.add(new BasicNameValuePair("box_id",boxId));
        nameValuePairList.add(new BasicNameValuePair("tech_id",techId));
        // The default is written back into the field, so after one build mode holds "0" and later
        // builds send it too unless setMode is called again.
        if (TextUtils.isEmpty(mode)){
            mode = "0";
        }
        nameValuePairList.add(new BasicNameValuePair("mode",mode));
        return nameValuePairList;
    }

    @Override
    public String getMethod() {
        return "GET";
    }
}
