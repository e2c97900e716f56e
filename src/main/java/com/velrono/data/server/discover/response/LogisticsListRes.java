package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.entity.UserBuyDelivery;
import java.util.List;

/**
 * One page of the user's goods deliveries.
 */
public class LogisticsListRes extends BaseRes {
    /**
     * Null when the answer has no data, and the list inside may be null or empty, so both levels
     * need a check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Deliveries of the page.
     */
    public static class DataBean {
        private List<UserBuyDelivery> list;

        public List<UserBuyDelivery> getList() {
            return list;
        }

        public void setList(List<UserBuyDelivery> list) {
            this.list = list;
        }
    }
}
