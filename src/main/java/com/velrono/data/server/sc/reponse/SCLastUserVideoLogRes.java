/*
 * Wraps one SCLastUserVideoLogBean under "data"; it stays null when the response omits that key,
 * so check it before use.
 */
package com.velrono.data.server.sc.reponse;

import com.velrono.data.server.sc.entity.SCLastUserVideoLogBean;
import com.lorlanex.android.platform.server.BaseRes;

public class SCLastUserVideoLogRes extends BaseRes {

    private SCLastUserVideoLogBean data;

    public SCLastUserVideoLogBean getData() {
        return data;
    }

    public void setData(SCLastUserVideoLogBean data) {
        this.data = data;
    }

}
