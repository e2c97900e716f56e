/*
 * Response wrapper whose data field is the list of categories returned by the category call.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Category;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

/**
 * 类别接口返回
 */
public class CategoryRes extends BaseRes {

    public List<Category> data;
}
