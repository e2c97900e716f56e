/*
 * Wraps one SCUserDealInstruct under "data"; it is null when the key is absent, so callers check
 * before use.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCUserDealInstruct;
import com.lorlanex.android.platform.server.BaseRes;

public class SCUserDealInstructRes extends BaseRes {

    private SCUserDealInstruct data;

    public SCUserDealInstruct getData() {
        return data;
    }

    public void setData(SCUserDealInstruct data) {
        this.data = data;
    }

}
