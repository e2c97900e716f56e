/*
 * Carries an invoice application for one order, mapped to snake_case keys through SerializedName.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

public class ReceiptSubmitBean {
    @SerializedName("order_id")
    public long orderId;
    /**
     * titleType is a free string, and isCompanyReceipt is the only place here that interprets it.
     */
    @SerializedName("title_type")
    public String titleType;

    @SerializedName("category_type")
    public String categoryType;
    @SerializedName("customer_name")
    public String customerName;
    @SerializedName("customer_bank")
    public String customerBank;
    @SerializedName("customer_tax")
    public String customerTax;
    @SerializedName("bank_number")
    public String bankNumber;
    @SerializedName("customer_address")
    public String customerAddress;
    @SerializedName("customer_tel")
    public String customerTel;
    @SerializedName("customer_email")
    public String customerEmail;

    /**
     * Only the exact string company yields true; null, an empty string or Company with a capital C
     * all give false.
     */
    public boolean isCompanyReceipt() {
        return titleType != null && "company".equals(titleType);
    }
}
