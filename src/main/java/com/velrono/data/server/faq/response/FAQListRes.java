/*
 * Response whose data wraps a total count and a list of FAQQuestion rows. FAQList is an inner,
 * non-static class, so each instance belongs to an enclosing FAQListRes.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQQuestion;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class FAQListRes extends BaseRes {

    public FAQList data;

    public class FAQList {
        public int total; //总数
        public List<FAQQuestion> list;
    }


}
