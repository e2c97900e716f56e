/*
 * Response whose data holds FAQChapter nodes, each of which may carry further chapters in
 * childList.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQChapter;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class FAQChaperListRes extends BaseRes {

    public List<FAQChapter> data;

}
