/*
 * Models a favorites folder as a tree in which each node has an id, a name, the ids of saved
 * questions and optional child folders of the same type. getQuestionCount and hasChildren treat a
 * null list as empty.
 */
package com.lorlanex.android.tiku.data.favorite;

import java.util.List;

/**
 * 分类收藏夹
 */
public class CategoryFavoriteBean {

    /**
     * 收藏夹分类
     */
    private int id;
    private String name;
    /**
     * 收藏的题目id
     */
    private List<Long> questionIds;
    /**
     * 第二层的所有分类
     */
    private List<CategoryFavoriteBean> childrenList;


    public List<CategoryFavoriteBean> getChildrenList() {
        return childrenList;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Counts only this node's own ids and adds nothing from children, so a parent with 3 ids and a
     * child with 5 returns 3.
     */
    public int getQuestionCount() {
        return questionIds != null ? questionIds.size() : 0;
    }

    public List<Long> getQuestionIds() {
        return questionIds;
    }

    public boolean hasChildren() {
        return childrenList != null && childrenList.size() > 0;
    }


    public void setChildrenList(List<CategoryFavoriteBean> childrenList) {
        this.childrenList = childrenList;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestionIds(List<Long> questionIds) {
        this.questionIds = questionIds;
    }
}
