/*
 * Gson-mapped response body for one subject group. The "data" object carries the group's id, sort,
 * type and name plus a unitList; each unit holds a unitContentList, and each content entry carries
 * a category with its own nested categoryList. The classes only map JSON keys to fields through
 * @SerializedName and expose getters and setters. @Keep stops shrinking from removing or renaming
 * them, so the reflection-based mapping still finds the fields. Keys absent from the body leave
 * ints at 0 and strings and lists null.
 */
package com.lorlanex.android.tiku.ui.selectcategory.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 科目的分组信息
 */
@Keep
public class CategoryGroupRes extends BaseRes {

    /**
     * The whole group tree; null when the body has no "data" key, so callers must check before
     * reading it.
     */
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One group with its id, sort, type, name and the units under it. Values come straight from
     * JSON, and nothing in these classes orders any list by its sort field.
     */
    public static class DataBean {
        @SerializedName("id")
        private int id;
        @SerializedName("sort")
        private int sort;
        @SerializedName("type")
        private int type;
        @SerializedName("name")
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Declared after the name accessors but mapped like the other fields, because Gson matches
         * by the SerializedName key, not by field order.
         */
        @SerializedName("unitList")
        private List<UnitListBean> unitList;

        public int getId() {
            return id;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public List<UnitListBean> getUnitList() {
            return unitList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnitList(List<UnitListBean> unitList) {
            this.unitList = unitList;
        }

        /**
         * One unit inside the group. groupId is kept as sent, and nothing here checks it against
         * the enclosing DataBean id.
         */
        public static class UnitListBean {
            @SerializedName("id")
            private int id;
            @SerializedName("sort")
            private int sort;
            @SerializedName("groupId")
            private int groupId;
            @SerializedName("name")
            private String name;

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Content entries of this unit; null when the key is missing, so code that iterates it
             * must check first.
             */
            @SerializedName("unitContentList")
            private List<UnitContentListBean> unitContentList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getSort() {
                return sort;
            }

            /**
             * Returns the held list itself rather than a copy, so changes a caller makes show up
             * in this bean.
             */
            public List<UnitContentListBean> getUnitContentList() {
                return unitContentList;
            }

            public int getGroupId() {
                return groupId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setUnitContentList(List<UnitContentListBean> unitContentList) {
                this.unitContentList = unitContentList;
            }

            /**
             * Carries a category id, its parent category id, a category name, a sort value and a
             * nested categoryList. groupUnitId is kept as sent and is not checked against the
             * enclosing unit's id.
             */
            public static class UnitContentListBean {
                @SerializedName("id")
                private int id;
                @SerializedName("groupUnitId")
                private int groupUnitId;
                @SerializedName("categoryId")
                private int categoryId;
                @SerializedName("parentCategoryId")
                private int parentCategoryId;
                @SerializedName("categoryName")
                private String categoryName;
                @SerializedName("sort")
                private int sort;
                /**
                 * Innermost level of the tree. Its entries use the CategoryListBean shape, whose
                 * keys differ from this class's, for example parentId rather than
                 * parentCategoryId.
                 */
                @SerializedName("categoryList")
                private List<CategoryListBean> categoryList;

                public int getCategoryId() {
                    return categoryId;
                }

                public void setGroupUnitId(int groupUnitId) {
                    this.groupUnitId = groupUnitId;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getGroupUnitId() {
                    return groupUnitId;
                }

                public int getId() {
                    return id;
                }

                public int getParentCategoryId() {
                    return parentCategoryId;
                }

                public int getSort() {
                    return sort;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public List<CategoryListBean> getCategoryList() {
                    return categoryList;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public void setParentCategoryId(int parentCategoryId) {
                    this.parentCategoryId = parentCategoryId;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCategoryList(List<CategoryListBean> categoryList) {
                    this.categoryList = categoryList;
                }

                /**
                 * Leaf category record holding plain values only. ints default to 0 and strings to
                 * null when their keys are absent.
                 */
                public static class CategoryListBean {
                    @SerializedName("id")
                    private int id;
                    @SerializedName("parentId")
                    private int parentId;
                    /**
                     * Kept as one raw String, unlike the int parentId; this class neither splits
                     * nor parses it.
                     */
                    @SerializedName("parentIds")
                    private String parentIds;
                    @SerializedName("name")
                    private String name;
                    /**
                     * Plain int from JSON, 0 when absent; nothing here relates it to the parent
                     * fields.
                     */
                    @SerializedName("level")
                    private int level;
                    @SerializedName("alias")
                    private String alias;

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    public String getName() {
                        return name;
                    }

                    public int getParentId() {
                        return parentId;
                    }

                    public String getParentIds() {
                        return parentIds;
                    }

                    public String getAlias() {
                        return alias;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setParentIds(String parentIds) {
                        this.parentIds = parentIds;
                    }

                    public void setAlias(String alias) {
                        this.alias = alias;
                    }

                    public void setLevel(int level) {
                        this.level = level;
                    }

                    public int getLevel() {
                        return level;
                    }
                }
            }
        }
    }
}
