/*
 * Wraps the category list response; data holds the categories, and the class extends the platform
 * BaseRes, not this package's one.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.tiku.storage.bean.Category;

import java.util.List;

/**
 * 分类列表接口返回数据封装类
 */
public class CategoryRes extends com.lorlanex.android.platform.server.BaseRes {

    public List<Category> data;
}
