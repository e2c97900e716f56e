/*
 * Response to either submit call, with its payload in data.
 */
package com.velrono.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;

/**
 * 提交重学/退款申请
 */

public class RefundRestudySubmitRes extends BaseRes {

    public RefundRestudySubmitBean data;
}
