/*
 * Builds the POST request that submits a finished paper's answers. The constructor captures the
 * box, paper, paper type, start and end times and the answer JSON, and getParams turns them into
 * form pairs. It adds the current user's passport, which is read when getParams runs, not at
 * construction. getUrl and getMethod give the endpoint and the verb that the request layer uses.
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
 * 提交试卷答案
 */
public class PostPaperRequest extends BaseEduRequest {

	/** 题包Id **/
	private long boxId;
	/** 试卷Id **/
	private long paperId;
	/** 试卷类型 **/
	private int paperType;
	/** 开始时间 **/
	private long startTime;
	/** 结束时间 **/
	private long endTime;
	/** 是否提交 **/
	private int isSubmit;
	/** 答案题目 **/
	private String jsonAnswerList;


	public PostPaperRequest(long boxId, long paperId, int paperType,
			long startTime, long endTime, String jsonAnswerList) {
		this.boxId = boxId;
		this.paperId = paperId;
		this.paperType = paperType;
		this.startTime = startTime;
		this.endTime = endTime;
		// isSubmit has no constructor argument and is fixed to 1, so every instance sends
		// isSubmit=1.
		this.isSubmit = 1;
		this.jsonAnswerList = jsonAnswerList;
	}

	@Override
	public List<BasicNameValuePair> getParams() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The passport is looked up from the app instance on each call, so a list built after the
		// user changes carries that user's passport.
		params.add(new BasicNameValuePair("passport", UserHelper.getUserPassport(TikuApp.getInstance2())));
		params.add(new BasicNameValuePair("boxId" , String.valueOf(boxId)));
		params.add(new BasicNameValuePair("paperId" , String.valueOf(paperId)));
		params.add(new BasicNameValuePair("paperType" , String.valueOf(paperType)));
		params.add(new BasicNameValuePair("startTime" , String.valueOf(startTime)));
		params.add(new BasicNameValuePair("endTime" , String.valueOf(endTime)));
		params.add(new BasicNameValuePair("isSubmit" , String.valueOf(isSubmit)));
		params.add(new BasicNameValuePair("jsonAnswerList" , String.valueOf(jsonAnswerList)));
		return params;
	}

	@Override
	public String getUrl() {
		return WebUrl.getInstance().submitPaperUrl();
	}

	@Override
	public String getMethod() {
		return "POST";
	}
}
