/*
 * Holds the server's day-by-day study plan list, where each StudyPlan describes one date's stage,
 * targets and status codes. The helpers turn status and target values into yes/no answers.
 * NOT_LOCK gives callers a named value to compare getLock() against.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 学习计划
 */
public class CSProStudyPlanRes extends BaseRes {

    /**
     * Null unless the response carried a data list.
     */
    private List<StudyPlan> data;

    public List<StudyPlan> getData() {
        return data;
    }

    public void setData(List<StudyPlan> data) {
        this.data = data;
    }

    public static class StudyPlan {
        /**
         * Matches the 0 (unlocked) code of lock. No constant is given for 1.
         */
        public static final int NOT_LOCK = 0; // 学习计划不是锁定状态
        private String stageName;
        /**
         * Kept as the server's text; nothing here parses or checks its format.
         */
        private String date;
        private int stage;
        private int goodsId;
        private int delayStatus; // 0：无状态；1：未完成；2：已完成
        private int productId;
        private int targetKnowledgeCount;
        private int targetLength; // s
        private int status; // -1:未处理（学习日计划不存在）；0:按计划学习中；1:延期； 2:当天学习目标完成；3:当天休息
        private int lock; // 0：未锁定；1：未选中科目的备考计划被锁定。

        /**
         * 目标知识点完成数
         */
        public int getTargetKnowledgeCount() {
            return targetKnowledgeCount;
        }

        /**
         * 目标学习时长，单位 s
         */
        public int getTargetLength() {
            return targetLength;
        }

        public void setTargetKnowledgeCount(int targetKnowledgeCount) {
            this.targetKnowledgeCount = targetKnowledgeCount;
        }

        public void setTargetLength(int targetLength) {
            this.targetLength = targetLength;
        }

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public int getDelayStatus() {
            return delayStatus;
        }

        public int getStage() {
            return stage;
        }

        public String getStageName() {
            return stageName;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public int getProductId() {
            return productId;
        }

        public int getLock() {
            return lock;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setDelayStatus(int delayStatus) {
            this.delayStatus = delayStatus;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setLock(int lock) {
            this.lock = lock;
        }

        /**
         * True only when both targets are zero. For example, 0 knowledge points and 0 seconds
         * gives true, while 5 points and 0 seconds gives false. Status is not consulted.
         */
        public boolean isUnCompleteStatus() {
            return targetKnowledgeCount == 0 && targetLength == 0;
        }

        /**
         * Checks status 2 only. A delayStatus of 2 does not count, since that is a separate field.
         */
        public boolean isFinishAllTask() {
            return status == 2;
        }

        /**
         * Checks status 3 only, so a rest day and a finished day never both return true.
         */
        public boolean isRestDay() {
            return status == 3;
        }
    }
}
