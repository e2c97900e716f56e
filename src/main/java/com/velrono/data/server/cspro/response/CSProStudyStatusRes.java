/*
 * Wraps one StudyStatusBean of counts and flags. Its helpers turn the integer flags into booleans
 * for callers deciding whether study has begun, is finished or can continue.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProStudyStatusRes extends BaseRes {

    private StudyStatusBean data;

    public StudyStatusBean getData() {
        return data;
    }

    public void setData(StudyStatusBean data) {
        this.data = data;
    }

    public static class StudyStatusBean {
        private int finishCount;
        private int hasStudy;
        /**
         * The field and the method isMore() share a name. Only the value 1 makes isMore() true;
         * any other value, including the default 0, gives false.
         */
        private int isMore;
        private int totalCount;
        private String percent;

        public int getFinishCount() {
            return finishCount;
        }

        public int getHasStudy() {
            return hasStudy;
        }

        public int getIsMore() {
            return isMore;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public String getPercent() {
            return percent;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public void setHasStudy(int hasStudy) {
            this.hasStudy = hasStudy;
        }

        public void setIsMore(int isMore) {
            this.isMore = isMore;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public boolean hasStartStudy() {
            return hasStudy == 1;
        }

        public boolean isMore() {
            return isMore == 1;
        }

        /**
         * Needs a positive total. For example, 0 of 0 gives false, 3 of 3 gives true and 2 of 3
         * gives false.
         */
        public boolean isFinished() {
            return totalCount > 0 && finishCount == totalCount;
        }

        /**
         * True with any positive total, or with no items when isMore is 1. Zero items with isMore
         * 0 gives false.
         */
        public boolean canStudy() {
            return totalCount > 0 || isMore();
        }
    }
}
