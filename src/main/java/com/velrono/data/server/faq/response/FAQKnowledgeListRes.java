/*
 * Response whose data holds the knowledge points, each a serializable FAQKnowledge record.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQKnowledge;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class FAQKnowledgeListRes extends BaseRes {

    public List<FAQKnowledge> data;
}
