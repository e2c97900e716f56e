package com.lorlanex.android.tiku.storage.bean;

import android.text.TextUtils;
import java.util.List;

/**
 * 考试分类（一、二、三级）。children 和 qBoxes 不入库，由界面组装。
 */
public class Categories {

    private Long id;
    private String name;
    private String alias;
    private Integer level;
    private Long parent_id;
    private String parent_ids;

    public Categories() {
    }

    public Categories(Long id) {
        this.id = id;
    }

    public Categories(Long id, String name, String alias, Integer level, Long parent_id, String parent_ids) {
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

    /**
     * Every constructor leaves these null; they are set only through the setters.
     */
    private List<Categories> children;
    private List<QuestionBox> qBoxes;

    public List<Categories> getChildren() {
        return children;
    }

    public void setChildren(List<Categories> children) {
        this.children = children;
    }

    public List<QuestionBox> getQBoxes() {
        return qBoxes;
    }

    public void setQBoxes(List<QuestionBox> qBoxes) {
        this.qBoxes = qBoxes;
    }

    /**
     * @return 分类的简称（别名），没有分类或别名时用 defaultName
     */
    public static String getShortName(Categories categories, String defaultName) {
        if (categories == null) {
            return defaultName;
        }
        // The alias wins if it is non-empty. Otherwise a non-empty defaultName is used, and only
        // then the category name. For example, with no alias and an empty defaultName, the
        // category name is returned.
        return getShortName(TextUtils.isEmpty(defaultName) ? categories.getName() : defaultName, categories.getAlias());
    }

    /**
     * @return 有别名时用别名，否则用名称
     */
    public static String getShortName(String name, String alias) {
        // An empty alias counts as missing. The result can still be null or empty when name is.
        return TextUtils.isEmpty(alias) ? name : alias;
    }

}
