package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.order.entity.ApplyDataBean;
import java.util.List;

/**
 * Enrolment form of a goods: the items the buyer has to fill in before ordering.
 */
public class ApplyRes extends BaseRes {
    /**
     * Both data and its applyData list stay null when absent, so reading the form needs two null
     * checks.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the form items.
     */
    public static class DataBean {
        private List<ApplyDataBean> applyData;

        public List<ApplyDataBean> getApplyData() {
            return applyData;
        }

        public void setApplyData(List<ApplyDataBean> applyData) {
            this.applyData = applyData;
        }
    }
}
