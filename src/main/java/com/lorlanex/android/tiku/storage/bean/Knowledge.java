/*
 * Carries one knowledge-point record: its id, name, parent id string, category levels, and
 * per-point counts and a right percentage, all as nullable boxed values. Besides plain accessors
 * it offers a null-safe question total. getUniKnowledgeId turns the Long id into a number counted
 * down from Integer.MAX_VALUE or Long.MAX_VALUE.
 */
package com.lorlanex.android.tiku.storage.bean;

public class Knowledge {
    private Long id;
    private String name;
    /**
     * Kept as one String rather than a list; this class never parses it.
     */
    private String parentIds;
    private Integer firstCategory;
    private Integer secondCategory;
    private Integer categoryId;
    private Integer klevel;
    private Integer frequency;
    private Integer state;
    private String remark;
    /**
     * errorTotal and errTotal are separate fields with separate accessors; neither is derived from
     * the other here.
     */
    private Integer errorTotal;
    private Integer doneTotal;
    private Integer questionTotal;
    private Integer errTotal;
    private Integer rightPercent;

    /**
     * Assigns every field straight from its argument with no checks, so nulls pass through; the
     * arguments follow the field order above.
     */
    public Knowledge(Long id, String name, String parentIds,
            Integer firstCategory, Integer secondCategory, Integer categoryId,
            Integer klevel, Integer frequency, Integer state, String remark,
            Integer errorTotal, Integer doneTotal, Integer questionTotal,
            Integer errTotal, Integer rightPercent) {
        this.id = id;
        this.name = name;
        this.parentIds = parentIds;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.categoryId = categoryId;
        this.klevel = klevel;
        this.frequency = frequency;
        this.state = state;
        this.remark = remark;
        this.errorTotal = errorTotal;
        this.doneTotal = doneTotal;
        this.questionTotal = questionTotal;
        this.errTotal = errTotal;
        this.rightPercent = rightPercent;
    }

    /**
     * Leaves every field null, including id, so getUniKnowledgeId throws until setId is called.
     */
    public Knowledge() {
    }

    public Knowledge(Long id) {
        this.id = id;
    }

    public Integer getCategoryId() {
        return this.categoryId;
    }

    public Integer getDoneTotal() {
        return this.doneTotal;
    }

    public Integer getErrTotal() {
        return this.errTotal;
    }

    public Integer getErrorTotal() {
        return this.errorTotal;
    }

    public Integer getFirstCategory() {
        return this.firstCategory;
    }

    public Integer getFrequency() {
        return this.frequency;
    }

    public Long getId() {
        return this.id;
    }

    public Integer getKlevel() {
        return this.klevel;
    }

    public String getName() {
        return this.name;
    }

    public String getParentIds() {
        return this.parentIds;
    }

    public Integer getQuestionTotal() {
        return this.questionTotal;
    }

    /**
     * Unlike getQuestionTotal, never returns null: an unset total reads as 0, so callers can add
     * totals without unboxing a null.
     */
    public int getQuestionTotalSafe() {
        return this.questionTotal == null ? 0 : this.questionTotal.intValue();
    }

    public String getRemark() {
        return this.remark;
    }

    public Integer getRightPercent() {
        return this.rightPercent;
    }

    public Integer getSecondCategory() {
        return this.secondCategory;
    }

    public Integer getState() {
        return this.state;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setDoneTotal(Integer doneTotal) {
        this.doneTotal = doneTotal;
    }

    public void setErrTotal(Integer errTotal) {
        this.errTotal = errTotal;
    }

    public void setErrorTotal(Integer errorTotal) {
        this.errorTotal = errorTotal;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public void setFrequency(Integer frequency) {
        this.frequency = frequency;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKlevel(Integer klevel) {
        this.klevel = klevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public void setQuestionTotal(Integer questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRightPercent(Integer rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setState(Integer state) {
        this.state = state;
    }
    // maps the id into a range counted down from the int or long maximum
    public long getUniKnowledgeId(){
        // The strict less-than sends ids below Integer.MAX_VALUE to this branch: id 5 gives
        // 2147483647 - 5 = 2147483642. The subtraction runs in long arithmetic because id is a
        // Long, so it cannot overflow here. A null id throws NullPointerException on unboxing.
        if(id < Integer.MAX_VALUE){
            return Integer.MAX_VALUE - id;
        }
        // Ids from Integer.MAX_VALUE upward land here: id 3000000000 gives 9223372036854775807 -
        // 3000000000 = 9223372033854775807.
        return Long.MAX_VALUE - id;
    }
}
