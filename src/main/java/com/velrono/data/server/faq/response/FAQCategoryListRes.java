/*
 * Wraps a list of FAQCategory in data; unlike its siblings, it does not extend BaseRes.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQCategory;

import java.util.List;

public class FAQCategoryListRes {

    public List<FAQCategory> data;

}
