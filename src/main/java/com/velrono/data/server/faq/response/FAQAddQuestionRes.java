/*
 * Response to the add-question call, built on BaseRes with one integer result.
 */
package com.velrono.data.server.faq.response;

import com.lorlanex.android.platform.server.BaseRes;

public class FAQAddQuestionRes extends BaseRes {
    /**
     * 增加问题接口返回的数据对象，0:更新失败，1:更新成功
     */
    int data;
}
