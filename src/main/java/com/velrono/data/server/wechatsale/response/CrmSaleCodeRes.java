/*
 * Server response whose data is a single CrmSaleCodeBean; status handling comes from BaseRes.
 */
package com.velrono.data.server.wechatsale.response;

import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;
import com.lorlanex.android.platform.server.BaseRes;

public class CrmSaleCodeRes extends BaseRes {
    private CrmSaleCodeBean data;

    public CrmSaleCodeBean getData() {
        return data;
    }

    public void setData(CrmSaleCodeBean data) {
        this.data = data;
    }
}
