/*
 * Plain display holder pairing a status code with text, notice and a time value.
 */
package com.velrono.data.server.refund;

/**
 * 重学退款状态和  提交成功可查看的状态
 */

public class RefundRestudyStatusShowBean {

    public int showBeanStatus;
    public String showBeanText; //View上显示的文字
    public String showBeanTextNotice; //View上文字提示信息
    public long showBeanTime;   //申请或者是其他时间
}
