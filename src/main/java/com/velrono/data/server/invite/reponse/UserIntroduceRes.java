/*
 * Response wrapper carrying a single RankingBean payload in data alongside the base response
 * fields.
 */
package com.velrono.data.server.invite.reponse;

import com.velrono.data.server.invite.entity.RankingBean;
import com.lorlanex.android.platform.server.BaseRes;

public class UserIntroduceRes extends BaseRes {

    private RankingBean data;

    public RankingBean getData() {
        return data;
    }

    public void setData(RankingBean data) {
        this.data = data;
    }

}
