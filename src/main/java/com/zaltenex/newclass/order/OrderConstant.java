package com.zaltenex.newclass.order;

/**
 * Values of the order module kept for the whole process.
 */
public class OrderConstant {

    /**
     * The invoice_way dictionary value, fetched once by the make-receipt interceptor; "2" sends the
     * user to the make-receipt page.
     */
    public static String sExtraParams;
}
