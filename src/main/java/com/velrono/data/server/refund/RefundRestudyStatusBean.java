/*
 * Top-level status payload; serviceType tells which of reFund and reStudy apply, using the codes
 * below.
 */
package com.velrono.data.server.refund;

import java.io.Serializable;

/**
 * 退款重学进度信息
 */

public class RefundRestudyStatusBean implements Serializable {

    public int serviceType;
    public ReFundStatusBean reFund;
    public ReStudyStatusBean reStudy;


    //0:"没有",1:"重学",2:"退款",3:"重学,退款"
    public static final int SERVICE_NO_TYPE = 0;
    public static final int SERVICE_RESTUDY_TYPE = 1;
    public static final int SERVICE_REFUND_TYPE = 2;
    /**
     * Both services use 3, the sum of the restudy and refund codes.
     */
    public static final int SERVICE_RESTUDY_REFUND_TYPE = 3;
}
