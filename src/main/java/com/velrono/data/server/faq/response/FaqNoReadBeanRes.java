/*
 * Response wrapping a single FaqNoReadBean from the shared entity package in data.
 */
package com.velrono.data.server.faq.response;

import com.velrono.data.server.entity.FaqNoReadBean;
import com.lorlanex.android.platform.server.BaseRes;

public class FaqNoReadBeanRes extends BaseRes {

    public FaqNoReadBean data;
}
