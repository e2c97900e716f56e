/*
 * Response whose data holds a flat list of exam categories; their parent_id and parent_ids fields
 * express the hierarchy.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FAQExamCategory;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class FAQExamCategoryRes extends BaseRes {

    public List<FAQExamCategory> data;

}
