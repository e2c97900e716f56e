package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;

/**
 * Service of a goods; a positive agreementId means the service has an agreement page, opened by aid.
 */
public class GoodsServiceInfo implements Serializable {
    private String name;
    private String content;
    /**
     * Zero, the default when absent, means there is no agreement page.
     */
    private int agreementId;
    private String aid;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getAgreementId() {
        return agreementId;
    }

    public String getAid() {
        return aid;
    }
}
