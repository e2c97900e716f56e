/*
 * Response whose data holds one question detail, including any nested follow-ups.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQQuestionDetailInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class FAQQuestionDetailInfoRes extends BaseRes {

    public FAQQuestionDetailInfo data;

}
