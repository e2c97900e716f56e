/*
 * Response to the status check, wrapping the combined refund and restudy status in data.
 */
package com.velrono.data.server.refund;

import com.lorlanex.android.platform.server.BaseRes;

public class RequestRefundRestudyStatusRes extends BaseRes {

    public RefundRestudyStatusBean data;
}
