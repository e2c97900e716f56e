/*
 * Holds a named group of product entries, each a ProductTypeBean with ownership, category,
 * validity window, status, lesson progress and resource flags. Both classes are Serializable, so a
 * whole group can be passed as one object.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class ProductGroupBean implements Serializable {
    public String groupName;
    public List<ProductTypeBean> productList;
    public boolean isGroup;

    public static class ProductTypeBean implements Serializable {
        public int groupId;
        public String delFlag;
        public int categoryId;
        public int secondCategory;
        public long buyOrderId;
        public String name;
        public long uid;
        public long startTime;
        public long endTime;
        public int buyType;
        public int status;
        public int firstCategory;

        public String description;
        public int isDownload;

        public int isGetcert;

        // 是否有回放，0：无，1：有
        public int playBack;

        public int weight;

        public String jumpThirdUrl;
        /**
         * resource is a String even though it holds 0 or 1, so compare it with "0" rather than
         * with an int.
         */
        public String resource; // 0可用,1不可用

        public long id;
        public int schId;
        public long createTime;

        public boolean isNewRecord;

        public int objId;
        /**
         * objType and parentObjId are plain ints, and nothing here checks them against the listed
         * codes.
         */
        public int objType; // 1是课程，2是大纲，3是老师配置的课程
        public int parentObjId; // 0表示平台；N表示所属老师
        public int rootObjId;

        public int lessonCount;
        public int finishLessonCount;

        public boolean innerIsGroup;
        public int innerGroupIndex;
        public String innerGroupName;
    }
}
