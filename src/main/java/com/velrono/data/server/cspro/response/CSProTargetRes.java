/*
 * Wraps one TargetBean of study-progress figures. Every field is an int that defaults to 0, so a
 * figure the response never filled reads as 0. The bean stores only raw counts and lengths. No
 * method here combines them into ratios or percentages, so callers dividing a finished count by a
 * target must handle a zero target themselves.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProTargetRes extends BaseRes {
    /**
     * Null unless data was set, so callers must check it before reading any figure.
     */
    private TargetBean data;

    public TargetBean getData() {
        return data;
    }

    public void setData(TargetBean data) {
        this.data = data;
    }

    public static class TargetBean {
        /**
         * avgStudyLength and the other length fields carry no unit here, and the bean does no
         * conversion.
         */
        private int avgStudyLength;
        private int continuousStudyDays;
        private int finishKnowledgeCount;
        /**
         * An int flag rather than a boolean. The bean gives no helper for it, so callers compare
         * getIsExcludedCategory() against the server's codes themselves.
         */
        private int isExcludedCategory; //是否处于计划期外
        private int passRate;
        private int studyLength;
        /**
         * Targets and finished figures are separate fields with no link between them, so a
         * finished count above its target is stored exactly as given.
         */
        private int targetKnowledgeCount;
        private int targetStudyLength;
        private int totalFinishKnowledgeCount;
        private int totalKnowledgeCount;
        private int totalStudyLength;
        private int totalTargetStudyLength;

        public int getAvgStudyLength() {
            return avgStudyLength;
        }

        public int getContinuousStudyDays() {
            return continuousStudyDays;
        }

        public int getFinishKnowledgeCount() {
            return finishKnowledgeCount;
        }

        public int getIsExcludedCategory() {
            return isExcludedCategory;
        }

        public int getPassRate() {
            return passRate;
        }

        public int getStudyLength() {
            return studyLength;
        }

        public int getTargetKnowledgeCount() {
            return targetKnowledgeCount;
        }

        public int getTargetStudyLength() {
            return targetStudyLength;
        }

        public int getTotalFinishKnowledgeCount() {
            return totalFinishKnowledgeCount;
        }

        public int getTotalKnowledgeCount() {
            return totalKnowledgeCount;
        }

        public int getTotalStudyLength() {
            return totalStudyLength;
        }

        public int getTotalTargetStudyLength() {
            return totalTargetStudyLength;
        }

        public void setAvgStudyLength(int avgStudyLength) {
            this.avgStudyLength = avgStudyLength;
        }

        public void setContinuousStudyDays(int continuousStudyDays) {
            this.continuousStudyDays = continuousStudyDays;
        }

        public void setFinishKnowledgeCount(int finishKnowledgeCount) {
            this.finishKnowledgeCount = finishKnowledgeCount;
        }

        /**
         * The parameter name drops the "is" prefix but still writes the isExcludedCategory field.
         */
        public void setIsExcludedCategory(int excludedCategory) {
            isExcludedCategory = excludedCategory;
        }

        public void setPassRate(int passRate) {
            this.passRate = passRate;
        }

        public void setStudyLength(int studyLength) {
            this.studyLength = studyLength;
        }

        public void setTargetKnowledgeCount(int targetKnowledgeCount) {
            this.targetKnowledgeCount = targetKnowledgeCount;
        }

        public void setTargetStudyLength(int targetStudyLength) {
            this.targetStudyLength = targetStudyLength;
        }

        public void setTotalFinishKnowledgeCount(int totalFinishKnowledgeCount) {
            this.totalFinishKnowledgeCount = totalFinishKnowledgeCount;
        }

        public void setTotalKnowledgeCount(int totalKnowledgeCount) {
            this.totalKnowledgeCount = totalKnowledgeCount;
        }

        public void setTotalStudyLength(int totalStudyLength) {
            this.totalStudyLength = totalStudyLength;
        }

        public void setTotalTargetStudyLength(int totalTargetStudyLength) {
            this.totalTargetStudyLength = totalTargetStudyLength;
        }
    }
}
