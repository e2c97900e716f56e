/*
 * Response to the ask-question call, carrying one integer result in data alongside BaseRes.
 */
package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FAQAskQuestionRes extends BaseRes {

    public int data;

}
