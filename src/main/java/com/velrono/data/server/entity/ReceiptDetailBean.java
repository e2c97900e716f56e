/*
 * Holds one invoice's customer details, state, type, content, amount and creation time.
 */
package com.velrono.data.server.entity;

public class ReceiptDetailBean {
    public String title;
    public String customerName;
    public String customerAddress;
    public String customerTel;
    public String customerBankNumber;
    public String customerEmail;
    public String customerTax;
    //1:个人发票, 2:企业发票
    public int customerType;
    //1:待申请, 2:申请中, 3:已申请
    public int invoiceState;
    //2:电子发票, 3:普通发票, 6:增值税专用发票
    public int invoiceType;
    public String invoiceContent;
    public float invoiceMoney;
    public long createDate;

    /**
     * True only for customerType 2, the enterprise invoice; 1 and any other value return false.
     */
    public boolean isUnitType() {
        return customerType == 2;
    }
}
