/*
 * Response whose data lists second-level service categories, each with id, name, and create and
 * update times.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.faq.entity.FaqServiceSecondCategoryBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class FAQSecondCategoryListRes extends BaseRes {

    public List<FaqServiceSecondCategoryBean> data;

}
