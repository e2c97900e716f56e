/*
 * Holds one question box: id, name, three category levels, school id, state, creator and updater
 * data, a delete flag, a selection flag, a permission number and a primitive courseSecondId. It
 * also has public box_id and total fields that are set outside the constructors. getPageTitle
 * builds a display title: it looks up the level-three category for category_id in the
 * CategoriesStorage singleton and passes it with the name to Categories.getShortName.
 * Materiale.belongToThisBox reads getCategory_id and unboxes it, so a null category_id makes that
 * call throw NullPointerException.
 */
package com.lorlanex.android.tiku.storage.bean;

import com.lorlanex.android.tiku.storage.CategoriesStorage;

public class QuestionBox {
    private Long id;
    private String name;
    private Integer first_category;
    private Integer second_category;
    private Integer category_id;
    private Integer sch_id;
    private Integer state;
    private Integer create_by;
    private Integer update_by;
    private Long create_date;
    private Long update_date;
    private String del_flag;
    private Boolean is_new_record;
    private Boolean isSelected;//扩展字段 是否选中
    private Integer permission;
    /**
     * Primitive long, so it reads 0 rather than null when only a short constructor ran.
     */
    private long courseSecondId;
    /**
     * Public fields outside every constructor: box_id starts null and total starts 0 until
     * assigned directly.
     */
    public String box_id;
    public int total;

    /**
     * A static compile-time long constant, shared by all instances and not set by any constructor.
     */
    public static final long WAN_REN_MOKAO_ID = 10901;

    /**
     * Copies all sixteen arguments into their fields; box_id and total are not parameters and keep
     * their defaults.
     */
    public QuestionBox(Long id, String name, Integer first_category,
            Integer second_category, Integer category_id, Integer sch_id,
            Integer state, Integer create_by, Integer update_by,
            Long create_date, Long update_date, String del_flag,
            Boolean is_new_record, Boolean isSelected, Integer permission,
            long courseSecondId) {
        this.id = id;
        this.name = name;
        this.first_category = first_category;
        this.second_category = second_category;
        this.category_id = category_id;
        this.sch_id = sch_id;
        this.state = state;
        this.create_by = create_by;
        this.update_by = update_by;
        this.create_date = create_date;
        this.update_date = update_date;
        this.del_flag = del_flag;
        this.is_new_record = is_new_record;
        this.isSelected = isSelected;
        this.permission = permission;
        this.courseSecondId = courseSecondId;
    }
    public QuestionBox() {
    }
    /**
     * Sets only id; courseSecondId stays 0 and the other fields stay null.
     */
    public QuestionBox(Long id) {
        this.id = id;
    }
    public Integer getCategory_id() {
        return this.category_id;
    }
    public long getCourseSecondId() {
        return this.courseSecondId;
    }
    public Integer getCreate_by() {
        return this.create_by;
    }
    public Long getCreate_date() {
        return this.create_date;
    }
    public String getDel_flag() {
        return this.del_flag;
    }
    public Integer getFirst_category() {
        return this.first_category;
    }
    public Long getId() {
        return this.id;
    }
    public Boolean getIsSelected() {
        return this.isSelected;
    }
    public Boolean getIs_new_record() {
        return this.is_new_record;
    }
    public String getName() {
        return this.name;
    }
    public String getPageTitle() {
        // The title depends on the current category_id and name. The lookup runs on the shared
        // CategoriesStorage instance at each call, and nothing is cached in the box.
        return Categories.getShortName(
                CategoriesStorage.getInstance().getLevel3ById(getCategory_id()), getName());
    }
    public Integer getPermission() {
        return this.permission;
    }
    public Integer getSch_id() {
        return this.sch_id;
    }
    public Integer getSecond_category() {
        return this.second_category;
    }
    public Integer getState() {
        return this.state;
    }
    public Integer getUpdate_by() {
        return this.update_by;
    }
    public Long getUpdate_date() {
        return this.update_date;
    }
    public void setCategory_id(Integer category_id) {
        this.category_id = category_id;
    }
    /**
     * Takes a primitive long, so a null cannot be passed in directly.
     */
    public void setCourseSecondId(long courseSecondId) {
        this.courseSecondId = courseSecondId;
    }
    public void setCreate_by(Integer create_by) {
        this.create_by = create_by;
    }
    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }
    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }
    public void setFirst_category(Integer first_category) {
        this.first_category = first_category;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
    public void setIs_new_record(Boolean is_new_record) {
        this.is_new_record = is_new_record;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPermission(Integer permission) {
        this.permission = permission;
    }
    public void setSch_id(Integer sch_id) {
        this.sch_id = sch_id;
    }
    public void setSecond_category(Integer second_category) {
        this.second_category = second_category;
    }
    public void setState(Integer state) {
        this.state = state;
    }
    public void setUpdate_by(Integer update_by) {
        this.update_by = update_by;
    }
    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }
}
