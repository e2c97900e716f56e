/*
 * Holds one material record: id, name, three category levels, year, creator and updater ids with
 * Long timestamps, a delete flag string and a new-record flag. A public isChecked boolean sits
 * beside them and no constructor sets it. belongToThisBox links a material to a QuestionBox by
 * comparing their category ids.
 */
package com.lorlanex.android.tiku.storage.bean;

public class Materiale {
    /**
     * Public and primitive, so it starts false and changes by direct field access rather than
     * through a setter.
     */
    public boolean isChecked;
    private Long id;
    private String name;
    private Integer firstCategory;
    private Integer secondCategory;
    private Integer categoryId;
    private Integer year;
    private Integer createBy;
    private Integer updateBy;
    /**
     * Timestamps are stored as raw Long values; this class applies no unit or conversion.
     */
    private Long createDate;
    private Long updateDate;
    private String del_flag;
    private Boolean is_new_record;
    /**
     * Copies each argument into its field without checks; isChecked is not among the arguments.
     */
    public Materiale(Long id, String name, Integer firstCategory,
            Integer secondCategory, Integer categoryId, Integer year,
            Integer createBy, Integer updateBy, Long createDate, Long updateDate,
            String del_flag, Boolean is_new_record) {
        this.id = id;
        this.name = name;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.categoryId = categoryId;
        this.year = year;
        this.createBy = createBy;
        this.updateBy = updateBy;
        this.createDate = createDate;
        this.updateDate = updateDate;
        this.del_flag = del_flag;
        this.is_new_record = is_new_record;
    }
    public Materiale() {
    }
    public Materiale(Long id) {
        this.id = id;
    }
    public Integer getCategoryId() {
        return this.categoryId;
    }
    public Integer getCreateBy() {
        return this.createBy;
    }
    public Long getCreateDate() {
        return this.createDate;
    }
    public String getDel_flag() {
        return this.del_flag;
    }
    public Integer getFirstCategory() {
        return this.firstCategory;
    }
    public Long getId() {
        return this.id;
    }
    public Boolean getIs_new_record() {
        return this.is_new_record;
    }
    public String getName() {
        return this.name;
    }
    /**
     * Null-safe form of getCategoryId: a null categoryId reads as 0, otherwise the value is
     * unboxed.
     */
    public int getSafeCategory_id() {
        return this.categoryId == null?0:this.categoryId;
    }
    public Integer getSecondCategory() {
        return this.secondCategory;
    }
    public Integer getUpdateBy() {
        return this.updateBy;
    }
    public Long getUpdateDate() {
        return this.updateDate;
    }
    public Integer getYear() {
        return this.year;
    }
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }
    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }
    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }
    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIs_new_record(Boolean is_new_record) {
        this.is_new_record = is_new_record;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }
    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }
    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }
    public void setYear(Integer year) {
        this.year = year;
    }
    public boolean belongToThisBox(QuestionBox box){
        // Compares unboxed int values, because == on two Integer objects compares references and
        // can fail for equal values outside the small cached range. Throws NullPointerException
        // when box, its category id or this categoryId is null, since getSafeCategory_id is not
        // used here. Example: box category 12 and material category 12 give true.
        return box.getCategory_id().intValue() == this.categoryId.intValue();
    }
}
