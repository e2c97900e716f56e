/*
 * Pair of opposing study-style labels, each side with its own value, plus a maximum that starts at
 * 10 for scaling both. The combined setters assign one side's label and value in a single call.
 * Nothing checks that either value stays between 0 and maxValue.
 */
package com.velrono.data.server.cspro.entity;

public class CSProEvaluateReportStudyStyleBean {

    /**
     * Default scale is 10; changing it with setMaxValue does not rescale leftValue or rightValue.
     */
    private int maxValue = 10;
    private String leftLabel;
    private int leftValue;
    private String rightLable;
    private int rightValue;

    public String getLeftLabel() {
        return leftLabel;
    }

    public int getLeftValue() {
        return leftValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public String getRightLable() {
        return rightLable;
    }

    public int getRightValue() {
        return rightValue;
    }

    public void setLeftLabel(String leftLabel) {
        this.leftLabel = leftLabel;
    }

    public void setLeftLabelAndValue(String leftLabel, int leftValue) {
        this.leftLabel = leftLabel;
        this.leftValue = leftValue;
    }

    public void setLeftValue(int leftValue) {
        this.leftValue = leftValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setRightLable(String rightLable) {
        this.rightLable = rightLable;
    }

    public void setRightLableAndValue(String rightLable, int rightValue) {
        this.rightLable = rightLable;
        this.rightValue = rightValue;
    }

    public void setRightValue(int rightValue) {
        this.rightValue = rightValue;
    }
}
