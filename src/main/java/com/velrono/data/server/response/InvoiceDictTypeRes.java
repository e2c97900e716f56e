/*
 * Wraps the invoice industry-type dictionary. data is private and reachable only through getData
 * and setData, and it stays null when the response has no data key.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

/**
 *   发票行业类型
 */

public class InvoiceDictTypeRes extends BaseRes{

    /**
     * data : {"normal":["agriculture_products","air_ticket","auto_service","book","clothing","coffee","dining","hotel","personal"],"other":["recharge"]}
     */

    private InvoiceDictTypeBean data;

    public InvoiceDictTypeBean getData() {
        return data;
    }

    public void setData(InvoiceDictTypeBean data) {
        this.data = data;
    }
}
