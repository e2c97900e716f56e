package com.lorlanex.android.tiku.storage.bean;

/**
 * 考试分类（用户可选的分类列表，由 CategoryRes 解析）
 */
public class Category {

    /**
     * Same fields as Categories but with no children, question boxes or short-name helpers. There
     * is no equals, so two instances with the same id stay distinct in sets and lists.
     */
    private Long id;
    private String name;
    private String alias;
    private Integer level;
    private Long parent_id;
    private String parent_ids;

    public Category() {
    }

    public Category(Long id) {
        this.id = id;
    }

    public Category(Long id, String name, String alias, Integer level, Long parent_id, String parent_ids) {
        this.id = id;
        this.name = name;
        this.alias = alias;
        this.level = level;
        this.parent_id = parent_id;
        this.parent_ids = parent_ids;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public Long getParent_id() {
        return parent_id;
    }

    public void setParent_id(Long parent_id) {
        this.parent_id = parent_id;
    }

    public String getParent_ids() {
        return parent_ids;
    }

    public void setParent_ids(String parent_ids) {
        this.parent_ids = parent_ids;
    }

}
