/*
 * Response listing e-book groups, each with a time window, category fields and its list of
 * resources. Two int constants name the single-book and category-book kinds.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 电子书列表
 */
public class EBookListRes extends BaseRes{
    public static final int SINGLEBOOK = 0;         //单独电子书关联的secondCategory为0 不和二级类别挂钩
    public static final int CATEGORYEBOOK = 1;

     /**
      * Null when the JSON lacks data; each entry groups its resources under one category.
      */
     public List<EBookList> data;


    /**
     * One e-book group; how id and name are read depends on whether it is a single book or a
     * multi-book entry.
     */
    public static class EBookList{
        public int id; //类别id（单本电子书是二级类别id，多本是一级类别id）
        public String name; //类别名称（单本电子书是二级类别名称，多本是一级类别名称）
        public long startTime;
        public long endTime;
        public int schId;
        public int firstCategory;
        public int type;
        public int categoryId;//是否多本
        public int secondCategory;//是否有二级类别
        /**
         * Books in this group, parsed as EBookResource entries; may be null if omitted.
         */
        public List<EBookResource> resources;
    }

    /**
     * One readable book inside a group, with cover, video link, publish time, sort order and trial
     * flag.
     */
    public static class EBookResource{
        public int id; //电子书资源id
        public String name; //名称
        public String frontCover; //封面
        public String resourceVideoUrl;
        public long publishTime;
        /**
         * Sort order as sent by the server; this class does not sort the list itself.
         */
        public int sort;
        public int isTry; //是否试读
        public int productId;
    }
}
