/*
 * Holds five int counters for one day of study: target and finished study length, target and
 * finished knowledge count, and fightingNum. There is no logic beyond direct getters and setters,
 * and every field reads 0 until it is set.
 */
package com.velrono.data.server.cspro.entity;

public class CSProTodayStudyData {

    /**
     * Each target and its finished value are stored separately. Nothing here keeps the finished
     * value at or below the target, so any ratio built from them must handle a zero target itself.
     */
    private int targetStudyLength;
    private int targetKnowledgeCount;
    private int finishKnowledgeCount;
    private int finishStudyLength;
    private int fightingNum;

    public int getFightingNum() {
        return fightingNum;
    }

    public int getFinishKnowledgeCount() {
        return finishKnowledgeCount;
    }

    public int getFinishStudyLength() {
        return finishStudyLength;
    }

    public int getTargetKnowledgeCount() {
        return targetKnowledgeCount;
    }

    public int getTargetStudyLength() {
        return targetStudyLength;
    }

    public void setFightingNum(int fightingNum) {
        this.fightingNum = fightingNum;
    }

    public void setFinishKnowledgeCount(int finishKnowledgeCount) {
        this.finishKnowledgeCount = finishKnowledgeCount;
    }

    public void setFinishStudyLength(int finishStudyLength) {
        this.finishStudyLength = finishStudyLength;
    }

    public void setTargetKnowledgeCount(int targetKnowledgeCount) {
        this.targetKnowledgeCount = targetKnowledgeCount;
    }

    public void setTargetStudyLength(int targetStudyLength) {
        this.targetStudyLength = targetStudyLength;
    }
}
