package com.lorlanex.android.tiku.ui.selectcategory.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.storage.bean.Categories;

import java.util.List;

/**
 * All exam categories of a practice group, flat, as they are cached in the categories table.
 */
public class CategoriesListRes extends BaseRes {

    /**
     * Has no default, so it is null until set.
     */
    public List<Categories> data;
}
