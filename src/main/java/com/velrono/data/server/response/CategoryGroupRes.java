/*
 * Response model for category groups: data holds a list of group headers and a map from string
 * keys to lists of normal categories, and each category carries its own units. Each unit keeps the
 * server name plus a display form split into two pieces. setName produces that split, and
 * getDisplayName joins the pieces with a line break. Editing flags and an operation status sit
 * beside the parsed fields as extra per-item state.
 */
package com.velrono.data.server.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;
import java.util.Map;

public class CategoryGroupRes extends BaseRes {

    public CategoryGroupDataBean data;

    public static class CategoryGroupDataBean {

        private List<GroupCategoryBean> groupCategoryList;

        /**
         * Only a getter exists, so the map is filled when the response is parsed, or stays null.
         */
        private Map<String,List<NormalCategoryListBean>> normalCategoryList;


        public List<GroupCategoryBean> getGroupCategoryList() {
            return groupCategoryList;
        }

        public Map<String,List<NormalCategoryListBean>> getNormalCategoryList() {
            return normalCategoryList;
        }

        public void setGroupCategoryList(List<GroupCategoryBean> groupCategoryList) {
            this.groupCategoryList = groupCategoryList;
        }

        /**
         * Group header as parsed from the server, pairing a numeric id with its title.
         */
        public static class GroupCategoryBean {
            /**
             * groupId : 1
             * groupName : 课程筛选
             */

            private int groupId;
            private String groupName;

            public int getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }
        }

        /**
         * One normal category with its units; unitList stays null when the JSON leaves it out.
         */
        public static class NormalCategoryListBean {
            private int id;

            private String name;

            private List<UnitListBean> unitList;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<UnitListBean> getUnitList() {
                return unitList;
            }

            /**
             * Not annotated, so it stays false unless the JSON carries an isEditing key; the
             * category and each of its units keep separate flags.
             */
            private boolean isEditing;

            public boolean isEditing() {
                return isEditing;
            }

            public void setEditing(boolean isEditing) {
                this.isEditing = isEditing;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnitList(List<UnitListBean> unitList) {
                this.unitList = unitList;
            }

            public static class UnitListBean {

                /**
                 * Status codes kept as static ints; nothing in this class reads them, and
                 * operationStatus is the only status field here.
                 */
                public static int STATUS_NORMAL = 0;
                public static int STATUS_ADDED = 1;
                public static int STATUS_ALLOWED_ADD = 2;
                public static int STATUS_NOT_ALLOWED_ADD = 3;
                /**
                 * categoryId : 65
                 * categoryName : 2016精选习题讲义-科三
                 * alias : a03,b03
                 */

                @SerializedName(value = "alias")
                private String categoryAlias;

                private int categoryId;

                private String categoryName;

                /**
                 * First piece of the display name: the whole name if it has at most five
                 * characters, otherwise its first five.
                 */
                private String categoryName1;

                /**
                 * Part of the name past the fifth character; setName writes it only for names
                 * longer than five.
                 */
                private String categoryName2;

                private int groupId;

                private boolean isEditing;

                /**
                 * Public as well as exposed through accessors, so it can be written directly
                 * without going through the setter.
                 */
                public int operationStatus;

                public String getCategoryAlias() {
                    return categoryAlias;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getCategoryName1() {
                    return categoryName1;
                }

                public String getCategoryName2() {
                    return categoryName2;
                }

                /**
                 * 显示的名字
                 *
                 * @return
                 */
                public String getDisplayName() {
                    // TextUtils.isEmpty treats null and empty alike, so a unit without a second
                    // piece shows only categoryName1, which may itself be null.
                    if (TextUtils.isEmpty(categoryName2)) {
                        return categoryName1;
                    } else {
                        // Example: name1 "abcde" and name2 "fgh" give "abcde", a line break, then
                        // "fgh", a two-line label.
                        return categoryName1 + "\n" + categoryName2;
                    }
                }

                public int getGroupId() {
                    return groupId;
                }

                public int getOperationStatus() {
                    return operationStatus;
                }

                public boolean isEditing() {
                    return isEditing;
                }

                public void setCategoryAlias(String categoryAlias) {
                    this.categoryAlias = categoryAlias;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
                }

                public void setCategoryName1(String categoryName1) {
                    this.categoryName1 = categoryName1;
                }

                public void setCategoryName2(String categoryName2) {
                    this.categoryName2 = categoryName2;
                }

                public void setEditing(boolean isEditing) {
                    this.isEditing = isEditing;
                }

                public void setGroupId(int groupId) {
                    this.groupId = groupId;
                }

                public void setOperationStatus(int operationStatus) {
                    this.operationStatus = operationStatus;
                }

                /**
                 * Stores the full name and splits it into the two display pieces; the name must be
                 * non-null, because its length is read directly.
                 */
                public void setName(String name){

                    this.categoryName = name;
                    // Length counts UTF-16 code units, so a name of five Chinese characters counts
                    // as five and is not split.
                    if (categoryName.length() > 5)
                    {
                        this.categoryName1 = categoryName.substring(0,5);
                        // Example: "abcdefgh" gives categoryName1 "abcde" and categoryName2 "fgh";
                        // a six-character name leaves one character in the second piece.
                        this.categoryName2 = categoryName.substring(5,categoryName.length());
                    } else {
                        // A name of five or fewer characters, such as "abc", goes into
                        // categoryName1 whole.
                        this.categoryName1 = categoryName;
                    }
                }
            }
        }
    }
}
