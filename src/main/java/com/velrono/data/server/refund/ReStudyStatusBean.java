/*
 * Restudy side of the combined status, reached through the reStudy field; it holds counters, flags
 * and the nested application record as public fields with no logic.
 */
package com.velrono.data.server.refund;

import java.io.Serializable;

public class ReStudyStatusBean implements Serializable {

    public boolean applyFlag;
    public int canRestudyTimes;
    public boolean limitedFlag;
    public boolean refundApplyFlag;
    public int remainTimes;
    public ReStudyApplyBean restudyApply;
    public boolean serviceFlag;

    /**
     * Record of a submitted restudy application.
     */
    public static class ReStudyApplyBean implements Serializable {

        public long createDate;
        public String description;
        public long goodsId;
        public long id;
        public long orderId;
        public String remark;
        public String scoreImageUrl;
        public int status;
        public long uid;
        public long updateDate;
    }
}
