/*
 * Payload of a submit response, carrying only the applyid value as an int.
 */
package com.velrono.data.server.refund;

public class RefundRestudySubmitBean {

    public int applyid;
}
