/*
 * Posts a user's comment on one question. The question id and the text are taken at construction
 * and sent as obj_id and content. The passport goes with them, under the token name this endpoint
 * reads.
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
 *
 * 提交题目评论
 */
public class PostQuestionCommentRequest extends BaseEduRequest {

	/** 题目Id **/
	private long objId;
	/** 评论类型 **/
	private int objType;
	/**  评论内容　 **/
	private String content;

	public PostQuestionCommentRequest(long questionId, String comment) {
		this.objId = questionId;
		this.content = comment;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The passport is sent under the name zaltenex_token, which is the name this endpoint
		// reads.
		params.add(new BasicNameValuePair("zaltenex_token", UserHelper.getUserPassport(TikuApp.getInstance2())));
		params.add(new BasicNameValuePair("obj_id" , String.valueOf(objId)));
		// obj_type is always sent as the literal 2.
		params.add(new BasicNameValuePair("obj_type" , String.valueOf(2)));
		// content is passed through as given; this method does no trimming or encoding of the
		// text.
		params.add(new BasicNameValuePair("content", content));
		return params;
	}

	@Override
	public String getUrl() {
		return WebUrl.getInstance().submitCommentUrl();
	}

	@Override
	public String getMethod() {
		return "POST";
	}
}
