/*
 * Response wrapper that adds one InviteInfo payload, held in data and read or replaced through its
 * accessors, to the base response fields.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.InviteInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class InviteInfoRes extends BaseRes {

    private InviteInfo data;

    public InviteInfo getData() {
        return data;
    }

    public void setData(InviteInfo data) {
        this.data = data;
    }

}
